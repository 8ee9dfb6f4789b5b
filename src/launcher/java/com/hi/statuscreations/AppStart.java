/*
 * Drives the whole app inside a Robolectric test the way a device would. launch goes through these
 * steps in order: it starts TestBackend, grants storage permission, builds SplashActivity,
 * advances the main looper three seconds, builds MainActivity from the intent the splash started,
 * and waits for the home feed. show captures each screen. It prints every visible non-empty text
 * through the recursive printTexts, then draws the decor view into a bitmap and writes a PNG.
 * MainActivity is returned so other tests can continue from the loaded main screen.
 */
package com.hi.statuscreations;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.statuscreations.category.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric hosts the app as Android would. This does the host's part only:
 * starts the backend stand-in and points the app at it through the HTTP proxy setting, grants the
 * storage permission, launches the launcher activity, lets its three seconds pass, brings up the
 * activity it starts, and prints the texts and writes a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Calls launch only for its side effects; the returned activity is dropped.
        launch();
    }

    /** Runs the app from its launcher to the main screen with the home feed loaded. */
    public static MainActivity launch() throws Exception {
        // Started before any activity exists, so the app's first requests already reach
        // TestBackend.
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        // Robolectric holds posted and delayed main-thread work until the looper is advanced.
        // Idling three seconds runs whatever the splash scheduled within that time, which is what
        // makes it start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records the started intent without launching anything. The next screen must
        // be built by hand from this intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built with the splash's own intent, so MainActivity sees the same extras it would get on
        // a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Blocks until homeFragment's list holds at least one entry, so the main screenshot shows
        // a loaded feed.
        TestBackend.waitFor(() -> main.homeFragment.videos.size() > 0);
        show("main", main);
        return main;
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // The decor view must already be laid out. Bitmap.createBitmap throws on a zero width or
        // height, so show only works on activities that went through setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the test's working directory.
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; a file of the same name is overwritten.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view stops the walk, so its
     * whole subtree is skipped even when children are marked visible. Any TextView subclass,
     * Buttons included, prints its text.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
