/*
 * Shows a remote attachment whose URL comes from the "url" intent extra. The title is the
 * "attach_name" extra, or else the URL's last path segment. URLs ending in .pdf, .docx or .doc,
 * all lower case or all upper case, open in the WebView through an online document viewer. Any
 * other URL is loaded as an image into the ImageView with disk caching. An empty or missing URL
 * shows a message instead.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.webViewClient.MyWebViewClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class DocumentViewer extends BaseActivity {

    @BindView(R.id.wv_documentview)
    WebView webView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.toolbar_title)
    TextView mActionBarTxt;

    int id = 1;
    int downloadId;
    /**
     * Set only from the intent extra in onCreate.
     */
    private String fileUrl;

    private NotificationManager mNotifyManager;
    private Notification.Builder mBuilder;


    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_viewer);
        ButterKnife.bind(this);
        setInit();
        String attach_name;

        // With no extras at all, nothing loads and no message appears; the message is shown only
        // when extras exist but "url" is missing or empty.
        if (getIntent().getExtras() != null) {
            fileUrl = getIntent().getStringExtra("url");
            attach_name = getIntent().getStringExtra("attach_name");
            if (fileUrl != null && !fileUrl.isEmpty()) {
                if (attach_name != null && !attach_name.isEmpty()) {
                    mActionBarTxt.setText(attach_name);
                } else {
                    // split drops trailing empty strings, so "a/files/report.pdf" gives
                    // "report.pdf" and "a/b/" gives "b"; a URL without a slash leaves the title
                    // unchanged.
                    if (fileUrl.contains("/")) {
                        String[] file = fileUrl.split("/");
                        String name = file[file.length - 1];
                        mActionBarTxt.setText(name);
                    }
                }
                // Documents are rendered through the Google Docs viewer, everything else as an image
                if (fileUrl.endsWith(".pdf") || fileUrl.endsWith(".PDF") || fileUrl.endsWith(".docx") || fileUrl.endsWith(".DOCX") ||
                        fileUrl.endsWith(".doc") || fileUrl.endsWith(".DOC")) {
                    // The viewer page fetches the file itself, so the WebView only loads the
                    // viewer URL.
                    startWebView("https://docs.google.com/gview?embedded=true&url=" + fileUrl);
                } else {
                    startImageLoading(fileUrl);
                }


            } else
                common.showMsgOnUI("No Attachment found.", this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setInit() {
        webView.setWebChromeClient(new MyWebViewClient(DocumentViewer.this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    private void startWebView(String url) {
        // Overview mode with a wide viewport zooms the page out to fit the screen width, and
        // built-in zoom controls allow zooming back in.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

        });
        webView.loadUrl(url);
    }

    private void startImageLoading(String url) {
        // Only the image path changes visibility; the document path keeps the layout's defaults.
        imageView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        imageLoader.displayImage(url, imageView, profilePic());
    }

    @Override
    public DisplayImageOptions profilePic() {
        // Caches downloads on disk, shows the loading drawable until the bitmap arrives, then
        // displays it plainly with no animation.
        return new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.loading)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    @OnClick({R.id.backImage})
    public void onClick(View view) {
        // Only the back image is handled; other ids fall through to default.
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
            default:
                break;
        }
    }
}
