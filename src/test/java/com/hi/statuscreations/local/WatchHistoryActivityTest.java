/*
 * Checks the watch-history screen: seven videos saved through VideoRepository appear newest first
 * with an ad banner at every fourth position, removing one deletes it from the database and
 * rebuilds that layout, and a thumbnail tap opens the matching details.
 */
package com.hi.statuscreations.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.VideoRepository;
import unnamed.VideoRepositoryTest;
import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {

    /**
     * Position i must hold an AdView exactly when i is divisible by 4, and every other position
     * the next given id; seven videos give ten items, with ads at 0, 4 and 8.
     */
    static void assertLayout(List<Object> items, int... videoIds) {
        int video = 0;
        for (int i = 0; i < items.size(); i++) {
            assertEquals("position " + i, i % 4 == 0, items.get(i) instanceof AdView);
            if (i % 4 != 0)
                assertEquals(videoIds[video++], ((VideoResponse.VideoItem) items.get(i)).id);
        }
        // Every id must have been matched, so a missing video fails even when the ad pattern fits.
        assertEquals(videoIds.length, video);
    }

    @Test
    public void listsWatchedVideosWithAdsRemovesAndOpensDetails() {
        // Saved the way the details screen saves a played video.
        VideoRepository repository = new VideoRepository(RuntimeEnvironment.getApplication());
        for (int id = 1; id <= 7; id++)
            repository.insert(VideoRepositoryTest.video(id, "Video " + id, "Love"));

        WatchHistoryActivity activity = Robolectric.setupActivity(WatchHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertLayout(activity.adapter.items, 7, 6, 5, 4, 3, 2, 1);
        ViewGroup banner = (ViewGroup) activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The banner row hosts the very AdView object from the items list as its first child.
        assertSame(activity.adapter.items.get(0), banner.getChildAt(0));

        // "remove" on the second video (6): gone from the database and the list, ads still at 0 and 4.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iVideo_txtLanguageTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.exists("6", "Love", "Video 6"));
        assertEquals(6, repository.getAll().size());
        assertLayout(activity.adapter.items, 7, 5, 4, 3, 2, 1);

        // A thumbnail tap opens the details of that video.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iVideo_flVideoThumbImgHolder).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, ((VideoResponse.VideoItem) intent.getSerializableExtra("pass_video_data")).id);
    }
}
