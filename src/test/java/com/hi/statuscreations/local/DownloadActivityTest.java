/*
 * Checks the downloads screen end to end: two videos are written to the app-named folder on
 * external storage by running DownloadService, a non-video file is added, and DownloadActivity
 * must list only the videos, newest first. Tapping a row starts DisplayActivity, which plays that
 * file and finishes itself when playback completes.
 */
package com.hi.statuscreations.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.status.DisplayActivity;
import com.hi.statuscreations.videodetails.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.VideoRepositoryTest;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /** Downloads the video through the app's download service from the backend stand-in. */
    static File download(File dir, int id, String title) {
        Intent intent = new Intent().putExtra("video_details", VideoRepositoryTest.video(id, title, "Love"))
                .putExtra("APPLICATION", "");
        // The service is driven synchronously through create and startCommand; the file is only
        // checked once DownloadService.running is null again.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, id);
        TestBackend.waitFor(() -> DownloadService.running == null);
        // The saved name is title, underscore, id and .mp4, so id 1 titled Sunset becomes
        // Sunset_1.mp4.
        File file = new File(dir, title + "_" + id + ".mp4");
        assertTrue(file.length() > 0);
        return file;
    }

    @Test
    public void listsDownloadedFilesAndPlaysOneToTheEnd() throws Exception {
        TestBackend.reset();
        File dir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        File older = download(dir, 1, "Sunset");
        File newer = download(dir, 2, "Rain");
        // The older file is moved a minute back so the expected order does not depend on both
        // writes landing in the same clock tick.
        older.setLastModified(newer.lastModified() - 60_000);
        // A .txt file in the same folder must stay out of the list.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{4});

        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first puts Rain_2 at position 0 and Sunset_1 at position 1.
        assertEquals(Arrays.asList(newer, older), activity.files);
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sunset_1.mp4", ((TextView) row.findViewById(R.id.iDownload_txtName)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(display.videoView);
        assertEquals(older.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Completing playback finishes the display screen.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(display.isFinishing());
    }
}
