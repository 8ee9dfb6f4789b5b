/* Stand-in for Facebook Audience Network (not rebuilt): the SDK set-up; it runs no ads process. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInAdsProcess(Context context) {
        // Always false; the Audience Network SDK returns true inside its ads process.
        return false;
    }
}
