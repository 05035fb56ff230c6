/*
 * Supplies rows for a spinner-style list of AllPracticeData, each showing the item's title. The
 * closed view and every drop-down row both come from createItemView. It inflates the layout
 * resource given to the constructor and writes the item's title into that layout's nameTxt
 * TextView.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeData;

import java.util.List;

public class AllPracticeArrayAdapter extends ArrayAdapter<AllPracticeData> {
    private final List<AllPracticeData> items;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;

    /**
     * The raw List is stored as List<AllPracticeData> and also passed to ArrayAdapter, so both
     * read the same elements. An element of another type fails only when its title is read.
     */
    public AllPracticeArrayAdapter(@androidx.annotation.NonNull Context context, @LayoutRes int resource,
                                   @androidx.annotation.NonNull List items) {
        super(context, resource, 0, items);
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mResource = resource;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, @androidx.annotation.Nullable View convertView,
                                @androidx.annotation.NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @androidx.annotation.NonNull
    @Override
    public View getView(int position, @androidx.annotation.Nullable View convertView,
                        @androidx.annotation.NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row. attachToRoot false leaves it to the parent to add the row.
        final View view = mInflater.inflate(mResource, parent, false);
        // The layout resource must contain nameTxt; otherwise findViewById returns null and
        // setText throws.
        TextView offTxt = view.findViewById(R.id.nameTxt);
        // Reads the stored list directly. A position outside it throws IndexOutOfBoundsException.
        AllPracticeData item = items.get(position);
        offTxt.setText(item.title);
        return view;
    }
}
