/*
 * Stand-in for the JiaoZi video player library (JZVideoPlayerStandard): the player with a thumbnail (da)
 * shown until the video plays, a start button and a spinner while preparing. A tap on the playing video
 * pauses it.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView da, startButton;
    public ProgressBar loading;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        // Only a thumbnail, a spinner and a start button are built. JiaoZi's standard player also
        // has a seek bar, a title and a full-screen button.
        super(context, attrs);
        da = new ImageView(context);
        da.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(da, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(size, size, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(v -> onStartClick());
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(v -> {
            if (state == STATE_PLAYING)
                onStartClick();
        });
        setState(STATE_NORMAL);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        boolean showsVideo = state == STATE_PLAYING || state == STATE_PAUSE;
        da.setVisibility(showsVideo ? GONE : VISIBLE);
        loading.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        startButton.setVisibility(state == STATE_PLAYING || state == STATE_PREPARING ? GONE : VISIBLE);
    }
}
