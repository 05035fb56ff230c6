/*
 * Callback for a popup list selection, carrying the adapter view, clicked view, position and
 * target EditText.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

public interface PopupWindowListener {

    void popUpDismiss(AdapterView<?> adapterView, View view, int position, EditText editText);

}
