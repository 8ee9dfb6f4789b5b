/*
 * Stand-in for Facebook Audience Network (not rebuilt): a full-screen ad that loads at once and
 * counts how often it was shown; it shows nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static int shown;
    public final String placementId;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void loadAd() {
        // The ad is marked loaded at once, with no network fetch and no listener call.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        shown++;
        loaded = false;
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
