/*
 * Presents one fixed site page in a fragment: onCreateView inflates the shared web-view layout,
 * keeps its WebView, and team configures the clients and settings and starts loading before the
 * view is handed back.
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

public class Training extends Fragment {


    /**
     * Filled in by onCreateView; team reads it, so the assignment must come first.
     */
    WebView htmlWebView;

    public static Training newInstance() {
        return new Training();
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
        // Runs after inflation because the WebView only exists once the layout is built.
        team();

        return view;
    }




    private void team() {
        htmlWebView.setWebChromeClient(new MyWebViewClient(getActivity()));
        WebSettings webSettings = htmlWebView.getSettings();
        // With a standard WebViewClient, links tapped in the page load here instead of in an
        // outside browser.
        htmlWebView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        // Loading is started before the fragment's view is shown.
        htmlWebView.loadUrl("https://www.clinic-careers.example/?page_id=662");
    }
}
