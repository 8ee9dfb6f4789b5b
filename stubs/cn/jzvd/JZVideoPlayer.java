/*
 * Stand-in for the JiaoZi video player library (JZVideoPlayer): a FrameLayout that plays its url through
 * the static unnamed.MediaInterface onto a TextureView and reports user actions to the static
 * PlayerEventListener. One player holds the media at a time (current). Held sideways while playing, it
 * goes full screen over the window in landscape; back (b()) brings it back.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.MediaInterface;
import unnamed.PlayerEventListener;

public class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /** User-action codes. */
    public static final int ON_CLICK_START_ICON = 0, ON_CLICK_START_ERROR = 1, ON_CLICK_PAUSE = 3,
            ON_CLICK_RESUME = 4, ON_AUTO_COMPLETE = 6;
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 3,
            STATE_ERROR = 4;
    public static final int SCREEN_NORMAL = 0, SCREEN_FULLSCREEN = 1;

    public static PlayerEventListener jzUserAction;
    public static MediaInterface mediaInterface = new MediaInterface();
    /** The player holding the media, if any. */
    public static JZVideoPlayer current;
    static long fullscreenLeft;

    public String url;
    public int screen, state;
    public Object[] objs;
    public Surface surface;
    // where the player sat before full screen
    private ViewGroup normalParent;
    private int normalIndex, normalOrientation;
    private ViewGroup.LayoutParams normalParams;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Each player builds its own TextureView here; JiaoZi instead adds a texture view that its
        // media manager holds, and only when playback starts.
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, int screen, Object... objs) {
        if (current == this)
            i();
        this.url = url;
        this.screen = screen;
        this.objs = objs;
        setState(STATE_NORMAL);
    }

    public static void setJzUserAction(PlayerEventListener listener) {
        jzUserAction = listener;
    }

    public static void setMediaInterface(MediaInterface media) {
        mediaInterface = media;
    }

    /** Back press: leaves full screen, true when it did. */
    public static boolean b() {
        if (current == null || current.screen != SCREEN_FULLSCREEN)
            return false;
        current.quitFullscreen();
        return true;
    }

    /** On pause: pauses the playing video (the start button resumes it). */
    public static void A() {
        if (current != null && current.state == STATE_PLAYING) {
            mediaInterface.pause();
            current.setState(STATE_PAUSE);
        }
    }

    /** On create: releases the video an earlier screen left open, so the new screen starts clean. */
    public static void i() {
        if (current != null) {
            if (current.screen == SCREEN_FULLSCREEN)
                current.quitFullscreen();
            current.setState(STATE_NORMAL);
            current = null;
        }
        mediaInterface.g();
    }

    /** The start button: plays (event 0 first, 1 after a failed playback), pauses (3) or resumes (4). */
    public void onStartClick() {
        switch (state) {
            case STATE_PREPARING:
                break;
            case STATE_PLAYING:
                onEvent(ON_CLICK_PAUSE);
                mediaInterface.pause();
                setState(STATE_PAUSE);
                break;
            case STATE_PAUSE:
                onEvent(ON_CLICK_RESUME);
                mediaInterface.start();
                setState(STATE_PLAYING);
                break;
            default:
                onEvent(state == STATE_ERROR ? ON_CLICK_START_ERROR : ON_CLICK_START_ICON);
                if (current != null && current != this)
                    current.setState(STATE_NORMAL);
                current = this;
                setState(STATE_PREPARING);
                mediaInterface.prepare(this);
        }
    }

    public void onPrepared() {
        setState(STATE_PLAYING);
    }

    public void onCompletion() {
        if (screen == SCREEN_FULLSCREEN)
            quitFullscreen();
        setState(STATE_NORMAL);
        onEvent(ON_AUTO_COMPLETE);
    }

    public void onError() {
        setState(STATE_ERROR);
    }

    public void onEvent(int type) {
        if (jzUserAction != null)
            jzUserAction.onPlayerEvent(type, url, screen, objs);
    }

    /**
     * This only stores the state. JiaoZi's setState also runs the matching callback, such as
     * onStatePlaying, which is why the subclass here overrides setState to react.
     */
    public void setState(int state) {
        this.state = state;
    }

    /** Moves the player over the whole window and turns the screen to the given landscape. */
    public void startFullscreen(int orientation) {
        // This moves this same player into the decor view. JiaoZi instead builds a second player
        // of the same class in the window's content view and plays the video there.
        Activity activity = (Activity) getContext();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalOrientation = activity.getRequestedOrientation();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(orientation);
        screen = SCREEN_FULLSCREEN;
    }

    public void quitFullscreen() {
        Activity activity = (Activity) getContext();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        activity.setRequestedOrientation(normalOrientation);
        screen = SCREEN_NORMAL;
        fullscreenLeft = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (current == this)
            mediaInterface.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (current == this)
            mediaInterface.setSurface(null);
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {}

    /** Turns the playing video full screen when the device is held sideways (not within 2 s of leaving it). */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            if (current != null && current.state == STATE_PLAYING && current.screen != SCREEN_FULLSCREEN
                    && Math.abs(x) > 9 && SystemClock.uptimeMillis() - fullscreenLeft > 2000)
                current.startFullscreen(x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    }
}
