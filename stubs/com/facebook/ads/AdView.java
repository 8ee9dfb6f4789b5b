/*
 * Stand-in for Facebook Audience Network (not rebuilt): a banner that shows a full-width grey "Ad"
 * box of its size and reports itself loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public final String placementId;
    public AdListener listener;
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.height * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The ad loads at once and always reports success, with no network fetch; the Audience
        // Network AdView loads asynchronously and may call onError.
        loaded = true;
        if (listener != null)
            listener.onAdLoaded(this);
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
