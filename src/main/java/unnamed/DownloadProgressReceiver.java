/*
 * Updates a video details screen from download broadcasts that match its current item by both id
 * and title. A "message_progress" broadcast with status "Complete" swaps the progress row for the
 * download view and marks the video downloaded. It also builds the stored file path under external
 * storage, asks the media scanner to index it, records the file name and inserts the item into the
 * repository if absent. "Canceled" resets the progress bar, and any other status shows the
 * progress row with the progress value and size. Every update writes straight to the activity's
 * fields and views.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.hi.statuscreations.R;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

import java.io.File;
import java.util.ArrayList;

public class DownloadProgressReceiver extends BroadcastReceiver {
    public final VideoDetailsActivity activity;

    public DownloadProgressReceiver(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no v_title, or whose v_id is missing or 0, is ignored, so an item with
        // id 0 never receives updates.
        if (intent.getIntExtra("v_id", 0) != 0 && intent.getStringExtra("v_title") != null) {
            // Both title and id must equal the shown item's, so broadcasts for other videos are
            // dropped; activity.item must already be set here because it is dereferenced directly.
            if (activity.item.getTitle().equals(intent.getStringExtra("v_title")) && activity.item.getId() == intent.getIntExtra("v_id", 0)) {
                if (intent.getAction() != null) {
                    if (intent.getAction().equals("message_progress")) {
                        // Each message_progress broadcast for this item must carry a status extra,
                        // since equals is called on it directly.
                        if (intent.getStringExtra("status").equals("Complete")) {
                            activity.mADetailsLlProgress.setVisibility(View.GONE);
                            activity.mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            activity.mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_complete);
                            activity.videoDownloaded = true;
                            // The file name is title_id.mp4, for example "Sunset_42.mp4". The same
                            // name is used for dirToStore and for the downloaded-names list.
                            activity.rootFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" +activity.getResources().getString(R.string.app_name));
                            // On KitKat and later the single file is scanned and a scan broadcast
                            // is sent for the app folder; older versions get a media-mounted
                            // broadcast for that folder instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                activity.dirToStore = new File(activity.rootFile, intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{activity.dirToStore.getPath()}, null, null);
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" +activity.getResources().getString(R.string.app_name))));
                            } else {
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" +activity.getResources().getString(R.string.app_name))));
                            }

                            // The list is created on first use, so the file name is recorded
                            // whether or not the list existed.
                            if (activity.downloadedFileNames != null) {
                                activity.downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            } else {
                                activity.downloadedFileNames = new ArrayList<>();
                                activity.downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            }

                            if (activity.item != null) {
                                if (!TextUtils.isEmpty(activity.item.getVideoUrl()) && !TextUtils.isEmpty(activity.item.getTitle())) {
                                    // The item is inserted only when it has a URL and a title and
                                    // no entry with the same id, category and title exists, so
                                    // repeated Complete broadcasts do not add it twice.
                                    if (!activity.videoRepository.exists(String.valueOf(activity.item.getId()), activity.item.getCategory(), activity.item.getTitle())) {
                                        activity.videoRepository.insert(activity.item);
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(intent.getStringExtra("Application"))) {
                                // Counts Complete broadcasts that carry "Application". shareCounter
                                // starts at 1, so each reaches 2, shares and goes back to 1.
                                activity.shareCounter = activity.shareCounter + 1;
                                if (activity.shareCounter == 2) {
                                    activity.shareCounter = 1;
                                    activity.shareToApp(intent.getStringExtra("Application"));
                                }
                            }

                        } else if (intent.getStringExtra("status").equals("Canceled")) {
                            // dirToStore is set to an empty path, the progress bar goes back to 0
                            // and the download view is shown again.
                            activity.dirToStore = new File("", "");
                            activity.mADetailsLlProgress.setVisibility(View.GONE);
                            activity.mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            activity.mProgressBarDownloadNumber.setProgress(0);
                        } else {
                            // Any status other than Complete or Canceled counts as progress: the
                            // bar takes the download extra (default 0), and the text is the
                            // downloading string, a space, then the filesize extra.
                            activity.mADetailsLlProgress.setVisibility(View.VISIBLE);
                            activity.mADetailsLlDownloadView.setVisibility(View.GONE);
                            activity.mProgressBarDownloadNumber.setProgress(intent.getIntExtra("download", 0));
                            activity.mADetailsTxtDownloadingTextDetails.setText(String.format("%s %s", activity.getString(R.string.downloading), intent.getStringExtra("filesize")));
                        }
                    }
                }
            }
        }
    }
}
