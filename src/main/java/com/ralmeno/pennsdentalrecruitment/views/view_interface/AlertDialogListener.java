/*
 * Callback contract with two no-argument hooks, one for each dialog button.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface AlertDialogListener {
    void positiveBtnPressed();

    void negativeBtnPressed();
}
