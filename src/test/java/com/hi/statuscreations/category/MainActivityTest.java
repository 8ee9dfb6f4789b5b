/*
 * Checks MainActivity's toolbar menu and its overflow bottom sheet against a reset TestBackend,
 * with the home list's first page already loaded by setup. choose opens the sheet, clicks one of
 * its six rows and returns the activity that row started. The sort test walks the sort dialog
 * through three choices, checking the stored preference and the reloaded list each time, and the
 * other test follows the remaining rows to their intents, including the web fallback when the
 * market intent cannot start.
 */
package com.hi.statuscreations.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hi.statuscreations.MoreAppActivity;
import com.hi.statuscreations.PrivacyPolicyActivity;
import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.search.TrendSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BottomSheet;
import unnamed.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        TestBackend.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.homeFragment.videos.size() == 10);
    }

    /** Opens the overflow's bottom sheet and taps the item with that id (items are listed 1 to 6). */
    Intent choose(int id) {
        shadowOf(activity).clickMenuItem(R.id.main_more);
        // The latest dialog is the sheet just opened by the menu click; rows are zero-based
        // children, so id 1 is child 0.
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        sheet.list.getChildAt(id - 1).performClick();
        // Idling runs the sheet's posted dismissal, which the next assert relies on.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeFirstAndSortChoiceStoredAndReloadsTheList() {
        assertTrue(activity.homeFragment.isVisible());
        assertEquals("Love In The Rain", activity.homeFragment.videos.get(0).getTitle());
        // dialog index -> stored sort (0 most viewed, 1 latest, 2 title) -> first video in the server's order
        Object[][] cases = {{1, 0, "Funny Friends Moments"}, {2, 2, "Alone Again"}, {0, 1, "Love In The Rain"}};
        // The dialog preselects the last confirmed row: 0 at first, then each case's dialog index.
        int shownIndex = 0;
        for (Object[] c : cases) {
            choose(1);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(shownIndex, dialog.selectedIndex);
            // Clicking a row only checks it; the positive button confirms, stores the sort and
            // reloads the list.
            dialog.list.getChildAt((int) c[0]).performClick();
            assertTrue(((RadioButton) dialog.list.getChildAt((int) c[0])).isChecked());
            dialog.positiveButton.performClick();
            assertEquals(c[1], PreferenceUtils.getInt(activity, "video_details", "select_sort", -1));
            // The reload is done once ten videos are back and the first title matches the new
            // sort.
            TestBackend.waitFor(() -> activity.homeFragment.videos.size() == 10
                    && activity.homeFragment.videos.get(0).getTitle().equals(c[2]));
            shownIndex = (int) c[0];
        }
    }

    @Test
    public void otherMenuItemsReachTheirScreensAndIntents() {
        shadowOf(activity).clickMenuItem(R.id.main_search);
        assertEquals(TrendSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent chooser = choose(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The chooser wraps a SENDTO intent whose data carries the configured mail address as its
        // scheme-specific part.
        assertEquals(activity.getString(R.string.email_id_for_mail), mail.getData().getSchemeSpecificPart());

        assertEquals("market://details?id=com.hi.statuscreations", choose(3).getData().toString());
        // No store app: the store's web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.hi.statuscreations"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), choose(3).getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The last three rows give a plain-text share, the privacy policy screen and the more-apps
        // screen.
        Intent share = choose(4);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_description), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(PrivacyPolicyActivity.class.getName(), choose(5).getComponent().getClassName());
        assertEquals(MoreAppActivity.class.getName(), choose(6).getComponent().getClassName());
    }
}
