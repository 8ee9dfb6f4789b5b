/*
 * Shows or hides the library fragment's rectangle ad container as the ad loads or fails. Clicks
 * and impressions are not acted on.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.hi.statuscreations.category.LibraryFragment;

/**
 * Shows the library's rectangle ad container once the ad has loaded and hides it on an error.
 */
public class RectangleAdListener implements AdListener {
    public final LibraryFragment fragment;

    public RectangleAdListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The container field can be null when a callback arrives; then nothing is changed.
        if (fragment.rectangleAdContainer != null)
            fragment.rectangleAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (fragment.rectangleAdContainer != null)
            fragment.rectangleAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
