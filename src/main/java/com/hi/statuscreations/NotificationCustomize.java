/*
 * Handles incoming pushes for a OneSignal notification extender service and builds notifications
 * from custom JSON payloads. a takes each received notification, wraps its gcm data in a
 * NotificationProcessor used as the extender, passes the result to PushManager.deliver and returns
 * true. handleDataMessage reads an integer type field and chooses what a tap opens: the main
 * screen, a video details screen carrying a video item extra, or a link viewer. showNotification
 * sets the launch flags on that intent and hands everything to NotificationHelper.
 */
package com.hi.statuscreations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.hi.statuscreations.category.MainActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;
import com.onesignal.NotificationExtenderService;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationHelper;
import unnamed.NotificationProcessor;
import unnamed.PushManager;
import unnamed.ReceivedNotification;
import unnamed.VideoResponse;

public class NotificationCustomize extends NotificationExtenderService {
   public final static String TAG = "NotificationCustomize";
  /**
   * Written by type 2 messages and also passed on for type 3; it keeps its value between calls on
   * the same service instance.
   */
  public String imageUrl;


    @Override
    public boolean a(final ReceivedNotification receivedMessage) {
        // Only the gcm data object of the received message is used to build the extender.
        JSONObject data = receivedMessage.gcm.data;
        NotificationExtenderService.OverrideSettings overrideSettings = new NotificationExtenderService.OverrideSettings();
        overrideSettings.extender = new NotificationProcessor(this, data);
        PushManager.deliver(a(overrideSettings).a);
        return true;
    }


    public final void handleDataMessage(JSONObject json) {

        // A payload without a type field counts as type 0 and opens the main screen; type 1 and
        // any value not listed below produce no notification.
        int type = 0;
        try {
            if (json.has("type"))
                type = json.getInt("type");
            switch (type) {
                case 1:
                    break;

                case 2:
                    VideoResponse.VideoItem videoItem = new VideoResponse.VideoItem();
                    // Every key is read with a throwing getter, so one missing key ends this
                    // message in the JSONException branch and no notification is shown.
                    videoItem.setId(json.getInt("v_id"));
                    videoItem.setViews(json.getString("v_view"));
                    videoItem.setThumbnail(json.getString("v_thumbnail"));
                    videoItem.setVideoUrl(json.getString("v_path"));
                    videoItem.setCategory(json.getString("v_category"));
                    videoItem.setTitle(json.getString("v_title"));
                    videoItem.setSize(json.getString("v_size"));
                    imageUrl = json.getString("image");
                    Intent pushNotificationIntent = new Intent(getApplicationContext(), VideoDetailsActivity.class);
                    pushNotificationIntent.putExtra("noti_video_data", videoItem);
                    showNotification(getApplicationContext(), json.getString("title"), json.getString("message"), "",imageUrl,json.getString("v_icon"),json.getString("v_image"), pushNotificationIntent);
                    break;

                case 3:
                    // A tap opens the payload's url field with whichever app handles ACTION_VIEW
                    // for it.
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                    linkIntent.setData(Uri.parse(json.getString("url")));
                    showNotification(getApplicationContext(), json.getString("title"), json.getString("message"), "",imageUrl,json.getString("v_icon"),json.getString("v_image"), linkIntent);
                    break;

                case 0:
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // Type 0 passes empty strings for the token and for all three image URLs.
                    showNotification(getApplicationContext(), json.getString("title"), json.getString("message"), "", "","","", intent);
                    break;
            }
        } catch (JSONException e) {
        } catch (Exception e) {
            // JSON errors stop above without logging; only other exceptions, such as those from
            // showNotification, reach this debug log.
            Log.d(TAG, "handleDataMessage: "+e.getMessage());

        }

    }

    public final void showNotification(Context context, String title, String body, String token,String imageUrl,String smallUrl,String bigUrl, Intent resultIntent) throws ExecutionException, InterruptedException {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity at
        // the top of its task instead of stacking a new one.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          notificationHelper.showNotificationMessage(title, body, token, resultIntent, imageUrl,smallUrl,bigUrl);
    }
}
