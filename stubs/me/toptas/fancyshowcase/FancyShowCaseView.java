/*
 * Stand-in for the FancyShowCaseView library: an overlay over the activity's window that dims the screen
 * with the given colour (80% opaque unless the colour has its own alpha), cuts out the focused view as a
 * circle or a rounded rectangle with a white border, shows a title beside it and fades out when tapped.
 * The fade's listener is unnamed.ShowcaseAnimationListener: it removes the overlay (h()) and tells the
 * dismiss listener (t(view).b()).
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ImageShape;
import unnamed.ShowcaseAnimationListener;

public class FancyShowCaseView extends FrameLayout {

    /** Told when a showcase has gone. */
    public interface DismissListener {
        void b();
    }

    public final Builder builder;
    public final View focusView;
    public final TextView titleView;
    public DismissListener dismissListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focus = new RectF();

    public FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        focusView = builder.focusView;
        setWillNotDraw(false);
        // the cut-out clears pixels of this view's own layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        titleView = new TextView(builder.activity);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> hide());
    }

    /** The dismiss listener of a showcase. */
    public static DismissListener t(FancyShowCaseView view) {
        return view.dismissListener;
    }

    /** Adds the overlay over the activity's window. */
    public void show() {
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Fades the overlay out (a tap does this); the fade's listener removes it. */
    public void hide() {
        setOnClickListener(null);
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        fade.setFillAfter(true);
        fade.setAnimationListener(new ShowcaseAnimationListener(this));
        startAnimation(fade);
    }

    /** Removes the overlay from the window (posted: the fade ends while the window draws). */
    public void h() {
        post(() -> {
            clearAnimation(); // else the parent keeps drawing it as a disappearing child
            if (getParent() != null)
                ((ViewGroup) getParent()).removeView(this);
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (focusView == null)
            return;
        int[] at = new int[2], own = new int[2];
        focusView.getLocationInWindow(at);
        getLocationInWindow(own);
        float pad = 8 * getResources().getDisplayMetrics().density;
        focus.set(at[0] - own[0] - pad, at[1] - own[1] - pad,
                at[0] - own[0] + focusView.getWidth() + pad, at[1] - own[1] + focusView.getHeight() + pad);
        // the title goes below the focus when that is in the upper half, above it otherwise
        int height = titleView.getMeasuredHeight();
        int y = (int) (focus.centerY() < getHeight() / 2 ? focus.bottom + 2 * pad : focus.top - 2 * pad - height);
        titleView.layout(0, y, getWidth(), y + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int color = builder.backgroundColor;
        canvas.drawColor(Color.alpha(color) < 255 ? color : color & 0xCCFFFFFF);
        if (focusView != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawFocus(canvas);
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(builder.borderSize * getResources().getDisplayMetrics().density);
            drawFocus(canvas);
        }
        super.dispatchDraw(canvas);
    }

    private void drawFocus(Canvas canvas) {
        if (builder.shape == ImageShape.CIRCLE) {
            float radius = (float) Math.hypot(focus.width(), focus.height()) / 2;
            canvas.drawCircle(focus.centerX(), focus.centerY(), radius, paint);
        } else {
            float radius = 12 * getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(focus, radius, radius, paint);
        }
    }

    /** Builder; setters return it. */
    public static class Builder {
        public final Activity activity;
        public String title;
        public int backgroundColor = Color.BLACK, borderSize;
        public View focusView;
        public ImageShape shape = ImageShape.CIRCLE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(String text) { title = text; return this; }
        public Builder a(int color) { backgroundColor = color; return this; }
        public Builder b(int dp) { borderSize = dp; return this; } // border width of the focus
        public Builder a(View view) { focusView = view; return this; } // the view to focus on
        public Builder a(ImageShape focusShape) { shape = focusShape; return this; }
        public FancyShowCaseView a() { return new FancyShowCaseView(this); } // build
    }
}
