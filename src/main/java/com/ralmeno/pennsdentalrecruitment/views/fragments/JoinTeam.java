/*
 * Displays one fixed site page in a fragment: the shared web-view layout is inflated, its WebView
 * stored, then joinTeam sets the clients and settings and starts loading before the view is
 * returned.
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

public class JoinTeam extends Fragment {


    /**
     * Assigned in onCreateView before joinTeam runs, which reads it.
     */
    WebView htmlWebView;

    public static JoinTeam newInstance() {
        return new JoinTeam();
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
        // Must follow the findViewById call, since joinTeam works on htmlWebView.
        joinTeam();

        return view;
    }




    private void joinTeam() {
        htmlWebView.setWebChromeClient(new MyWebViewClient(getActivity()));
        // The default WebViewClient makes in-page navigation stay in this WebView rather than
        // opening an external browser.
        htmlWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = htmlWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        // The request is issued while the view is still being created.
        htmlWebView.loadUrl("https://www.clinic-careers.example/?page_id=399");
    }
}
