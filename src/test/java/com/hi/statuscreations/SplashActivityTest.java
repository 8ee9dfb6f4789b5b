/*
 * Robolectric tests for the splash screen. The normal start reports the push player id to the
 * server and opens MainActivity after a delay. The other tests cover a denied storage permission,
 * no network and a server error, each shown in a snackbar. The helpers launch the activity, read
 * snackbar views after running pending looper work, and check that MainActivity was started and
 * the splash is finishing.
 */
package com.hi.statuscreations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.hi.statuscreations.category.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;
import unnamed.PushManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    StubServer server;

    @Before
    public void setUp() {
        // reset clears the player ids and the request log, which the assertions below count.
        server = TestBackend.reset();
    }

    static SplashActivity launch(boolean permission) {
        // Granting before setup means the activity finds the permission already held.
        // launch(false) leaves it missing, so the activity must ask for it.
        if (permission)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static TextView snackbar(SplashActivity activity, int id) {
        // The snackbar is shown through posted work, so the looper is idled before findViewById
        // can find its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    static void assertMainOpened(SplashActivity activity) {
        // getNextStartedActivity consumes the recorded intent, so a second call returns the next
        // one or null.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startReportsPushIdAndOpensMainAfterThreeSeconds() {
        SplashActivity activity = launch(true);
        // The id is sent by a background call, so the test waits for it before advancing the fake
        // clock.
        TestBackend.waitFor(() -> server.playerIds.contains(PushManager.playerId));
        // 2900 ms and then 100 ms bracket the 3 s delay. Nothing has started just before it, and
        // Main has started right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertMainOpened(activity);
    }

    @Test
    public void askedPermissionDenialShowsMessageGrantOpensMain() {
        SplashActivity activity = launch(false);
        // The request code the activity used is checked and then reused in the results below.
        assertEquals(105, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial keeps the splash open and shows the enable-permission text. The same request
        // answered with a grant then opens Main.
        activity.onRequestPermissionsResult(105, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.enable_permission),
                snackbar(activity, android.support.design.R.id.snackbar_text).getText().toString());
        activity.onRequestPermissionsResult(105, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertMainOpened(activity);
    }

    @Test
    public void offlineRetrySendsTheIdOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, the activity starts offline and shows the no-internet message.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity activity = launch(true);
        assertEquals(activity.getString(R.string.error_network_no_internet),
                snackbar(activity, android.support.design.R.id.snackbar_text).getText().toString());
        // The saved network is restored before retry is pressed, so the retried call can go
        // through and the id must then reach the server.
        shadowOf(manager).setActiveNetworkInfo(online);
        snackbar(activity, android.support.design.R.id.snackbar_action).performClick();
        TestBackend.waitFor(() -> server.playerIds.contains(PushManager.playerId));
    }

    @Test
    public void serverErrorShowsItsMessageAndRetryResends() {
        // An empty player id makes the server answer with its own error message, which the
        // snackbar shows.
        PushManager.playerId = "";
        SplashActivity activity = launch(true);
        TestBackend.waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("No player id", snackbar(activity, android.support.design.R.id.snackbar_text).getText().toString());
        snackbar(activity, android.support.design.R.id.snackbar_action).performClick();
        // Exactly two register requests are expected: the first from launch and the second from
        // pressing retry.
        TestBackend.waitFor(() -> server.requests.stream().filter(r -> r.startsWith("POST /status/api/register")).count() == 2);
    }
}
