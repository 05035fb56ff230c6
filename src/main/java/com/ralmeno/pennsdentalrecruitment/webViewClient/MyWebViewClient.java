/*
 * Shows a non-cancelable progress dialog while a WebView page loads and dismisses it when progress
 * reports 100.
 */
package com.ralmeno.pennsdentalrecruitment.webViewClient;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralmeno.pennsdentalrecruitment.R;

public class MyWebViewClient extends WebChromeClient {

    private Context context;
    private Dialog progressDialog;
    public MyWebViewClient(Context context){
        this.context=context;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The dialog is created only when none is showing, so repeated progress ticks reuse one
        // dialog.
        if(progressDialog == null) {
            progressDialog = new Dialog(context, R.style.theme_Dialog);
            progressDialog.setContentView(R.layout.custom_dialog);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Nulling the field lets the next load create a fresh dialog, and a first tick of 100
        // shows and dismisses it at once.
        if(newProgress == 100) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
