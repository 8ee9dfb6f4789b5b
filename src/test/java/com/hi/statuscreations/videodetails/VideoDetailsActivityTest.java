/*
 * Tests the video details screen under Robolectric against the stub server. It covers the title
 * and view count, playback counting views and saving history, the rate-us dialog, the first-open
 * guide and the report dialog. video fetches an item as the API returns it, open builds and
 * resumes the screen for that item, and click performs a click and then runs pending main-thread
 * work. DownloadTest reuses all three helpers. Network work is asynchronous, so checks on its
 * results go through TestBackend.waitFor.
 */
package com.hi.statuscreations.videodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.TheVideoStatusApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;
import cn.jzvd.JZVideoPlayer;
import me.toptas.fancyshowcase.FancyShowCaseView;
import okhttp3.OkHttpClient;
import unnamed.ApiFactory;
import unnamed.BottomSheet;
import unnamed.VideoDetailsRequest;
import unnamed.VideoRepository;
import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    /**
     * Set by the reset before each test, and used to read view counts and received reports.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.reset();
    }

    /** The video as the server describes it. */
    static VideoResponse.VideoItem video(int id) throws Exception {
        // Goes through the app's own API client and takes the first entry of the response data for
        // the id.
        return ApiFactory.create().getVideoDetails(new VideoDetailsRequest(id)).execute().body().getData().get(0);
    }

    static VideoDetailsActivity open(VideoResponse.VideoItem video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("pass_video_data", video);
        // setup drives create, start and resume, so the returned screen is visible and its click
        // listeners are attached.
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    /** Clicks a view of the screen, then lets the main loop turn: the click listeners take no other click before. */
    static void click(VideoDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startingPlaybackCountsAViewAndSavesTheVideoToHistory() throws Exception {
        VideoDetailsActivity activity = open(video(3));
        assertEquals("Love Song Lyrics", activity.mADetailsTxtVideoTitleDetails.getText().toString());
        assertEquals("920 views", activity.mADetailsTxtCategoryAndViewCountDetails.getText().toString());
        // the related videos: the other five of the category
        TestBackend.waitFor(() -> activity.mADetailsRvRelatedList.getAdapter().getItemCount() == 5);

        // Registers a 5000 ms duration with no prepare delay for the player's URL, so the shadow
        // media player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.player.url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity.player.startButton.performClick();
        TestBackend.waitFor(() -> activity.mADetailsTxtCategoryAndViewCountDetails.getText().toString().equals("921 views"));
        // The server counted the view: 920 became 921.
        assertEquals(921, server.views(3));
        // History now holds exactly this one video.
        List<VideoResponse.VideoItem> history = new VideoRepository(activity).getAll();
        assertEquals(1, history.size());
        assertEquals(3, history.get(0).getId());

        // a video that fails to play: one view a tap still, also for a tap after the failure
        VideoDetailsActivity failing = open(video(4));
        int views = server.views(4);
        // This is the client the app uses, so its dispatcher counts show when the view request has
        // finished.
        OkHttpClient client = TheVideoStatusApp.getInstance().getHttpClient();
        for (int tap = 1; tap <= 2; tap++) {
            failing.player.startButton.performClick();
            // Waits until no call is running or queued, then idles the main looper so the response
            // callback can update the screen.
            TestBackend.waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(JZVideoPlayer.STATE_ERROR, failing.player.state);
            // Each tap adds one view even though playback ends in STATE_ERROR: views + 1 after the
            // first tap, views + 2 after the second.
            assertEquals(views + tap, server.views(4));
            assertEquals((views + tap) + " views", failing.mADetailsTxtCategoryAndViewCountDetails.getText().toString());
        }
    }

    @Test
    public void rateUsComesOnTheTenthOpenAndStopsOnceRated() throws Exception {
        VideoResponse.VideoItem video = video(3);
        // Nine opens of the same video show no dialog.
        for (int i = 1; i < 10; i++)
            open(video);
        assertNull(ShadowDialog.getLatestDialog());

        VideoDetailsActivity tenth = open(video);
        // The tenth open shows the rate-us dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.positiveButton.performClick();
        // Accepting stores rateus as true and opens the store page for the app's package.
        assertTrue(tenth.prefs.getBoolean("rateus", false));
        assertEquals("market://details?id=com.hi.statuscreations", shadowOf(tenth).getNextStartedActivity().getDataString());

        for (int i = 0; i < 10; i++)
            open(video);
        // After ten more opens the latest dialog is still the same one, so no new dialog was
        // shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    static FancyShowCaseView showcase(VideoDetailsActivity activity) {
        // The guide attaches as a direct child of the window's decor view; the method returns null
        // when none is shown.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof FancyShowCaseView)
                return (FancyShowCaseView) decor.getChildAt(i);
        return null;
    }

    @Test
    public void guideShowsItsThreeStepsOnTheFirstOpenOnly() throws Exception {
        VideoDetailsActivity activity = open(video(3));
        List<String> titles = new ArrayList<>();
        // The loop stops at four steps, so a guide that keeps showing steps cannot loop forever; a
        // fourth title would fail the assertion.
        for (FancyShowCaseView step; titles.size() < 4 && (step = showcase(activity)) != null; ) {
            titles.add(step.titleView.getText().toString());
            step.performClick();
            // A second of main-loop time lets the dismissed step finish and the next one appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(Arrays.asList("Download Video", "Set Whatsapp Status", "Share Social Media"), titles);
        // A second open of the screen shows no guide.
        assertNull(showcase(open(video(3))));
    }

    /** Overflow, "Report Video", then OK with the given reason (-1: none) and message. */
    static void report(VideoDetailsActivity activity, int reason, String message) {
        click(activity, R.id.aDetails_flOverFlowMenu);
        ((BottomSheet) ShadowDialog.getLatestDialog()).list.getChildAt(0).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (reason >= 0)
            ((RadioGroup) dialog.d().findViewById(R.id.radioGroupReport)).check(reason);
        ((EditText) dialog.d().findViewById(R.id.edtMessageReport)).setText(message);
        // OK is pressed whatever was chosen, so the no-reason case goes through the same dialog.
        dialog.positiveButton.performClick();
    }

    @Test
    public void reportIsSentWithTheChosenReasonOnly() throws Exception {
        VideoDetailsActivity activity = open(video(3));
        report(activity, -1, "no reason");
        // Without a reason no report is sent, only a toast.
        assertEquals("Please choose a reason", ShadowToast.getTextOfLatestToast());

        report(activity, 1, "not a status");
        TestBackend.waitFor(() -> "Report received".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one report reached the server, from the second attempt.
        assertEquals(1, server.reports.size());
        JsonObject sent = server.reports.get(0);
        assertEquals(3, sent.get("videoId").getAsInt());
        // The server receives the reason's text, not the value that was passed to check.
        assertEquals("Violent or repulsive content", sent.get("reason").getAsString());
        assertEquals("not a status", sent.get("message").getAsString());
    }
}
