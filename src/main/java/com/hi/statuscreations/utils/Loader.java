/*
 * A FrameLayout inflated from XML that adds a centered ProgressBar to itself. It is clickable, so
 * touches stop at it.
 */
package com.hi.statuscreations.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-size overlay with a spinner; it takes the touches while shown.
 */
public class Loader extends FrameLayout {

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A clickable view consumes the touches, so views underneath get none while it is visible.
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
