/*
 * Stand-in for Firebase Analytics (not rebuilt): it keeps the screen the app reports last and
 * sends nothing anywhere.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public String currentScreen;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Ignores the activity and classOverride, which Firebase records with the screen.
     */
    public void setCurrentScreen(Activity activity, String screenName, String classOverride) {
        currentScreen = screenName;
        Log.d("FirebaseAnalytics", "screen: " + screenName);
    }
}
