package com.ralmeno.pennsdentalrecruitment.views.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Small form helpers bound to one context.
 */
public class Utils {

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public void toastMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * True when the field holds no text other than spaces; the message then names the field.
     */
    public boolean checkEmpty(EditText editText, String fieldName) {
        if (editText.getText().toString().trim().isEmpty()) {
            toastMsg("Please enter " + fieldName + ".");
            return true;
        }
        return false;
    }
}
