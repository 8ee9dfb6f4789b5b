/*
 * Adds nothing to AppCompatEditText; with only the inflation constructor it can be built from
 * layouts but not in code.
 */
package com.hi.statuscreations.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The keyword field of the video search screen.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
