/*
 * Shows one video picked from a list or a notification. It plays the video in an embedded player,
 * records a view and stores the item locally when playback starts, loads a list of related videos,
 * and lets the user download the file to a folder on external storage or share it with other apps.
 * onCreate reads the item from the launching intent, and onResume scans the folder to set
 * dirToStore and videoDownloaded. Those two fields, plus the static state of DownloadService,
 * decide which branch every download and share path in onViewClicked, shareToApp and downloadVideo
 * takes. When storage permission is missing, the target package is kept in shareApp so
 * onRequestPermissionsResult can resume the same download. Network calls go through the inherited
 * apiService and report back through callback objects that are given this activity.
 */
package com.hi.statuscreations.videodetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hi.statuscreations.R;
import com.hi.statuscreations.TheVideoStatusApp;
import com.hi.statuscreations.category.MainActivity;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.videodetails.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;

import unnamed.DownloadProgressReceiver;
import unnamed.GuideSequence;
import unnamed.HostActivity;
import unnamed.ImageShape;
import unnamed.MediaInterface;
import unnamed.NetworkUtils;
import unnamed.PlayerEventListener;
import unnamed.RateUsNegativeListener;
import unnamed.RateUsPositiveListener;
import unnamed.RecyclerItemClickListener;
import unnamed.RelatedAttachListener;
import unnamed.RelatedVideosCallback;
import unnamed.RelatedVideosRequest;
import unnamed.RequestResult;
import unnamed.ScreenFragment;
import unnamed.VideoDetailsCallback;
import unnamed.VideoDetailsClickListener;
import unnamed.VideoDetailsMenuListener;
import unnamed.VideoDetailsRequest;
import unnamed.VideoRepository;
import unnamed.VideoResponse;
import unnamed.ViewEvent;
import unnamed.ViewEventCallback;
import unnamed.BottomSheet;
import unnamed.pO;

/**
 * Serves as its own ScreenFragment. Its fields are public, and the receiver, listeners and request
 * callbacks are all constructed with this activity.
 */
public class VideoDetailsActivity extends HostActivity implements ScreenFragment {


    /**
     * rootFile is the app folder on external storage. dirToStore is the file expected for the
     * current item, named title_id.mp4. It is set by the scan in onResume or by downloadVideo, and
     * cleared by onNewIntent.
     */
    public File rootFile, dirToStore;
    public VideoResponse.VideoItem item;

    public JZVideoPlayerStandard player;
    public Intent downloadService;
    /**
     * Names of every file in rootFile, rebuilt from scratch on each onResume.
     */
    public List<String> downloadedFileNames;
    public RelatedVideoAdapter adapter;
    public Typeface typeface;
    public ArrayList<VideoResponse.VideoItem> relatedVideos;
    /**
     * Number of launches counted toward the rate dialog, persisted under "counter".
     */
    public int counter;

    /**
     * Share clicks since the last interstitial, counted across all share buttons together.
     */
    public int shareTry = 0;
    /**
     * Set only by onResume once a file named like dirToStore is found, and cleared by onNewIntent.
     * It decides whether the download icon opens the saved file or starts a download.
     */
    public boolean videoDownloaded;
    private static final int REQUEST_WRITE_PERMISSION = 1;
    public int shareCounter = 1;
    public SharedPreferences.Editor prefsValue;
    public SharedPreferences prefs;
    /**
     * Created with this activity at construction time. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver progressReceiver = new DownloadProgressReceiver(this);
    public SensorManager mSensorManager;
    public JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;
    /**
     * Whether the rate flow is finished, read from the "rateus" preference. While it is true the
     * rate dialog never appears.
     */
    public boolean used = false;
    public VideoRepository videoRepository;

