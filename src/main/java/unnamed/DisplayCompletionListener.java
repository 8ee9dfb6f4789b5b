/*
 * Closes the display activity as soon as its media player finishes playback, so the screen ends
 * together with the media.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hi.statuscreations.status.DisplayActivity;

public class DisplayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DisplayActivity activity;

    public DisplayCompletionListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.finish();
    }
}
