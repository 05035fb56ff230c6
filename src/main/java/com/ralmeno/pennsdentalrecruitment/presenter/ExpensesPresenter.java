/*
 * Sends the expenses search through the shared DataManager and runs the practice picker for the
 * expenses form. This class is not a ResponseCallback itself, so the search passes the
 * TimeSheetPresenter given at construction as its callback. Error messages also go through that
 * presenter. The picker fills the given field and records the chosen value in practiceId.
 */
package com.ralmeno.pennsdentalrecruitment.presenter;

import android.app.Activity;
import android.widget.EditText;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeData;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.OnSearchItemSelected;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.SearchListItem;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.SearchableDialog;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.ExpensesInterface;

import java.util.ArrayList;

/**
 * Presenter for the expenses screen. Answers go through the screen's TimeSheetPresenter, which
 * relays them to the screen's updateViews.
 */
public class ExpensesPresenter implements ExpensesInterface {
    private final Activity context;
    private final SharedPrefsHelper sharedPrefsHelper;
    private final TimeSheetPresenter timeSheetPresenter;
    /**
     * Value of the practice last picked in the search dialog; "" until one is picked.
     */
    public String practiceId = "";

    public ExpensesPresenter(Activity context, SharedPrefsHelper sharedPrefsHelper, TimeSheetPresenter timeSheetPresenter) {
        this.context = context;
        this.sharedPrefsHelper = sharedPrefsHelper;
        this.timeSheetPresenter = timeSheetPresenter;
    }

    @Override
    public void searchExpenses(String userId, String date) {
        AppController.getInstance().getDataManager().searchExpenses(userId, date, timeSheetPresenter, context);
    }

    /**
     * The picked practice's title goes into the field and its value into practiceId.
     */
    @Override
    public void showSearchDialog(Activity activity, ArrayList<AllPracticeData> list, final EditText view) {
        // Each practice becomes a list item, in the order of list, with value as its id and title
        // as its text; an empty list opens an empty dialog.
        ArrayList<SearchListItem> items = new ArrayList<>();
        for (AllPracticeData practice : list) {
            items.add(new SearchListItem(practice.value, practice.title));
        }
        final SearchableDialog searchableDialog = new SearchableDialog(activity, items, "Select Practice", "Search Practice");
        searchableDialog.show();
        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int position, SearchListItem searchListItem) {
                view.setText(searchListItem.title);
                practiceId = searchListItem.id;
                searchableDialog.dismiss();
            }
        });
    }

    public void setErrorMessage(String message) {
        timeSheetPresenter.setErrorMessage(message);
    }
}
