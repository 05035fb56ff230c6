/*
 * View contract for profile setup: it shows expense data alongside a separate image list, receives
 * setup data with a photo source, and opens date-picker and image dialogs.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.widget.EditText;

import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesData;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ImagesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.registerModel.SetupProfileData;

import java.util.ArrayList;

public interface SetupProfileInterface {

    void showExpenses(ExpensesData expensesData, ArrayList<ImagesBean> list);

    void setSetupProfile(SetupProfileData setupProfileData, String photoSource);

    void showDatePickerDialog(EditText editText);

    void showImageAlertDialog();
}
