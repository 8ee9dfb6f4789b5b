/*
 * Runs the fullscreen launch screen, which makes startup depend on permission to write to external
 * storage. If the permission is already granted, a DelayedStartTask is posted to run three seconds
 * later. Otherwise the permission is requested: a grant starts MainActivity directly, and a denial
 * shows a message. Each resume registers with PushManager. loadContent fetches content when the
 * device is online and shows a retry snackbar when it is not.
 */
package com.hi.statuscreations;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hi.statuscreations.category.MainActivity;

import unnamed.ContentCallback;
import unnamed.DelayedStartTask;
import unnamed.ErrorRetryListener;
import unnamed.HostActivity;
import unnamed.LoadRequest;
import unnamed.NetworkUtils;
import unnamed.PushManager;
import unnamed.PushRegistrationCallback;
import unnamed.RetryClickListener;
import unnamed.ScreenFragment;

public class SplashActivity extends HostActivity implements ScreenFragment {

    @BindView(R.id.aSplash_rlMainView)
    public RelativeLayout mASplashRlMainView;
    public String pendingData;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (hasStoragePermission()) {
            // A 3000 ms splash delay; the task receives this activity.
            new Handler().postDelayed(new DelayedStartTask(this), 3000L);
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            // 105 matches the request code passed in requestStoragePermission.
            case 105:
                // accepted permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Finishing keeps the splash screen off the back stack after MainActivity
                    // starts.
                    finish();

                    // denied permission
                } else {
                    showMessage(getString(R.string.enable_permission));
                }
        }
    }

    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
    }

    public void loadContent(LoadRequest request) {
        if (NetworkUtils.isConnected(TheVideoStatusApp.getInstance())) {
            // The request is queued asynchronously, and ContentCallback receives this activity for
            // the response.
            ContentRepository.load(request)
                    .enqueue(new ContentCallback(this));
        } else {
            showRetrySnackbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, not only after the first creation.
        PushManager.register(new PushRegistrationCallback(this));
    }

    public void showErrorSnackbar(int code, String message) {
        // An indefinite snackbar stays on screen until its RETRY action is used or it is
        // dismissed.
        Snackbar snackbar = Snackbar
                .make(mASplashRlMainView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new ErrorRetryListener(this));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    public void showRetrySnackbar() {
        Snackbar snackbar = Snackbar
                .make(mASplashRlMainView, R.string.error_network_no_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new RetryClickListener(this));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    public static String getPendingData(SplashActivity activity) {
        return activity.pendingData;
    }

    /**
     * Returns the value just assigned, so a caller can store and use it in one expression.
     */
    public static String setPendingData(SplashActivity activity, String data) {
        return activity.pendingData = data;
    }
}
