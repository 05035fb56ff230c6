package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.widget.DatePicker;
import android.widget.EditText;

/**
 * The month follows DatePicker and counts from 0, so January is 0. The EditText names the field
 * the date belongs to.
 */
public interface DatePickerListener {

    /**
     * Called when a date has been picked.
     *
     * @param view        DatePicker
     * @param year        selected Year
     * @param month       selected month
     * @param day         selected day
     * @param editText    EditText the picked date belongs to
     */
    void onDateSetListener(DatePicker view, int year, int month, int day, EditText editText);

}
