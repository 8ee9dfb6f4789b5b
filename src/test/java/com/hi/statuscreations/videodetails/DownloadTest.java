/*
 * Drives the video details screen through downloads and shares under Robolectric. It checks the
 * files written to external storage, the progress broadcasts, the download queue and the intents
 * sent to other apps. Each test opens a screen with the shared helpers and clicks a button.
 * Robolectric only records started services, so the test then calls runService to run the service
 * the click asked for. holdVideo swaps the app's HTTP client so a test can stall one video's bytes
 * and act while that download is in flight. Waiting on activity.videoDownloaded, or on the
 * progress view, makes the checks run after the service's background work.
 */
package com.hi.statuscreations.videodetails;

import static com.hi.statuscreations.PushNotificationTest.push;
import static com.hi.statuscreations.PushNotificationTest.tap;
import static com.hi.statuscreations.videodetails.VideoDetailsActivityTest.click;
import static com.hi.statuscreations.videodetails.VideoDetailsActivityTest.open;
import static com.hi.statuscreations.videodetails.VideoDetailsActivityTest.video;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.videodetails.service.DownloadService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.VideoRepository;
import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Every test reads this application's shadow for started services and granted permissions, so
     * this one instance is used throughout.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The reset runs first so each test starts from the stub server's initial data.
        TestBackend.reset();
        // The storage permission is granted before any screen opens, so every test starts with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // each test has its own external storage, FileProvider keeps the first one's roots
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs the download service the screen started, as the system would. */
    Intent runService() {
        // getNextStartedService pops the oldest recorded start, so each call consumes one, and one
        // click must be followed by exactly one runService.
        Intent intent = shadowOf(app).getNextStartedService();
        // Only onCreate and onStartCommand are driven, with flags 0 and start id 1; the download
        // then continues in the background, which is why callers wait afterwards.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        // The intent is returned so a test can read its extras, such as APPLICATION.
        return intent;
    }

    static File file(String name) {
        // Downloads are named title, underscore, id and ".mp4" inside a "Video Status" folder,
        // e.g. "Alone Again_8.mp4" for video 8.
        return new File(Environment.getExternalStorageDirectory(), "Video Status/" + name);
    }

    @Test
    public void downloadShowsProgressAndStoresTheServersFile() throws Exception {
        // Collects every "message_progress" local broadcast in arrival order, so the test can pick
        // a middle update and the last one.
        List<Intent> updates = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter("message_progress"));
        VideoDetailsActivity activity = open(video(8));
        click(activity, R.id.aDetails_ivDownloadVideoDetails);
        // The progress row is shown as soon as the button is tapped, before the service has even
        // run.
        assertEquals(View.VISIBLE, activity.mADetailsLlProgress.getVisibility());
        runService();
        // Blocks until the screen marks the video downloaded; the file and broadcast checks below
        // need the download to be finished.
        TestBackend.waitFor(() -> activity.videoDownloaded);

        File file = file("Alone Again_8.mp4");
        assertArrayEquals(served(8), Files.readAllBytes(file.toPath()));
        // The middle update is taken as one sent while downloading, and the last one must report
        // completion.
        Intent progress = updates.get(updates.size() / 2), last = updates.get(updates.size() - 1);
        assertEquals("Downloading", progress.getStringExtra("status"));
        // The percentage must lie strictly between 0 and 100, so the service reported at least one
        // partial step.
        assertTrue(progress.getIntExtra("download", 0) > 0 && progress.getIntExtra("download", 0) < 100);
        assertEquals("0.1 MB", progress.getStringExtra("filesize"));
        assertEquals("Complete", last.getStringExtra("status"));
        assertEquals(View.GONE, activity.mADetailsLlProgress.getVisibility());
        // The finished file must have been handed to the media scanner by its full path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        // The downloaded video is also stored in the repository, as its first entry.
        assertEquals(8, new VideoRepository(activity).getAll().get(0).getId());
    }

    static byte[] served(int id) throws Exception {
        // Reads the bytes straight from the stub server's media URL for the id, so they can be
        // compared with what the download wrote.
        try (InputStream in = new URL("http://videos.example/media/public/videos/" + id + ".mp4").openStream()) {
            return in.readAllBytes();
        }
    }

    static void install(String packageName) {
        // A bare PackageInfo with only the package name is enough for the shadow package manager
        // to report the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void assertShared(VideoDetailsActivity activity, String packageName) {
        // The next recorded activity start must be the share; if nothing was started, send is null
        // and getAction throws.
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(packageName, send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the FileProvider authority, and its path ends with
        // "_", the shown video's id and ".mp4".
        assertEquals("com.hi.videostatus.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("_" + activity.item.getId() + ".mp4"));
    }

    @Test
    public void shareDownloadsFirstThenSendsTheFileToTheInstalledApp() throws Exception {
        // Both apps are installed so both share buttons take the send path instead of the install
        // prompt.
        install("com.instagram.android");
        install("com.whatsapp");
        VideoDetailsActivity activity = open(video(9));
        click(activity, R.id.imgInstragramAction);
        // Sharing a video that is not yet on the device starts the download service, with the
        // target package in the APPLICATION extra so the send follows the download.
        assertEquals("com.instagram.android", runService().getStringExtra("APPLICATION"));
        TestBackend.waitFor(() -> activity.videoDownloaded);
        assertShared(activity, "com.instagram.android");

        // now on the device: sent at once
        click(activity, R.id.aDetails_ivShareWhatsapp);
        // No new service start: the file from the first share is reused for WhatsApp.
        assertNull(shadowOf(app).getNextStartedService());
        assertShared(activity, "com.whatsapp");
    }

    /** Holds the served bytes of the video until released; requested counts down once they are asked for. */
    static void holdVideo(int id, CountDownLatch requested, CountDownLatch release) {
        // Replaces the app's client with a copy that has one more interceptor; every later request
        // in the test goes through it.
        TheVideoStatusApp.getInstance().httpClient = TheVideoStatusApp.getInstance().getHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    // The response is fetched first, so its headers have arrived, but it is not
                    // handed back to the caller until the latch opens.
                    okhttp3.Response response = chain.proceed(chain.request());
                    // Only the request whose path ends in "/<id>.mp4" is held; others, such as
                    // "/9.mp4" while id is 8, pass through at once.
                    if (chain.request().url().encodedPath().endsWith("/" + id + ".mp4")) {
                        requested.countDown();
                        try {
                            // The wait is capped at ten seconds and its result is ignored, so if
                            // nothing releases the latch the download still goes on after that
                            // time.
                            release.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // An interrupt becomes an AssertionError so it fails the test instead
                            // of being lost.
                            throw new AssertionError(e);
                        }
                    }
                    return response;
                }).build();
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesThePartThenAShareDownloadsAndSendsOnce() throws Exception {
        VideoDetailsActivity activity = open(video(30));
        // the video's bytes are read only once the user has canceled
        CountDownLatch canceled = new CountDownLatch(1);
        // The requested latch here is thrown away; only the release latch matters.
        holdVideo(30, new CountDownLatch(1), canceled);
        click(activity, R.id.aDetails_ivDownloadVideoDetails);
        runService();
        // While its bytes are held, the service reports id "30" as downloading.
        assertTrue(DownloadService.isDownloading("30"));
        click(activity, R.id.aDetails_ivCancelDownload);
        // The held response is released only after the cancel, so the service sees the cancel
        // before it reads any byte.
        canceled.countDown();

        TestBackend.waitFor(() -> activity.mADetailsLlProgress.getVisibility() == View.GONE);
        assertFalse(DownloadService.isDownloading("30"));
        assertFalse(activity.videoDownloaded);
        // The progress is back at zero, and the partial file "Dream Big_30.mp4" has been removed.
        assertEquals(0, activity.mProgressBarDownloadNumber.getProgress());
        assertFalse(file("Dream Big_30.mp4").exists());

        install("com.instagram.android");
        click(activity, R.id.imgInstragramAction);
        runService();
        TestBackend.waitFor(() -> activity.videoDownloaded);
        assertShared(activity, "com.instagram.android");
        // A second recorded start here would mean the share fired twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDownloadTappedWhileAnotherRunsIsQueuedAndFollowsItThenShares() throws Exception {
        install("com.instagram.android");
        VideoDetailsActivity first = open(video(8));
        // the first video's bytes are read only once the second is queued
        CountDownLatch requested = new CountDownLatch(1), queued = new CountDownLatch(1);
        holdVideo(8, requested, queued);
        click(first, R.id.aDetails_ivDownloadVideoDetails);
        runService();
        // Waits until the service has asked for video 8, so it is surely mid-download when the
        // next taps arrive.
        assertTrue(requested.await(10, TimeUnit.SECONDS));
        // A second tap on the video that is downloading only shows a toast and starts nothing.
        click(first, R.id.aDetails_ivDownloadVideoDetails);
        assertEquals("Please wait, a video is downloading", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        VideoDetailsActivity second = open(video(9));
        click(second, R.id.imgInstragramAction);
        // A share tap for another video while one downloads is queued with a toast, but it still
        // records a service start, which runService then runs.
        assertEquals("Video added to the download queue", ShadowToast.getTextOfLatestToast());
        runService();
        // Only now are video 8's bytes released, and the queued video 9 follows it.
        queued.countDown();
        TestBackend.waitFor(() -> second.videoDownloaded);
        assertTrue(first.videoDownloaded);
        // Each screen's dirToStore is its stored file, and each holds its own video's served
        // bytes.
        assertArrayEquals(served(8), Files.readAllBytes(first.dirToStore.toPath()));
        assertArrayEquals(served(9), Files.readAllBytes(second.dirToStore.toPath()));
        assertShared(second, "com.instagram.android");
    }

    /** The tap on a type 2 push for the video; the system pauses an open screen, hands it the intent and resumes it. */
    static Intent pushed(VideoResponse.VideoItem video) throws Exception {
        // The image URL is the stub media root followed by the video's thumbnail path.
        String image = "http://videos.example/media/public" + video.getThumbnail();
        // The video's fields go in under v_ keys with type 2; push returns a list whose first
        // entry is tapped, and the intent from that tap is returned.
        return tap(push(new JSONObject().put("type", 2).put("v_id", video.getId()).put("v_view", video.getViews())
                .put("v_thumbnail", video.getThumbnail()).put("v_path", video.getVideoUrl())
                .put("v_category", video.getCategory()).put("v_title", video.getTitle()).put("v_size", video.getSize())
                .put("image", image).put("title", "New video").put("message", "Watch it").put("v_icon", image)
                .put("v_image", image).toString()).get(0));
    }

    @Test
    public void aVideoArrivingInTheOpenScreenIsDownloadedAndSharedAsItself() throws Exception {
        install("com.whatsapp");
        // The screen is built here instead of with open, so the controller is kept for the pause,
        // newIntent, resume and destroy steps later.
        ActivityController<VideoDetailsActivity> screen = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(app, VideoDetailsActivity.class).putExtra("pass_video_data", video(8))).setup();
        VideoDetailsActivity activity = screen.get();
        click(activity, R.id.aDetails_ivShareWhatsapp);
        runService();
        TestBackend.waitFor(() -> activity.videoDownloaded);
        assertShared(activity, "com.whatsapp");

        // Handing video 9 to the same screen clears videoDownloaded, so the next share must
        // download again.
        screen.pause().newIntent(pushed(video(9))).resume();
        assertFalse(activity.videoDownloaded);
        click(activity, R.id.aDetails_ivShareWhatsapp);
        // APPLICATION again carries WhatsApp's package, this time for the new video.
        assertEquals("com.whatsapp", runService().getStringExtra("APPLICATION"));
        TestBackend.waitFor(() -> activity.videoDownloaded);
        assertShared(activity, "com.whatsapp");
        assertArrayEquals(served(9), Files.readAllBytes(activity.dirToStore.toPath()));

        // back to the first video, on the device already: the button opens its file
        screen.pause().newIntent(pushed(video(8))).resume();
        // Video 8 is already on the device, so the download button opens the file with ACTION_VIEW
        // instead of starting a service.
        click(activity, R.id.aDetails_ivDownloadVideoDetails);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("_8.mp4"));

        // a destroyed screen hears no more downloads
        screen.pause().stop().destroy();
        // sendBroadcastSync delivers on this thread at once, so the check right after it sees any
        // effect.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("message_progress").putExtra("v_id", 8)
                .putExtra("v_title", activity.item.getTitle()).putExtra("status", "Downloading"));
        // The row stays GONE: the destroyed screen no longer reacts to progress broadcasts for its
        // video.
        assertEquals(View.GONE, activity.mADetailsLlProgress.getVisibility());
    }

    @Test
    public void shareToAMissingAppAsksToInstallIt() throws Exception {
        // No packages are installed in this test, so both share buttons hit the install prompt.
        VideoDetailsActivity activity = open(video(3));
        click(activity, R.id.imgHikeAction);
        assertEquals("Please install the app first", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.aDetails_ivShareWhatsapp);
        assertEquals("Please install the app first", ShadowToast.getTextOfLatestToast());
        // Neither tap started a download.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