    @BindView(R.id.aDetails_llMainView)
    public RelativeLayout mADetailsLlMainView;
    @BindView(R.id.loader)
    public Loader mLoader;
    @BindView(R.id.aDetails_txtVideoTitleDetails)
    public TextView mADetailsTxtVideoTitleDetails;
    @BindView(R.id.aDetails_txtCategoryAndViewCountDetails)
    public TextView mADetailsTxtCategoryAndViewCountDetails;
    @BindView(R.id.aDetails_ivDownloadVideoDetails)
    public ImageView mADetailsIvDownloadVideoDetails;
    @BindView(R.id.aDetails_ivShareWhatsapp)
    public ImageView mADetailsIvShareWhatsapp;
    @BindView(R.id.layoutShare)
    public LinearLayout mLayoutShare;
    @BindView(R.id.progressBarDownloadNumber)
    public NumberProgressBar mProgressBarDownloadNumber;
    @BindView(R.id.aDetails_txtDownloadingTextDetails)
    public TextView mADetailsTxtDownloadingTextDetails;
    @BindView(R.id.aDetails_llProgress)
    public LinearLayout mADetailsLlProgress;
    @BindView(R.id.aDetails_rvRelatedList)
    public RecyclerView mADetailsRvRelatedList;
    @BindView(R.id.progressBarRelated)
    public ProgressBar mProgressBarRelated;
    @BindView(R.id.btnErrorRetry)
    public Button mBtnErrorRetry;
    @BindView(R.id.aDetails_ScrollContainer)
    public ScrollView mADetailsScrollContainer;
    @BindView(R.id.aDetails_llDownloadView)
    public LinearLayout mADetailsLlDownloadView;
    @BindView(R.id.aDetails_llScrollContainer)
    public LinearLayout mADetailsLlScrollContainer;
    @BindView(R.id.aDetails_llMenuView)
    public LinearLayout mADetailsLlMenuView;

    /**
     * Target package of a pending download. onRequestPermissionsResult passes it to downloadVideo
     * once permission is granted, so it must be set before requestStoragePermission is called. An
     * empty string means a plain download.
     */
    public String shareApp;

    @Override
    public void onBackPressed() {
        // When this static player call returns true, the press is consumed and the activity stays
        // open.
        if (JZVideoPlayer.b()) {
            return;
        }
        Intent i = new Intent();
        // VIDEOPOS carries the current view count string, which incrementViewCount may have
        // raised. POS echoes the list position the caller sent, or 0 if none was sent. Both are
        // returned under result code 2.
        i.putExtra("VIDEOPOS", item.getViews());
        i.putExtra("POS", getIntent().getIntExtra("VIDEO_POSITION", 0));
        setResult(2, i);
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the status bar colour needs Lollipop, which explains both the version check
            // and the NewApi suppression.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.background_dark));
        }
        setContentView(R.layout.activity_video_details);
        // Binding must happen before any @BindView field is used, including showGuide below, which
        // targets the download icon and the share layout.
        ButterKnife.bind(this);
        loadBannerAd(R.id.banner_container);
        downloadService = new Intent(VideoDetailsActivity.this, DownloadService.class);
        videoRepository = new VideoRepository(VideoDetailsActivity.this);

        typeface = Typeface.createFromAsset(getAssets(), "quicksand.otf");

