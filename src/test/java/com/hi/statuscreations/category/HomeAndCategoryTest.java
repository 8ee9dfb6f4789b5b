/*
 * Exercises the home list and the category screen of MainActivity against TestBackend, each test
 * starting from a reset backend and a home fragment that already holds its first ten videos. The
 * tests cover paging up to the server's total count, going offline while paging, network answers
 * that arrive for views that are gone, the round trip to the details screen that updates one row's
 * view count, and category and language rows that start a keyword search. TestBackend.waitFor is
 * used wherever a result arrives asynchronously, and the main looper is idled where only posted UI
 * work is left.
 */
package com.hi.statuscreations.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hi.statuscreations.R;
import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.search.SearchVideoActivity;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import retrofit2.Response;

import unnamed.CategoryLoadCallback;
import unnamed.CategoryResponse;
import unnamed.KeywordResponse;
import unnamed.VideoLoadCallback;
import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class HomeAndCategoryTest {
    MainActivity activity;
    HomeFragment home;

    @Before
    public void start() {
        TestBackend.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = activity.homeFragment;
        // Setup returns only after the first page has arrived, so every test can assume ten videos
        // in home.videos.
        TestBackend.waitFor(() -> home.videos.size() == 10);
    }

    /**
     * Reads a TextView of the bound row at that adapter position; findViewHolderForAdapterPosition
     * returns null for rows not laid out, so callers only ask for rows on screen.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A finger tap on a row, as RecyclerItemClickListener sees it. */
    static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands at the row's centre in the list's coordinates so the hit test picks that
        // child; a down and an up 50 ms apart form a single tap.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    long videoRequests() {
        // Counts video-list POSTs recorded by the test server, letting a test prove that a scroll
        // sent no further request.
        return TestBackend.server.requests.stream().filter(r -> r.startsWith("POST /status/api/videos")).count();
    }

    void scrollToEnd(int expected) {
        // Scrolling to the last row asks for the next page; the wait also requires that no null is
        // left in videos, so it ends only once the list holds real items.
        home.mFHomeRvHomeList.scrollToPosition(home.videos.size() - 1);
        TestBackend.waitFor(() -> !home.isLoading && home.videos.size() == expected && !home.videos.contains(null));
    }

    @Test
    public void homeShowsTheFirstPageAndTheFabFollowsScrolling() {
        // Sort 1 (latest first), in the server's order.
        int[] ids = {5, 12, 17, 3, 23, 10, 15, 21, 25, 7};
        for (int i = 0; i < ids.length; i++)
            assertEquals(ids[i], home.videos.get(i).getId());
        RecyclerView list = home.mFHomeRvHomeList;
        assertEquals("Love In The Rain", text(list, 0, R.id.iVideo_txtVideoTitle));
        assertEquals("Love \u2022 4410 views", text(list, 0, R.id.iVideo_txtCategoryAndViewCount));

        list.scrollBy(0, 600);
        assertTrue(home.mAVideoListFabHideShow.isOrWillBeHidden());
        list.scrollBy(0, -100);
        assertTrue(home.mAVideoListFabHideShow.isOrWillBeShown());
        home.mAVideoListFabHideShow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void pagingStopsAtTotalCountAndAnEmptyPageKeepsThePage() {
        // Two pages of ten give 20 rows, so page is 2 and index 19 is the last video of the second
        // page.
        scrollToEnd(20);
        assertEquals(2, home.page);
        assertEquals(16, home.videos.get(19).getId());
        // The server drops every video not shown: page 2 comes back empty, totalCount 20.
        JsonArray all = TestBackend.server.data.getAsJsonArray("videos");
        // Walks backwards so removing index i does not shift the entries still to be checked;
        // afterwards the server holds exactly the 20 shown videos.
        for (int i = all.size() - 1; i >= 0; i--) {
            int id = all.get(i).getAsJsonObject().get("id").getAsInt();
            if (home.videos.stream().noneMatch(v -> v.getId() == id))
                all.remove(i);
        }
        scrollToEnd(20);
        assertEquals(2, home.page);
        assertEquals(20, home.totalCount);
        assertEquals(View.VISIBLE, home.mErrorView.getVisibility());
        assertEquals("No video found", home.mErrorView.title.getText().toString());
        // Once the list size equals totalCount, scrolling back to the last row must not send
        // another video request.
        long sent = videoRequests();
        home.mFHomeRvHomeList.scrollBy(0, -300);
        home.mFHomeRvHomeList.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, videoRequests());
    }

    @Test
    public void offlinePagingResetsTheListAndRetryReloads() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Going offline before reaching the last first-page row makes the next page load fail; the
        // fragment then empties its list, sets page to 0 and offers retry.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.mFHomeRvHomeList.scrollToPosition(9);
        TestBackend.waitFor(() -> home.videos.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.videoAdapter.getItemCount());
        assertEquals(0, home.page);
        assertEquals(View.VISIBLE, home.mErrorView.retryButton.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        // Retry after restoring the network starts again from page 1.
        home.mErrorView.retryButton.performClick();
        TestBackend.waitFor(() -> home.videos.size() == 10);
        assertEquals(View.GONE, home.mErrorView.getVisibility());
        assertEquals(1, home.page);
    }

    @Test
    public void answersAfterTheViewsAreGoneAndAResortBeforeTheViewDoNothing() {
        // The fragment is removed before its callback gets a successful empty answer, and the
        // category callback gets a fragment that never had a view; the test passes only if neither
        // call throws.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        VideoResponse none = new VideoResponse();
        none.success = true;
        new VideoLoadCallback(home).onResponse(null, Response.success(none));
        new CategoryLoadCallback(new CategoryFragment()).onResponse(null, Response.success(new CategoryResponse()));
        HomeFragment fresh = new HomeFragment();
        // resetList on a fragment that was never attached leaves its videos empty.
        fresh.resetList(0);
        assertEquals(0, fresh.videos.size());
    }

    @Test
    public void aTapOpensDetailsAndTheReturnUpdatesThatRowsViews() {
        RecyclerView list = home.mFHomeRvHomeList;
        // Row 1 holds video 12, so the details intent carries that item and position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, ((VideoResponse.VideoItem) intent.getSerializableExtra("pass_video_data")).getId());
        assertEquals(1, intent.getIntExtra("VIDEO_POSITION", -1));

        // The returned POS and VIDEOPOS extras update row 1 only; row 0 keeps its count of 4410.
        shadowOf(activity).receiveResult(intent, 2, new Intent().putExtra("POS", 1).putExtra("VIDEOPOS", "456"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sad \u2022 456 views", text(list, 1, R.id.iVideo_txtCategoryAndViewCount));
        assertEquals("4410", home.videos.get(0).getViews());
    }

    @Test
    public void categoriesAndLanguagesFromTheServerOpenTheirVideos() {
        // Clearing these static lists makes the category fragment fetch categories and languages
        // from the server instead of reusing what the lists already held.
        MainActivity.categories.clear();
        MainActivity.languages.clear();
        ((BottomNavigationView) activity.findViewById(R.id.aMain_bnvNavigation)).setSelectedItemId(R.id.nav_category);
        CategoryFragment fragment = activity.categoryFragment;
        // The language list exists only once the fragment's view is created, so the wait checks
        // for null first and then for four laid-out language rows.
        TestBackend.waitFor(() -> fragment.mFCategoryRvLanguage != null && fragment.mFCategoryRvLanguage.getChildCount() == 4);
        assertTrue(home.isHidden());
        assertEquals(5, fragment.categoryAdapter.getItemCount());
        assertEquals("Sad", text(fragment.mFCategoryRvCategory, 1, R.id.iCategory_txtName));

        // Row 1 of the category list is Sad; its keyword travels in search_data to the search
        // screen, and language row 2 does the same for Tamil.
        tap(fragment.mFCategoryRvCategory, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sad", ((KeywordResponse.Keyword) intent.getSerializableExtra("search_data")).getKeyword());
        tap(fragment.mFCategoryRvLanguage, 2);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Tamil", ((KeywordResponse.Keyword) intent.getSerializableExtra("search_data")).getKeyword());
    }
}
