/*
 * Shows a web page with a toolbar title. The "heading" and "url" extras from the starting intent
 * set the title and the address loaded into the WebView. The back image closes the screen.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.webViewClient.MyWebViewClient;

public class MoreWebLinkActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.webView)
    WebView htmlWebView;
    String heading, url;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblink_webview);
        ButterKnife.bind(this);
        // Reads the same extra keys that LoginActivity.openWebView writes.
        heading = getIntent().getStringExtra("heading");
        url = getIntent().getStringExtra("url");
        title.setText(heading);
        loadUrl();
    }

    @OnClick({R.id.backImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void loadUrl() {
        // MyWebViewClient is set as the chrome client. The plain WebViewClient makes links open
        // inside this WebView instead of being handed to a browser.
        htmlWebView.setWebChromeClient(new MyWebViewClient(this));
        htmlWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = htmlWebView.getSettings();
        // JavaScript and DOM storage are enabled for pages that need them, while file access and
        // file-URL access are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        htmlWebView.loadUrl(url);
    }
}
