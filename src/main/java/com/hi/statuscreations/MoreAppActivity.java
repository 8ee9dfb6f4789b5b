/*
 * Shows a store listing page in a WebView, with a toolbar, a loader and an error view for when the
 * app starts offline. onCreate binds the views, turns on JavaScript and installs the inner client.
 * It then loads the page only when the network check passes and otherwise shows the error view;
 * the retry listener is attached in both cases. The client shows the loader when a page starts and
 * hides it when it finishes, and it sends store links that carry a query to an external app. The
 * back key steps through the WebView history before it leaves the activity.
 */
package com.hi.statuscreations;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import unnamed.HostActivity;
import unnamed.MoreAppRetryListener;
import unnamed.NetworkUtils;

public class MoreAppActivity extends HostActivity {

    @BindView(R.id.aMore_wvMoreApp)
    public WebView mAMoreWvMoreApp;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;

    /**
     * Static route to loadPage for callers that hold only the activity reference.
     */
    public static void openUrl(MoreAppActivity activity, String url) {
        activity.loadPage(url);
    }

    /**
     * A non-static inner class, so its callbacks can reach the activity's loader methods and its
     * WebView.
     */
    public class MoreAppWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoader();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoader(R.string.please_wait);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The base implementation forwards to the string overload below, so all routing stays
            // in that one method.
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Play Store links with a query go to an external store app. Any other link is loaded in
         * this WebView, and returning true stops the WebView from loading it a second time.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: for a store URL ending in ?id=x&hl=en, the text from the last '?' is
            // ?id=x&hl=en, so the intent targets the market scheme with details?id=x&hl=en. The
            // '?' check also guarantees that lastIndexOf finds a position.
            if (url.contains("play.google.com") && url.contains("?")) {
                try {
                    // Open Play Store links in the market app, keeping the query part
                    String query = url.substring(url.lastIndexOf("?"));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details" + query));
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    mAMoreWvMoreApp.loadUrl(url);
                    return false;
                }
            } else {
                // Non-store links, and store links without a query, are loaded inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, getString(R.string.more_app));

        // JavaScript is enabled before the first load, so scripts on the first page can run.
        mAMoreWvMoreApp.getSettings().setJavaScriptEnabled(true);
        mAMoreWvMoreApp.setWebViewClient(new MoreAppWebViewClient());

        // Connectivity is checked through the application singleton; an offline start shows the
        // error view instead of an empty WebView.
        if (NetworkUtils.isConnected(TheVideoStatusApp.getInstance())) {
            String url = "https://play.google.com/store?hl=com.hi.statuscreations";
            loadPage(url);
        } else {
            showErrorView();
        }
        // The listener is attached whichever branch ran, so retry is wired up even after a
        // successful first load.
        mErrorView.setOnRetryListener(new MoreAppRetryListener(this));
    }

    /**
     * Starts loading the URL, and in the same call sets overview mode, wide viewport, hidden zoom
     * controls and fading scrollbars on the WebView.
     */
    public final void loadPage(String url) {
        mAMoreWvMoreApp.loadUrl(url);
        mAMoreWvMoreApp.getSettings().setLoadWithOverviewMode(true);
        mAMoreWvMoreApp.getSettings().setUseWideViewPort(true);
        mAMoreWvMoreApp.getSettings().setBuiltInZoomControls(false);
        mAMoreWvMoreApp.getSettings().setDisplayZoomControls(false);
        mAMoreWvMoreApp.setScrollbarFadingEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise the activity's
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAMoreWvMoreApp.canGoBack()) {
            mAMoreWvMoreApp.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from the client's onPageStarted; hideLoader reverses it in onPageFinished and in
     * showErrorView.
     */
    public void showLoader(int title) {
        mLoader.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the loader first, so it is not left showing over the offline message, then fills in
     * the error view's image, texts and retry button.
     */
    public void showErrorView() {
        hideLoader();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(getString(R.string.error_view_retry));
        mErrorView.setRetryVisible(true);
    }

    public void hideLoader() {
        mLoader.setVisibility(View.GONE);
    }
}
