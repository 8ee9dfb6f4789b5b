/*
 * Stand-in for the video player library's user-action listener (PlayerEventListener).
 */
package unnamed;

public interface PlayerEventListener {
    /** type: one of the JZVideoPlayer.ON_* codes; url, screen and objs as given to setUp. */
    void onPlayerEvent(int type, Object url, int screen, Object... objs);
}
