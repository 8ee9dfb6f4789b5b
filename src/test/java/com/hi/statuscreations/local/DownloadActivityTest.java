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
import com.hi.statuscreations.status.DisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void listsDownloadedFilesAndPlaysOneToTheEnd() throws Exception {
        // Files named as the download service names them, in its folder.
        File dir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File older = new File(dir, "Sunset_42.mp4");
        File newer = new File(dir, "Rain_7.mp4");
        Files.write(older.toPath(), new byte[]{1, 2});
        Files.write(newer.toPath(), new byte[]{3});
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(2_000_000_000L);
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{4});

        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(newer, older), activity.files);
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sunset_42.mp4", ((TextView) row.findViewById(R.id.iDownload_txtName)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(display.videoView);
        assertEquals(older.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(display.isFinishing());
    }
}
