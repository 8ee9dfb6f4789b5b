/*
 * Base activity holding what subclasses share: onCreate sets up analytics and a VideoApi, and
 * onDestroy frees whichever ad was made. Instance helpers cover the toolbar, snackbars, toasts,
 * the keyboard, starting activities and the store page. Static helpers give one app-wide Picasso,
 * image loading, an installed-app check and a list fade-in. Subclasses must call super.onCreate
 * before using apiService.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hi.statuscreations.R;
import com.squareup.picasso.Picasso;

/**
 * Base of the app's activities: analytics, the API, ads, messages and small view helpers.
 */
public class HostActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Null until onCreate runs.
     */
    public VideoApi apiService;
    /**
     * Set only by loadBannerAd; null until then, which onDestroy checks.
     */
    public AdView bannerAd;
    /**
     * Set only by showInterstitialAd; null until then, which onDestroy checks.
     */
    public InterstitialAd interstitialAd;
    public static Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        apiService = ApiFactory.create();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back, so it returns to the previous screen.
        onBackPressed();
        return true;
    }

    public void showMessage(String message) {
        // android.R.id.content is the root of the activity's content, so the snackbar anchors to
        // the whole screen.
        showSnackbar(findViewById(android.R.id.content), message);
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    public void displayMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * The app's page in the store app, or the store's web page when no store app is there.
     */
    public void openStorePage() {
        try {
            // With no app for the market URI, startActivity throws ActivityNotFoundException and
            // the catch opens the web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void loadBannerAd(int containerViewId) {
        // The container must be a ViewGroup for the cast below.
        bannerAd = new AdView(this, getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) findViewById(containerViewId)).addView(bannerAd);
        bannerAd.loadAd();
    }

    public void showInterstitialAd() {
        // Destroys the earlier ad before making a new one, so only one is held.
        if (interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ad));
        interstitialAd.loadAd();
        if (interstitialAd.isAdLoaded())
            interstitialAd.show();
    }

    /**
     * One image loader for the whole app, made on first use.
     */
    public static synchronized Picasso picasso(Context context) {
        if (picasso == null)
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        return picasso;
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        // The placeholder shows while loading and the error image if the load fails; into cancels
        // any earlier request for the same ImageView.
        picasso(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isEmpty(String text) {
        // True for null and for a zero-length string.
        return TextUtils.isEmpty(text);
    }

    public static void animateList(RecyclerView recyclerView) {
        runLayoutAnimation(recyclerView);
    }

    /**
     * Fades the rows in one after another on the next layout.
     */
    public static void runLayoutAnimation(RecyclerView recyclerView) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        // The controller's 0.15 delay is a fraction of the 300 ms duration, so each row starts 45
        // ms after the one before.
        recyclerView.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
        // notifyDataSetChanged forces a new layout, on which the scheduled animation runs; with no
        // adapter it waits for the next layout.
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
