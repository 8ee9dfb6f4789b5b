/*
 * Runs a one-at-a-time download queue kept in static fields. onStartCommand queues the VideoItem
 * and records its share target in downloadMap, then startNext moves the head of queue into running
 * and starts a thread for download. download streams the body to a file and broadcasts each change
 * of whole percent. It then clears running and the map entry under the queue lock and posts
 * startNext back to the main thread, which starts the next item or stops the service. The queue
 * monitor guards queue, running and the map updates that must agree with them, and isDownloading
 * and cancelDownload use the same lock from other classes.
 */
package com.hi.statuscreations.videodetails.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;

import unnamed.VideoResponse;

/**
 * Downloads videos one at a time, on a worker thread, into
 * {@code <external storage>/<app_name>/<title>_<id>.mp4}. Started with the extras "video_details"
 * (the VideoItem) and "APPLICATION" (the app to share with when done, or ""). Progress goes out as
 * local "message_progress" broadcasts; a video started while another downloads waits in the queue.
 */
public class DownloadService extends Service {
    /**
     * Prefix joined to each item's video URL; the result is both the request URL and the key in
     * downloadMap, so every lookup must build it the same way.
     */
    public static final String MEDIA_URL = "http://videos.example/media/public";

    /** The download handed to the worker thread and not yet under way (at most one); the screen waits while it is. */
    public static final List<VideoResponse.VideoItem> activeDownloads = new CopyOnWriteArrayList<>();
    /** The download running now, or null. */
    public static volatile VideoResponse.VideoItem running;
    /** Every video held by the service, running or queued, by full video URL; the value is the app to share with. */
    public static final Map<String, String> downloadMap = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** The videos to download next, in order. */
    public static final LinkedList<VideoResponse.VideoItem> queue = new LinkedList<>();
    /**
     * Checked by the worker after each read and volatile, so a cancelDownload on another thread is
     * seen without a lock.
     */
    public static volatile boolean canceled;

    /**
     * Main-looper handler; download posts startNext through it so startNext, which may call
     * stopSelf, runs on the main thread and not the worker.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * String.valueOf turns the item's id into text to compare with the given id; the lock makes
     * running and queue read as one state.
     */
    public static boolean isDownloading(String id) {
        synchronized (queue) {
            if (running != null && String.valueOf(running.getId()).equals(id)) return true;
            for (VideoResponse.VideoItem video : queue)
                if (String.valueOf(video.getId()).equals(id)) return true;
        }
        return false;
    }

    /** Stops the running download (its partial file is deleted) and drops the queue. */
    public static void cancelDownload() {
        synchronized (queue) {
            // Flags a cancel only when something runs, so a cancel with nothing running leaves the
            // flag false; startNext also resets it before each new item.
            canceled = running != null;
            // Queued items leave downloadMap too, so addToQueue accepts them again later; the
            // running item's entry stays until download removes it.
            for (VideoResponse.VideoItem video : queue)
                downloadMap.remove(MEDIA_URL + video.getVideoUrl());
            queue.clear();
        }
    }

    public static Map<String, String> getDownloadMap() {
        return downloadMap;
    }

    /** Puts the video at the end of the queue, moving it there if it already waits. */
    public static void queueVideo(VideoResponse.VideoItem item) {
        synchronized (queue) {
            for (VideoResponse.VideoItem video : queue)
                if (video.getId() == item.getId()) {
                    queue.remove(video);
                    break;
                }
            queue.add(item);
            // An existing entry keeps its share target; a new one starts as the empty string.
            if (!downloadMap.containsKey(MEDIA_URL + item.getVideoUrl()))
                downloadMap.put(MEDIA_URL + item.getVideoUrl(), "");
        }
    }

