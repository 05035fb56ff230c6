/*
 * Shows a non-cancelable dialog listing SearchListItem entries in a RecyclerView, with a search
 * box that narrows the list as the user types. show() builds the view and stores the list view and
 * dialog in fields, and setOnItemSelected must be called after it, because it puts the adapter on
 * that list view. The text watcher filters the full original list on each edit and passes the
 * matches to the shared adapter, so the adapter has to exist before the user types.
 */
package com.ralmeno.pennsdentalrecruitment.views.search_dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeno.pennsdentalrecruitment.R;

import java.util.ArrayList;
import java.util.List;

public class SearchableDialog {

    private OnSearchItemSelected onSearchItemSelected;
    /**
     * The full, unfiltered list; filtering reads it but never changes it.
     */
    private List<SearchListItem> searchListItems;
    private Activity activity;
    private AlertDialog alertDialog;
    private RecyclerView listView;
    private SearchDialogAdapter searchListAdapter;
    private String dTitle;
    /**
     * Shown as the search box hint, not as initial text.
     */
    private String editValue;


    public SearchableDialog(Activity activity, List<SearchListItem> searchListItems, String dTitle, String editValue) {
        this.searchListItems = searchListItems;
        this.activity = activity;
        this.dTitle = dTitle;
        this.editValue = editValue;

    }


    /**
     * Builds a new adapter over the unfiltered list on each call; listView is null until show()
     * has run.
     */
    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected){
        this.onSearchItemSelected = onSearchItemSelected;
        searchListAdapter = new SearchDialogAdapter(searchListItems ,this.onSearchItemSelected );
        listView.setAdapter(searchListAdapter);
    }

    public void show(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        View convertView = activity.getLayoutInflater().inflate(R.layout.search_dialog_layout, null);
        ImageView cancel = convertView.findViewById(R.id.close);
        TextView title = convertView.findViewById(R.id.spinerTitle);
        title.setText(dTitle);
        listView = convertView.findViewById(R.id.list);
        listView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        EditText searchBox = convertView.findViewById(R.id.searchBox);
        searchBox.setHint(editValue);




        alertDialogBuilder.setView(convertView);

        alertDialog = alertDialogBuilder.create();
        // With cancel disabled, back presses and outside taps leave the dialog open; the close
        // icon and dismiss() are the ways out.
        alertDialog.setCancelable(false);

        // A transparent window background lets the inflated layout supply the visible background
        // instead of the default dialog frame.
        if(alertDialog.getWindow() != null){
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive filter of the items by title
                List<SearchListItem> tempArray = new ArrayList<>();
                // Each edit rebuilds from searchListItems, not from the last result, so deleting
                // characters widens the list again.
                for(int i =0;i<searchListItems.size();i++){
                    // Null entries are skipped rather than matched.
                    if(searchListItems.get(i) != null ){
                        final SearchListItem searchListItem = searchListItems.get(i);
                        // Both sides are lowercased and trimmed, so an empty or all-space query
                        // matches every item. Example: query " Le" becomes "le" and keeps "Leeds"
                        // and "Leicester" but drops "York".
                        if(searchListItem.title.toLowerCase().trim().contains(searchBox.getText().toString().toLowerCase().trim())){
                            tempArray.add(searchListItem);
                        }
                    }
                }
                // Only the adapter's list is replaced; searchListItems stays intact for the next
                // edit.
                searchListAdapter.updateList(tempArray);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show() always builds a new dialog, so calling it again after this reopens the
                // list with an empty search box.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Does nothing before show() or when the dialog is already closed.
     */
    public void dismiss(){
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
