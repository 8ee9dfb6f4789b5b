/*
 * Plays the file named by the "video_path" extra in a VideoView as soon as the activity is
 * created. A completion listener built with this activity is attached before playback starts.
 */
package com.hi.statuscreations.status;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.hi.statuscreations.R;

import unnamed.DisplayCompletionListener;

/**
 * Plays one downloaded file (extra "video_path") full screen and closes at its end.
 */
public class DisplayActivity extends Activity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        videoView = findViewById(R.id.aDisplay_videoView);
        // Set before start so the end of a short clip is not missed.
        videoView.setOnCompletionListener(new DisplayCompletionListener(this));
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoView.start();
    }
}
