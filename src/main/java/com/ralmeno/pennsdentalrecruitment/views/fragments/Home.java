/*
 * Inflates the shared web-view layout and, in onCreateView, sets up its WebView and loads one
 * fixed page, so the page loads again each time the fragment's view is recreated.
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

/**
 * Shows the careers site's home page in a WebView, set up like the other page fragments.
 */
public class Home extends Fragment {


    /**
     * Holds no value until onCreateView has inflated the layout.
     */
    WebView htmlWebView;

    public static Home newInstance() {
        return new Home();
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
        // Runs after findViewById because home() uses htmlWebView directly.
        home();

        return view;
    }




    private void home() {
        htmlWebView.setWebChromeClient(new MyWebViewClient(getActivity()));
        WebSettings webSettings = htmlWebView.getSettings();
        // A plain WebViewClient makes links the user follows load inside this WebView rather than
        // being handed to another app.
        htmlWebView.setWebViewClient(new WebViewClient());
        // WebView runs no JavaScript unless this is turned on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        htmlWebView.loadUrl("https://www.clinic-careers.example/");
    }
}
