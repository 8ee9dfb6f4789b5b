/*
 * Builds its four children in code in the constructor, stacked vertically, centred and each
 * wrapping its content, so a layout needs no children for it. The setters change text, image and
 * visibility afterwards, and a click on the button reaches the listener only once one is set; with
 * none set the click does nothing.
 */
package com.hi.statuscreations.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An image, a title, a subtitle and a retry button, centred; the button calls the RetryListener.
 */
public class ErrorView extends LinearLayout implements View.OnClickListener {

    public interface RetryListener {
        void onRetry();
    }

    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final Button retryButton;
    /**
     * Null until setOnRetryListener is called, which is why onClick checks it.
     */
    public RetryListener retryListener;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        title = new TextView(context);
        // One-argument setTextSize takes scaled pixels, so the title follows the user's font size.
        title.setTextSize(18);
        subtitle = new TextView(context);
        retryButton = new Button(context);
        retryButton.setOnClickListener(this);
        // Added in this order, so top to bottom the view shows image, title, subtitle, button.
        for (View view : new View[]{image, title, subtitle, retryButton}) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View view) {
        if (retryListener != null)
            retryListener.onRetry();
    }

    public void setOnRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /**
     * Also makes the image visible, undoing an earlier setImageVisibility with GONE or INVISIBLE.
     */
    public void setImage(int drawableRes) {
        image.setImageResource(drawableRes);
        image.setVisibility(VISIBLE);
    }

    public void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    public void setTitle(int textRes) {
        title.setText(textRes);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setRetryButtonText(int textRes) {
        retryButton.setText(textRes);
    }

    public void setRetryButtonText(String text) {
        retryButton.setText(text);
    }

    /**
     * Hidden means GONE, so the button takes no space and the rest close up.
     */
    public void setRetryVisible(boolean visible) {
        retryButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showRetryButton(boolean visible) {
        setRetryVisible(visible);
    }
}
