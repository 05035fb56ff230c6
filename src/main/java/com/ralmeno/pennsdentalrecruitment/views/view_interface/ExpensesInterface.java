/*
 * Contract for searching expenses by user id and date, and for opening a search dialog over
 * practice data tied to an EditText.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.app.Activity;
import android.widget.EditText;

import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeData;

import java.util.ArrayList;

public interface ExpensesInterface {
    void searchExpenses(String userId, String date);

    void showSearchDialog(Activity context, ArrayList<AllPracticeData> list, EditText view);
}
