/*
 * Robolectric tests for the push notification service. push runs NotificationCustomize on a JSON
 * payload, as OneSignal's extender service would receive it, and collects what it posted. tap
 * reads the intent a notification would fire. The first test checks a full video push; the second
 * checks plain, link and incomplete payloads.
 */
package com.hi.statuscreations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hi.statuscreations.category.MainActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;
import com.onesignal.NotificationExtenderService;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Base of the image URLs in the payloads. The video test asserts that both images end up on
     * the notification, so these downloads must succeed.
     */
    static final String MEDIA = "http://videos.example/media/public/thumbs/";

    @Before
    public void setUp() {
        // Resetting before each test keeps requests and push ids from earlier tests from carrying
        // over.
        TestBackend.reset();
    }

    /** Hands the payload to the service as the push service does; returns the notifications it posted. */
    public static List<Notification> push(String json) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Leftover notifications are cancelled first, so the returned list holds only what this
        // call posted.
        manager.cancelAll();
        ServiceController<NotificationCustomize> service = Robolectric.buildService(NotificationCustomize.class,
                new Intent(app, NotificationCustomize.class).putExtra(NotificationExtenderService.EXTRA_PAYLOAD, json));
        // 7 is the start id given to onStartCommand. The wait below ends when the service calls
        // stopSelf with that same id, that is, when it has finished this payload.
        service.create().startCommand(0, 7);
        // waitFor keeps idling the main looper, so image downloads on other threads can finish and
        // post back before the notifications are read.
        TestBackend.waitFor(() -> shadowOf(service.get()).getStopSelfId() == 7);
        return shadowOf(manager).getAllNotifications();
    }

    public static Intent tap(Notification notification) {
        // The saved intent is the one the PendingIntent was built from, so its target and extras
        // can be checked without launching anything.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void videoPushPostsNotificationWithImagesThatOpensTheVideo() throws Exception {
        // A type 2 payload with every v_ field set yields exactly one notification whose tap opens
        // the video's details.
        List<Notification> posted = push(new JSONObject().put("type", 2).put("v_id", 3).put("v_view", "920")
                .put("v_thumbnail", "/thumbs/3.png").put("v_path", "/videos/3.mp4").put("v_category", "Love")
                .put("v_title", "Love Song Lyrics").put("v_size", "63757").put("image", MEDIA + "1.png")
                .put("title", "New video").put("message", "Watch it now").put("v_icon", MEDIA + "2.png")
                .put("v_image", MEDIA + "3.png").toString());
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New video", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Watch it now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent intent = tap(notification);
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The item arrives under "noti_video_data", not the "pass_video_data" key the list screens
        // use.
        VideoResponse.VideoItem item = (VideoResponse.VideoItem) intent.getSerializableExtra("noti_video_data");
        assertEquals(3, item.getId());
        assertEquals("920", item.getViews());
        assertEquals("/videos/3.mp4", item.getVideoUrl());
    }

    @Test
    public void otherTypesOpenMainOrTheLinkAndIncompletePushesPostNothing() {
        // A payload with no type at all still posts a notification, and tapping it opens
        // MainActivity.
        Intent main = tap(push("{\"title\":\"Hello\",\"message\":\"New videos\"}").get(0));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Type 3 with a url opens that url through ACTION_VIEW. Empty v_icon and v_image still let
        // it post.
        List<Notification> link = push("{\"type\":3,\"title\":\"t\",\"message\":\"m\",\"url\":\"http://docs.example/news\","
                + "\"v_icon\":\"\",\"v_image\":\"\"}");
        assertEquals(Intent.ACTION_VIEW, tap(link.get(0)).getAction());
        assertEquals("http://docs.example/news", tap(link.get(0)).getDataString());
        // Type 1 with only a title and message posts nothing.
        assertTrue(push("{\"type\":1,\"title\":\"t\",\"message\":\"m\"}").isEmpty());
        // Type 3 without a url posts nothing.
        assertTrue(push("{\"type\":3,\"title\":\"t\",\"message\":\"m\",\"v_icon\":\"\",\"v_image\":\"\"}").isEmpty());
        // Type 2 with v_id but without the other video fields posts nothing.
        assertTrue(push("{\"type\":2,\"v_id\":3,\"title\":\"t\",\"message\":\"m\"}").isEmpty());
    }
}
