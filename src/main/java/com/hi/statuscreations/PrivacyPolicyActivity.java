/*
 * Displays a policy document in a WebView, with the same toolbar, loader and offline error
 * handling as the store screen. onCreate binds the views, turns on JavaScript and installs the
 * inner client. It loads the document only when the device is connected and otherwise shows the
 * error view, then attaches a retry listener. The client toggles the loader around each page load
 * and keeps every link inside the WebView, and the back key steps through the WebView history
 * first.
 */
package com.hi.statuscreations;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import unnamed.HostActivity;
import unnamed.NetworkUtils;
import unnamed.PrivacyRetryListener;

public class PrivacyPolicyActivity extends HostActivity {

    @BindView(R.id.aPrivacy_wvPrivacy)
    public WebView mAPrivacyWvPrivacy;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;

    /**
     * Static route to loadPage for code that holds only the activity reference.
     */
    public static void openUrl(PrivacyPolicyActivity activity, String url) {
        activity.loadPage(url);
    }

    /**
     * A non-static inner class, so its callbacks can call the activity's loader methods.
     */
    public class PrivacyPolicyWebViewClient extends WebViewClient {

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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded again in this WebView and reported as handled, so links
            // are not handed to an external browser.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, getString(R.string.privacy_policy));

        mAPrivacyWvPrivacy.getSettings().setJavaScriptEnabled(true);
        mAPrivacyWvPrivacy.setWebViewClient(new PrivacyPolicyWebViewClient());
        // When offline at start, the document is never requested and the error view takes over.
        if (NetworkUtils.isConnected(TheVideoStatusApp.getInstance())) {
            String url = "https://docs.example/document/d/privacy-policy/edit?usp=sharing";
            loadPage(url);
        } else {
            showErrorView();
        }
        mErrorView.setOnRetryListener(new PrivacyRetryListener(this));
    }

    /**
     * Display settings are applied right after loadUrl in the same call: wide pages fit the
     * screen, and zoom controls are hidden.
     */
    public final void loadPage(String url) {
        mAPrivacyWvPrivacy.loadUrl(url);
        mAPrivacyWvPrivacy.getSettings().setLoadWithOverviewMode(true);
        mAPrivacyWvPrivacy.getSettings().setUseWideViewPort(true);
        mAPrivacyWvPrivacy.getSettings().setBuiltInZoomControls(false);
        mAPrivacyWvPrivacy.getSettings().setDisplayZoomControls(false);
        mAPrivacyWvPrivacy.setScrollbarFadingEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has pages to return to; otherwise the
        // default back handling finishes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAPrivacyWvPrivacy.canGoBack()) {
            mAPrivacyWvPrivacy.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLoader(int title) {
        mLoader.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the loader before showing the offline image, texts and retry button, so the two are
     * not visible together.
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
