/*
 * Shows one fixed site page inside the app: onCreateView inflates the shared web-view layout,
 * takes its WebView, and has uploadCv configure and load it before returning the view.
 */
package com.ralmeno.pennsdentalrecruitment.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.webViewClient.MyWebViewClient;

public class Contact extends Fragment {


    /**
     * Set in onCreateView; uploadCv relies on it being assigned first.
     */
    WebView htmlWebView;

    public static Contact newInstance() {
        return new Contact();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container ,
            Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.activity_web_view,container,false);
        htmlWebView = view.findViewById(R.id.web_view);
        // The WebView exists only after inflation, so configuration and loading happen here rather
        // than in onCreate.
        uploadCv();

        return view;
    }




    private void uploadCv() {
        htmlWebView.setWebChromeClient(new MyWebViewClient(getActivity()));
        WebSettings webSettings = htmlWebView.getSettings();
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser app.
        htmlWebView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        // Loading starts before the view is attached to the screen.
        htmlWebView.loadUrl("https://www.clinic-careers.example/?page_id=31");
    }
}
