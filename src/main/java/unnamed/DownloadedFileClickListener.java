/*
 * Click listener bound to one file: a click starts DisplayActivity from the held activity, with
 * the file's path under the video_path extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.status.DisplayActivity;

import java.io.File;

/**
 * Plays a downloaded file full screen.
 */
public class DownloadedFileClickListener implements View.OnClickListener {
    public final Activity activity;
    public final File file;

    public DownloadedFileClickListener(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, DisplayActivity.class).putExtra("video_path", file.getPath()));
    }
}
