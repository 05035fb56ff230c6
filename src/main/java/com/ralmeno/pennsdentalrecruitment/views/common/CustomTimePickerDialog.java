package com.ralmeno.pennsdentalrecruitment.views.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * A time picker whose minutes go in quarter hours. The minute passed in must already be 0, 15, 30
 * or 45; the listener gets the real minute, not the wheel's position.
 */
public class CustomTimePickerDialog extends android.app.TimePickerDialog {

    private static final int TIME_PICKER_INTERVAL = 15;
    private static final String[] QUARTERS = {"00", "15", "30", "45"};
    private final OnTimeSetListener timeSetListener;
    private TimePicker timePicker;

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        // The Holo theme gives the spinner picker, whose minute wheel can show quarters.
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, null, hourOfDay,
                minute / TIME_PICKER_INTERVAL, is24HourView);
        this.timeSetListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        timePicker = findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"));
        NumberPicker minutePicker = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(QUARTERS.length - 1);
        minutePicker.setDisplayedValues(QUARTERS);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            timeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
        } else {
            super.onClick(dialog, which);
        }
    }
}
