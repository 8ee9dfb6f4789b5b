/*
 * Stand-in for the video player library's media engine (MediaInterface): one android.media.MediaPlayer,
 * shared by every instance since one video plays at a time, that reports back to JZVideoPlayer.current.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.JZVideoPlayer;

public class MediaInterface implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public static MediaPlayer mediaPlayer;

    /** Opens the player's url on a new media player, which starts once prepared. */
    public void prepare(JZVideoPlayer player) {
        g();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(player.url);
            mediaPlayer.setSurface(player.surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("MediaInterface", "cannot play " + player.url, e);
            player.onError();
        }
    }

    public void start() {
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null)
            mediaPlayer.setSurface(surface);
    }

    /** Releases the media player, if one is open (a start and a start error begin clean). */
    public void g() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == mediaPlayer && JZVideoPlayer.current != null) {
            mp.start();
            JZVideoPlayer.current.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mediaPlayer && JZVideoPlayer.current != null)
            JZVideoPlayer.current.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("MediaInterface", "media error " + what + "/" + extra);
        if (mp == mediaPlayer && JZVideoPlayer.current != null)
            JZVideoPlayer.current.onError();
        return true;
    }
}