        super.firebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.video_details), null);

        // A builder with nothing enabled yields a VM policy with no detections, and it replaces
        // any policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        /*Rate Us*/
        prefs = getPreferences(MODE_PRIVATE);
        // prefs must be assigned before showGuide runs, because showGuide reads the "guide" flag
        // from it.
        prefsValue = prefs.edit();

        used = prefs.getBoolean("rateus", false);
        counter = prefs.getInt("counter", 0);
        // The count is stored on every creation, including rotations, so launches one to nine
        // persist 1 to 9.
        counter++;
        prefsValue.putInt("counter", counter);
        prefsValue.apply();

        // Fires only on exactly 10. For example, the tenth creation stores 10, then resets it to 0
        // and shows the dialog, so the dialog returns every tenth creation until "rateus" becomes
        // true.
        if (!used && counter == 10) {
            prefsValue.putInt("counter", 0);
            counter = 0;
            prefsValue.apply();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.a(R.layout.dialog_rateus, true);
            builder.a(false);
            builder.b("RATE");
            builder.a("LATER");

            final MaterialDialog dialog = builder.a();
            if (dialog != null && !dialog.isShowing())
                dialog.show();

            // The RATE and LATER buttons are handled by listeners built with this activity.
            builder.b(new RateUsPositiveListener(this));
            builder.a(new RateUsNegativeListener(this));
        }

        showGuide();
        downloadedFileNames = new ArrayList<>();
        item = new VideoResponse.VideoItem();

        // "pass_video_data" wins over "noti_video_data". If neither extra is present, item stays
        // the empty VideoItem created just above.
        if (getIntent().getSerializableExtra("pass_video_data") != null) {
            item = (VideoResponse.VideoItem) getIntent().getSerializableExtra("pass_video_data");
        } else if (getIntent().getSerializableExtra("noti_video_data") != null)
            item = (VideoResponse.VideoItem) getIntent().getSerializableExtra("noti_video_data");


        // The folder is named after the app_name string. A leading slash in the child name still
        // resolves inside the external storage root.
        rootFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + getResources().getString(R.string.app_name));
        if (!rootFile.exists() && !rootFile.isDirectory()) {
            // mkdir creates only this last level, and its result is not checked.
            rootFile.mkdir();
        }
        mADetailsRvRelatedList.smoothScrollToPosition(0);
        player = findViewById(R.id.videoplayer);

        mADetailsTxtVideoTitleDetails.setText(item.getTitle());
        mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", item.getViews()));

        // The item's video and thumbnail paths are relative and get the same server prefix that
        // downloadVideo uses as the download-map key.
        player.setUp("http://videos.example/media/public" + item.getVideoUrl(), 0, "");
        HostActivity.loadImage(this, player.da
                , "http://videos.example/media/public" + item.getThumbnail()
                , R.drawable.image_placeholder, R.drawable.image_placeholder);

        // Player events go to PlayerCallback, which drives the keep-screen-on flag, view reporting
        // and interstitials.
        JZVideoPlayer.setJzUserAction(new PlayerCallback());

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Created once here. It is registered with the accelerometer in onResume and unregistered
        // in onPause.
        mSensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
        registerProgressReceiver();

        // If a download for this id is already running, for example when the screen is reopened
        // mid-download, the progress row is shown straight away.
        if (DownloadService.isDownloading(String.valueOf(item.getId()))) {
            mADetailsLlProgress.setVisibility(View.VISIBLE);
        }

        relatedVideos = new ArrayList<>();
        /*Load related videos list*/
        loadRelatedVideos(new RelatedVideosRequest(item.getId()));

        adapter = new RelatedVideoAdapter(this, relatedVideos);

        mADetailsRvRelatedList.addOnItemTouchListener(new RecyclerItemClickListener(this, new VideoDetailsClickListener(this)));
        mADetailsRvRelatedList.addOnChildAttachStateChangeListener(new RelatedAttachListener(this));

        // In portrait the details, related list and menu are shown. In landscape they are hidden
        // and the player is stretched to fill the screen in both dimensions.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mADetailsLlScrollContainer.setVisibility(View.VISIBLE);
            mADetailsScrollContainer.setVisibility(View.VISIBLE);
            mADetailsLlMenuView.setVisibility(View.VISIBLE);
            JZVideoPlayer.i();
        } else {
            mADetailsLlScrollContainer.setVisibility(View.GONE);
            mADetailsScrollContainer.setVisibility(View.GONE);
            mADetailsLlMenuView.setVisibility(View.GONE);
            JZVideoPlayer.i();
            player.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            player.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            player.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerProgressReceiver in onCreate, so the receiver never outlives the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a notification extra replaces the item here. An intent carrying only
        // "pass_video_data" leaves the screen unchanged.
        if (intent.getSerializableExtra("noti_video_data") != null) {
            item = (VideoResponse.VideoItem) intent.getSerializableExtra("noti_video_data");
            // Both download flags are cleared so the previous item's saved file isn't reported for
            // the new one. onResume, which the platform runs after onNewIntent, rescans the folder
            // for the new item's name.
            dirToStore = null;
            videoDownloaded = false;
            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_1);
            mADetailsTxtVideoTitleDetails.setText(item.getTitle());
            mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", item.getViews()));
            mADetailsTxtDownloadingTextDetails.setText(String.format("%s %s", getString(R.string.downloading), item.getName()));
            player.setUp("http://videos.example/media/public" + item.getVideoUrl(), 0, "");
            HostActivity.loadImage(this, player.da
                    , "http://videos.example/media/public" + item.getThumbnail()
                    , R.drawable.image_placeholder, R.drawable.image_placeholder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so orientation sensing stops while the activity
        // is not visible.
        mSensorManager.unregisterListener(mSensorEventListener);
        JZVideoPlayer.A();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_WRITE_PERMISSION) {
            // An empty result array means the request was interrupted, so it is treated the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the download that asked for permission, using the package remembered in
                // shareApp.
                downloadVideo(shareApp);
            } else
                showSnackbar(mADetailsLlMainView, getString(R.string.enable_permission));
        }
    }

    @Override
    public void onResume() {
        // The media interface is installed again on every resume, before the player can be used.
        JZVideoPlayer.setMediaInterface(new MediaInterface());
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        /*Download status change*/
        downloadedFileNames.clear();
        if (rootFile != null) {
            if (rootFile.listFiles() != null) {
                // If listFiles returns null, for example when the folder is unreadable, the name
                // list stays empty and the flags keep their earlier values.
                String selectedFile;
                File[] arrayFiles = rootFile.listFiles();
                for (int i = 0; i < arrayFiles.length; i++) {
                    downloadedFileNames.add(arrayFiles[i].getName());
                    // The expected name is built from title and id. For title "Rain" and id 5 it
                    // is "Rain_5.mp4", the same pattern downloadVideo and the share paths use.
                    selectedFile = item.getTitle() + "_" + item.getId() + ".mp4";
                    if (selectedFile.equals(arrayFiles[i].getName()))
                        dirToStore = new File(rootFile, arrayFiles[i].getName());
                }
            }
            // Example: files ["a.mp4", "Rain_5.mp4"] with dirToStore "Rain_5.mp4". The first name
            // sets the plain icon and false, the second sets the complete icon and true and then
            // breaks. When dirToStore is null, nothing here changes the icon or the flag.
            for (int i = 0; i < downloadedFileNames.size(); i++) {
                if (dirToStore != null) {
                    if (mADetailsIvDownloadVideoDetails != null) {
                        if (dirToStore.getName().equals(downloadedFileNames.get(i))) {
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_complete);
                            videoDownloaded = true;
                            break;
                        } else {
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_1);
                            videoDownloaded = false;
                        }
                    }
                }
            }
        }
        super.onResume();
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.aDetails_llBack, R.id.aDetails_llHome, R.id.aDetails_ivDownloadVideoDetails, R.id.btnErrorRetry
            , R.id.imgShareAction, R.id.imgInstragramAction, R.id.imgHikeAction
            , R.id.imgMessengerAction, R.id.imgFacebookAction, R.id.aDetails_ivShareWhatsapp
            , R.id.aDetails_ivCancelDownload, R.id.aDetails_flOverFlowMenu, R.id.aDetails_flPlayerHolder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aDetails_llBack:
                finish();
                break;
            case R.id.aDetails_llHome:
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.aDetails_ivCancelDownload:
                // The service is stopped first, then the static cancel runs on DownloadService's
                // shared download state.
                stopService(downloadService);
                DownloadService.cancelDownload();
                break;
            case R.id.aDetails_ivDownloadVideoDetails:
                // Not downloaded yet: with permission the interstitial and a plain download
                // follow. Without it, shareApp is set to "" so a later grant resumes as a plain
                // download.
                if (!videoDownloaded) {
                    if (hasStoragePermission()) {
                        showInterstitialAd();
                        downloadVideo("");
                    } else {
                        shareApp = "";
                        requestStoragePermission();
                    }
                } else if (dirToStore != null) {
                    // Already downloaded: the saved file opens in a video viewer. This path uses a
                    // literal provider authority, while the share paths read R.string.authority.
                    // getUriForFile throws if the authority matches no declared provider.
                    Uri selectedUri = FileProvider.getUriForFile(this,
                            "com.hi.videostatus.fileprovider", dirToStore);
                    Intent intent = new Intent(Intent.ACTION_VIEW, selectedUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(selectedUri, "video/mp4");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.something_went_wrong));
                }
                break;
            case R.id.btnErrorRetry:
                loadRelatedVideos(new RelatedVideosRequest(item.getId()));
                break;
            case R.id.aDetails_flOverFlowMenu:
                showShareMenu();
                break;
            case R.id.aDetails_ivShareWhatsapp:
                // Sharing to this messenger needs its package installed; otherwise only a toast is
                // shown.
                boolean whatsapp = HostActivity.isAppInstalled(getApplicationContext(), "com.whatsapp");
                if (whatsapp) {
                    showInterstitialAd();
                    if (videoDownloaded) {
                        // Shares only the entry whose name equals dirToStore, so at most one send
                        // per click because file names in one folder are unique.
                        for (int k = 0; k < downloadedFileNames.size(); k++) {
                            String localStatus;
                            if (dirToStore != null) {
                                if (dirToStore.getName().equals(downloadedFileNames.get(k))) {
                                    localStatus = dirToStore.getAbsolutePath();
                                    shareToWhatsapp(localStatus);
                                }
                            }
                        }
                    } else {
                        // Not downloaded yet: the download is started for this package. On denial,
                        // shareApp keeps whatever value it had before.
                        if (hasStoragePermission()) {
                            shareApp = "com.whatsapp";
                            downloadVideo(shareApp);
                        } else {
                            requestStoragePermission();
                        }
                    }
                } else {
                    showToast(getString(R.string.install_app_first));
                }
                break;
            case R.id.imgInstragramAction:
                // shareTry rises 1, 2, 3, 4 on the first four clicks. The fifth click finds 4,
                // resets it to 0 and shows the interstitial, so an ad follows every fifth share
                // click across all buttons.
                if (shareTry <= 3)
                    shareTry++;
                else {
                    shareTry = 0;
                    showInterstitialAd();
                }
                // shareApp is set before shareToApp so that a permission grant resumes the
                // download for this package.
                shareApp = "com.instagram.android";
                shareToApp(shareApp);
                break;
            case R.id.imgHikeAction:
                if (shareTry <= 3)
                    shareTry++;
                else {
                    shareTry = 0;
                    showInterstitialAd();
                }
                shareApp = "com.bsb.hike";
                shareToApp(shareApp);
                break;
            case R.id.imgMessengerAction:
                if (shareTry <= 3)
                    shareTry++;
                else {
                    shareTry = 0;
                    showInterstitialAd();
                }
                shareApp = "com.facebook.orca";
                shareToApp(shareApp);
                break;
            case R.id.imgFacebookAction:
                if (shareTry <= 3)
                    shareTry++;
                else {
                    shareTry = 0;
                    showInterstitialAd();
                }
                shareApp = "com.facebook.katana";
                shareToApp(shareApp);
                break;
            case R.id.imgShareAction:
                if (shareTry <= 3)
                    shareTry++;
                else {
                    shareTry = 0;
                    showInterstitialAd();
                }
                // While any download is active the click does nothing at all. With no file, a
                // toast asks the user to download first.
                if (DownloadService.activeDownloads.size() == 0) {
                    if (dirToStore != null) {
                        // If the stored file name doesn't match the current item, nothing is
                        // shared.
                        if ((item.getTitle() + "_" + item.getId() + ".mp4").equals(dirToStore.getName()))
                            shareFile(dirToStore);
                    } else {
                        showToast(R.string.download_app_first);
                    }
                }
                break;
        }
    }

    /*Increase view count*/
    public void incrementViewCount(RequestResult result) {
        try {
            // Example: views "41" shows "42 views" and stores "42". A non-numeric count such as
            // "1.2K" throws before anything changes, and both the label and the item stay as they
            // were.
            mADetailsTxtCategoryAndViewCountDetails.
                    setText(String.format("%d views",
                            Integer.parseInt(item.getViews()) + 1));
            item.setViews(String.valueOf(Integer.parseInt(item.getViews()) + 1));
        } catch (NumberFormatException e) {
            //do nothing
        }
    }

    /*Media Player callback*/
    class PlayerCallback implements PlayerEventListener {
        @SuppressLint({"NewApi", "HardwareIds"})
        @Override
        public void onPlayerEvent(int code, Object msg, int arg, Object... recall) {
            // Only codes 0, 1, 3, 4 and 6 are handled. Any other code is ignored.
            switch (code) {
                case 1:
                    // Code 1 clears the flag and then falls into code 0, which adds it back, so
                    // the net effect is the same as code 0.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // fall through: event 1 then does the same as event 0
                case 0:
                    new MediaInterface().g();
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    // Offline, no view is sent and the item is not stored. Only a toast is shown.
                    if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        if (item != null) {
                            // A view counts only when both category and title are non-empty.
                            // Otherwise the generic error toast is shown.
                            if (!HostActivity.isEmpty(item.getCategory())
                                    && !HostActivity.isEmpty(item.getTitle())) {
                                //send view
                                ViewEvent viewEvent = new ViewEvent();
                                // The device's ANDROID_ID identifies the viewer in the event.
                                viewEvent.setDeviceId(Settings.Secure.
                                        getString(VideoDetailsActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
                                viewEvent.setType("view");
                                viewEvent.setVideoId(item.getId());
                                sendViewEvent(viewEvent);

                                // The local copy is keyed by id, category and title, so replaying
                                // the same video inserts it only once.
                                if (!VideoDetailsActivity.this.videoRepository
                                        .exists(String.valueOf(item.getId()), item.getCategory(), item.getTitle())) {
                                    VideoDetailsActivity.this.videoRepository.insert(item);
                                }
                            } else {
                                showToast(getString(R.string.something_went_wrong));
                            }
                        }

                    } else {
                        showToast(getString(R.string.no_internet_connection));
                    }
                    break;
                case 3:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case 4:
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case 6:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    showInterstitialAd();
                    break;
            }
        }
    }

    /*Registers the receiver for download progress updates*/
    public final void registerProgressReceiver() {
        // Receives only local broadcasts with the "message_progress" action, which keeps progress
        // updates inside the app.
        LocalBroadcastManager.getInstance(VideoDetailsActivity.this)
                .registerReceiver(progressReceiver, new IntentFilter
                        ("message_progress"));
    }

    /*Request storage permission*/
    public final void requestStoragePermission() {
        // The request code must match the check in onRequestPermissionsResult, which then resumes
        // the download.
        ActivityCompat.requestPermissions(VideoDetailsActivity.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
    }

    /*checks existing permission*/
    public final boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(VideoDetailsActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /*Loads related videos from server*/
    public void loadRelatedVideos(RelatedVideosRequest request) {
        // Offline, this falls back to showNoInternet, which shows the retry button that calls this
        // method again.
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showRelatedProgress(R.string.please_wait);
            super.apiService.getRelatedVideos(request)
                    .enqueue(new RelatedVideosCallback(this));
        } else
            showNoInternet();
    }

    /*Sends the video view count to server*/
    public void sendViewEvent(ViewEvent viewEvent) {
        // A failed network check also runs showNoInternet, which shows the retry button of the
        // related list even though this call is about views.
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance()))
            super.apiService.sendViewEvent(viewEvent)
                    .enqueue(new ViewEventCallback(this));
        else
            showNoInternet();
    }

    /*Loads video info from server*/
    public void loadVideoDetails(VideoDetailsRequest request) {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // The full-screen loader stays visible until showNoInternet, showRequestError or
            // showError hides it.
            mLoader.setVisibility(View.VISIBLE);
            super.apiService.getVideoDetails(request)
                    .enqueue(new VideoDetailsCallback(this));
        } else
            showNoInternet();
    }

    /*Shows the no internet state*/
    public void showNoInternet() {
        // Clears both spinners and offers retry, so the user is never left looking at a spinner
        // with no request in flight.
        hideRelatedProgress();
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);

        mBtnErrorRetry.setVisibility(View.VISIBLE);
        showToast(getString(R.string.error_network_no_internet));
    }

    /*Hides progressbar*/
    public void hideRelatedProgress() {
        if (mProgressBarRelated != null) {
            mProgressBarRelated.setVisibility(View.GONE);
        }
    }

    /*displays related videos*/
    public void showRelatedVideos(VideoResponse response) {
        hideRelatedProgress();
        mBtnErrorRetry.setVisibility(View.GONE);

        // The list is refilled in place, because the field handed to the adapter in onCreate is
        // never reassigned. A null or empty response leaves it empty and shows retry. For example,
        // three videos give three rows and no retry button.
        relatedVideos.clear();
        if (response == null || response.getVideos() == null || response.getVideos().size() == 0) {
            //show retry button
            mBtnErrorRetry.setVisibility(View.VISIBLE);
        } else
            relatedVideos.addAll(response.getVideos());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mADetailsRvRelatedList.setLayoutManager(mLayoutManager);
        // Nested scrolling is off so the list scrolls with the surrounding ScrollView instead of
        // on its own.
        mADetailsRvRelatedList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mADetailsRvRelatedList.getItemAnimator()).setSupportsChangeAnimations(false);
        mADetailsRvRelatedList.setAdapter(adapter);
        HostActivity.runLayoutAnimation(mADetailsRvRelatedList);
    }

    /*Displays request processing error message*/
    public void showRequestError(RequestResult result) {
        // Hides only the full-screen loader. The related-list spinner is left as it is.
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
        showToast(result.getMessage());
    }

    /*Displays progress bar*/
    public void showRelatedProgress(int resId) {
        if (mProgressBarRelated != null)
            mProgressBarRelated.setVisibility(View.VISIBLE);

        // Hiding retry while loading keeps the user from sending a second request at the same
        // time.
        mBtnErrorRetry.setVisibility(View.GONE);
    }

    /**
     * Unlike showRequestError, this also hides the related spinner and reports through a snackbar
     * on the root layout.
     */
    public void showError(int code, String message) {
        hideRelatedProgress();
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
        showSnackbar(mADetailsLlMainView, message);
    }

    /*Shows download guide for the first time user*/
    public void showGuide() {
        // Runs only while "guide" is still 0, so the three-step tour appears on the first details
        // screen only.
        if (prefs.getInt("guide", 0) == 0) {
            FancyShowCaseView.Builder builderShowcaseOne = new FancyShowCaseView.Builder(this);
            builderShowcaseOne.a("Download Video");
            builderShowcaseOne.a(getResources().getColor(R.color.color_primary));
            builderShowcaseOne.b(5);
            builderShowcaseOne.a(mADetailsIvDownloadVideoDetails);
            FancyShowCaseView fancyShowCaseViewone = builderShowcaseOne.a();

            FancyShowCaseView.Builder builderShowcaseTwo = new FancyShowCaseView.Builder(this);
            builderShowcaseTwo.a("Set Whatsapp Status");
            builderShowcaseTwo.a(getResources().getColor(R.color.color_primary));
            builderShowcaseTwo.b(5);
            builderShowcaseTwo.a(mADetailsIvShareWhatsapp);
            FancyShowCaseView fancyShowCaseViewTwo = builderShowcaseTwo.a();

            FancyShowCaseView.Builder builderShowcaseThr = new FancyShowCaseView.Builder(this);
            builderShowcaseThr.a("Share Social Media");
            builderShowcaseThr.a(getResources().getColor(R.color.color_primary));
            builderShowcaseThr.b(5);
            builderShowcaseThr.a(ImageShape.ROUNDED_RECTANGLE);
            builderShowcaseThr.a(mLayoutShare);
            FancyShowCaseView fancyShowCaseViewThr = builderShowcaseThr.a();

            // The steps point in turn at the download icon, the messenger share icon and the share
            // row.
            new GuideSequence()
                    .add(fancyShowCaseViewone)
                    .add(fancyShowCaseViewTwo)
                    .add(fancyShowCaseViewThr)
                    .show();

            // The flag is written as soon as the tour is queued, so even a tour that is dismissed
            // early never shows again.
            prefsValue.putInt("guide", 1);
            prefsValue.apply();
        }
    }

    /*Shows menu view*/
    public final void showShareMenu() {
        Menu menu = new pO(this);
        // Item ids 1 and 2 are how VideoDetailsMenuListener can tell report from privacy policy.
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.report_video))
                .setIcon(R.drawable.ic_report);
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.privacy_policy))
                .setIcon(R.drawable.ic_privacy_policy_sheet);
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.a(menu);
        builder.a(new VideoDetailsMenuListener(this));
        builder.b();
    }

    /*Checks whether particular app is installed in device*/
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false.
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            /*Do nothing*/
        }
        return false;
    }

    /*Shares the downloaded video with the given app, downloading it first if needed*/
    public void shareToApp(String packageName) {
        if (isPackageInstalled(packageName)) {
            // Any active download, even for another video, blocks sharing and shows the wait
            // toast.
            if (DownloadService.activeDownloads.size() == 0) {
                // A null dirToStore means nothing is known to be saved, so the else branch
                // downloads for this package or asks for permission first.
                if (dirToStore != null && !dirToStore.getName().equals("")) {
                    // A file that belongs to another item is silently skipped, and nothing is
                    // sent.
                    if ((item.getTitle() + "_" + item.getId() + ".mp4").equals(dirToStore.getName())) {
                        Intent intent = new Intent();
                        // The read grant lets the target app open the content URI produced by
                        // FileProvider.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.whatsapp_share));
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoDetailsActivity.this,
                                getString(R.string.authority), dirToStore));
                        intent.setPackage(packageName);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            showToast("No App Found, Please install it.");
                        }
                    }
                } else {
                    // shareApp already holds this package, set by the click handler, so a grant
                    // resumes the download for this app.
                    if (hasStoragePermission()) {
                        downloadVideo(packageName);
                    } else {
                        requestStoragePermission();
                    }
                }
            } else {
                showToast(R.string.wait_video_download);
            }
        } else {
            showToast(R.string.install_app_first);
        }

    }

    /*Shares the downloaded video at the given path with WhatsApp*/
    public void shareToWhatsapp(String path) {
        try {
            // An ActivityNotFoundException, raised when the package can't receive the send,
            // becomes the install-first toast.
            startActivity(shareIntent(new File(path)).setPackage("com.whatsapp"));
        } catch (ActivityNotFoundException ex) {
            showToast(R.string.install_app_first);
        }
    }

    /*Shares the downloaded video through the system chooser*/
    public void shareFile(File file) {
        // The chooser lets the user pick any app that accepts a video send.
        startActivity(Intent.createChooser(shareIntent(file), "Share via"));
    }

    /*A send of the video file through the FileProvider*/
    public Intent shareIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.whatsapp_share));
        // The file must sit under a path configured for the provider named by R.string.authority,
        // otherwise getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.authority), file));
        return intent;
    }

    /*Download the video*/
    public final void downloadVideo(String application) {
        if (NetworkUtils.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

            // Only one download at a time is started from here. While any is active, only the wait
            // toast is shown.
            if (DownloadService.activeDownloads.size() == 0) {
                mADetailsLlProgress.setVisibility(View.VISIBLE);
                // The progress row is already visible at this point, so a repeat click for the
                // same id just adds the wait toast.
                if (DownloadService.isDownloading(String.valueOf(item.getId()))) {
                    showToast(getString(R.string.wait_video_download));
                } else {
                    // dirToStore is set to the target path before the file exists, which lets the
                    // share paths match it by name.
                    dirToStore = new File(rootFile, item.getTitle() + "_" + item.getId() + ".mp4");
                    // The download map is keyed by the full prefixed video URL, matching the URL
                    // passed to the player in onCreate.
                    if (DownloadService.getDownloadMap() != null && DownloadService.getDownloadMap().size() > 0) {
                        if (DownloadService.getDownloadMap().containsKey("http://videos.example/media/public" + item.getVideoUrl())) {
                            // Already in the map: the video is queued only when the map holds two
                            // or more entries.
                            if (DownloadService.getDownloadMap().size() >= 2) {
                                DownloadService.queueVideo(item);
                                showToast(getString(R.string.video_in_queue));
                            }
                        } else {
                            // Not in the map: addToQueue decides whether it was queued, and only
                            // then is the queue toast shown.
                            if (DownloadService.addToQueue(item)) {
                                mADetailsLlProgress.setVisibility(View.VISIBLE);
                                showToast(getString(R.string.video_in_queue));
                            }
                        }
                    }

                    // The service is started after any queue handling. The item and the target
                    // package (empty for a plain download) travel as extras, and an empty video
                    // URL stops this with an error toast.
                    if (!HostActivity.isEmpty(item.getVideoUrl())) {
                        downloadService.putExtra("video_details", item);
                        downloadService.putExtra("APPLICATION", application);
                        startService(downloadService);
                    } else {
                        showToast(getString(R.string.something_went_wrong));
                    }
                }
            } else {
                showToast(getString(R.string.wait_video_download));
            }
        } else {
            showToast(getString(R.string.no_internet_connection));
        }
    }
}
