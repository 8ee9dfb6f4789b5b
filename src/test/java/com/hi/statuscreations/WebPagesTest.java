/*
 * Drives the two web-page screens under Robolectric. The more-apps screen is checked for the URL
 * it loads first, for its loader being toggled by the WebViewClient's page callbacks, for how
 * store links are routed, and for back navigation through the WebView history. Both screens are
 * then built offline, and their error views' retry buttons are checked as connectivity changes.
 * Every check reads the activities' package-visible fields and the shadow WebView, so it sees only
 * what the client and activity asked for, never a real page load.
 */
package com.hi.statuscreations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Expected first URL of the more-apps screen; the offline test compares against it again after
     * retry, so both tests rely on this page being loaded on creation and on retry alike.
     */
    static final String STORE = "https://play.google.com/store?hl=com.hi.statuscreations";

    @Test
    public void moreAppsLoadsWithLoaderSendsPlayLinksToMarketAndStepsBack() {
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        WebView web = activity.mAMoreWvMoreApp;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(STORE, shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, STORE, null);
        assertEquals(View.VISIBLE, activity.mLoader.getVisibility());
        client.onPageFinished(web, STORE);
        assertEquals(View.GONE, activity.mLoader.getVisibility());

        String app = "https://play.google.com/store/apps/details?id=com.example.app";
        assertTrue(client.shouldOverrideUrlLoading(web, app));
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        String developer = "https://play.google.com/store/apps/developer";
        // A store link that is not an app-details page is also reported as handled, but the client
        // loads it in the same WebView, which is why the last loaded URL changes to it.
        assertTrue(client.shouldOverrideUrlLoading(web, developer));
        assertEquals(developer, shadow.getLastLoadedUrl());
        // With activity checking on, the market intent has no resolving activity; the client then
        // returns false and loads the app page in the WebView instead, as the next two asserts
        // show.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(client.shouldOverrideUrlLoading(web, app));
        assertEquals(app, shadow.getLastLoadedUrl());

        // Two history entries let the WebView go back, so the back key is consumed by one goBack
        // call instead of closing the activity.
        shadow.pushEntryToHistory(STORE);
        shadow.pushEntryToHistory(app);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void offlinePagesShowErrorViewWhoseRetryLoadsThePage() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before being cleared so the second half can restore it; with
        // no active network info, both screens start offline.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        MoreAppActivity more = Robolectric.setupActivity(MoreAppActivity.class);
        PrivacyPolicyActivity privacy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals(View.VISIBLE, privacy.mErrorView.getVisibility());
        assertEquals(privacy.getString(R.string.error_network_no_internet), privacy.mErrorView.title.getText().toString());
        // Retry while still offline keeps the error view up, so retry checks connectivity again
        // instead of hiding the view.
        privacy.mErrorView.retryButton.performClick();
        assertEquals(View.VISIBLE, privacy.mErrorView.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        privacy.mErrorView.retryButton.performClick();
        more.mErrorView.retryButton.performClick();
        assertEquals(View.GONE, privacy.mErrorView.getVisibility());
        assertEquals("https://docs.example/document/d/privacy-policy/edit?usp=sharing", shadowOf(privacy.mAPrivacyWvPrivacy).getLastLoadedUrl());
        assertEquals(View.GONE, more.mErrorView.getVisibility());
        assertEquals(STORE, shadowOf(more.mAMoreWvMoreApp).getLastLoadedUrl());
    }
}