    /** Queues the video unless the service holds it already; true when it was added. */
    public static boolean addToQueue(VideoResponse.VideoItem item) {
        // The check and the add happen in one hold of the lock, so two callers cannot both queue
        // the same URL; queueVideo takes the same monitor again, which Java allows.
        synchronized (queue) {
            if (downloadMap.containsKey(MEDIA_URL + item.getVideoUrl()))
                return false;
            queueVideo(item);
            return true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VideoResponse.VideoItem item = (VideoResponse.VideoItem) intent.getSerializableExtra("video_details");
        // When the URL is already held addToQueue returns false, but the put below still runs, so
        // a repeated start only changes the app the finished file is shared with.
        addToQueue(item);
        downloadMap.put(MEDIA_URL + item.getVideoUrl(), intent.getStringExtra("APPLICATION"));
        startNext();
        // The system does not recreate the service with a null intent after killing it, so intent
        // here is always one a caller sent.
        return START_NOT_STICKY;
    }

    /** Starts the next queued video unless one is running; stops the service when nothing is left. */
    public void startNext() {
        final VideoResponse.VideoItem item;
        synchronized (queue) {
            // A running download ends by posting startNext, so returning here leaves the new item
            // queued for that later call.
            if (running != null) return;
            item = queue.poll();
            if (item != null) {
                // Reset before the worker starts, so a cancel meant for the previous download does
                // not stop this one.
                canceled = false;
                running = item;
                activeDownloads.add(item);
            }
        }
        // Stops only when nothing runs and the queue is empty; e.g. after the last download its
        // posted startNext finds running null and the poll empty and ends here.
        if (item == null)
            stopSelf();
        else
            new Thread(() -> download(item)).start();
    }

    /** Runs on the worker thread. */
    public void download(VideoResponse.VideoItem item) {
        // Taken off first, so the item counts as under way from the start of the worker's run.
        activeDownloads.remove(item);
        String url = MEDIA_URL + item.getVideoUrl();
        // Read once at the start, so a later onStartCommand for the same URL does not change where
        // this download is shared.
        String application = downloadMap.get(url);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        // The same title and id always give the same path, so downloading a video again writes
        // over the earlier file.
        File file = new File(folder, item.getTitle() + "_" + item.getId() + ".mp4");
        String status = "Complete";
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and its connection, even when an exception
        // leaves the block.
        try (Response response = TheVideoStatusApp.getInstance().getHttpClient().newCall(request).execute()) {
            // A non-2xx answer goes to the catch like a read error, so it also ends as Canceled
            // with the file deleted.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // contentLength is -1 when the server sends no length; the progress step then reports
            // 0 percent and the bytes received so far as the size.
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read, percent = -1;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read returns, so a cancel stops the download within one
                    // buffer of data.
                    if (canceled) throw new IOException("canceled");
                    out.write(buffer, 0, read);
                    done += read;
                    // Whole percent, recomputed per 8 KB buffer; e.g. 3,000,000 of 10,000,000
                    // bytes gives 30. done * 100 is a long, so large files do not overflow, and a
                    // broadcast goes only when the value changes, at most about 101 per download.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        send(item, getString(R.string.downloading), percent, size(total > 0 ? total : done), application);
                    }
                }
            }
        } catch (IOException e) {
            // A failed download is reported like a canceled one: the screen puts the bar back.
            status = "Canceled";
            // Deletes the partial file, so file.length() reads 0 for the final broadcast.
            file.delete();
        }
        // Released before the last broadcast, so the screen may share the file at once.
        synchronized (queue) {
            // Cleared together under the lock, so isDownloading and addToQueue never see a
            // finished item as still held; from here the same video can be queued again.
            running = null;
            downloadMap.remove(url);
        }
        // Complete carries 100 and the file's size; Canceled carries 0 and, since the file is
        // gone, 0.0 MB.
        send(item, status, "Complete".equals(status) ? 100 : 0, size(file.length()), application);
        // Posted so the next download is started from the main thread.
        handler.post(this::startNext);
    }

    /**
     * Receivers read the percent from the extra named download and the share target from
     * Application, a different key from the APPLICATION extra the service is started with.
     */
    public void send(VideoResponse.VideoItem item, String status, int percent, String fileSize, String application) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("v_id", item.getId());
        intent.putExtra("v_title", item.getTitle());
        intent.putExtra("status", status);
        intent.putExtra("download", percent);
        intent.putExtra("filesize", fileSize);
        intent.putExtra("Application", application);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Megabytes of 1024 × 1024 bytes with one decimal and a dot in every locale; e.g. 5,242,880
     * bytes gives 5.0 MB and 0 gives 0.0 MB.
     */
    public static String size(long bytes) {
        return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
