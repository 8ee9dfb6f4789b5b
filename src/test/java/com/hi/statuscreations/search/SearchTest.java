/*
 * Drives the two search screens against a reset TestBackend. TrendSearchActivity shows trending
 * videos and server keywords, filters the keywords as text is typed and opens either a keyword
 * search or video details. SearchVideoActivity posts a keyword search and shows its videos, with
 * focus and typing switching to the keyword list. The helpers send taps as raw touch events, map
 * lists to their strings and read which screen was started with which extra; the last two tests
 * cover VideoSearchAdapter.filter alone and the toast for a search with no results.
 */
package com.hi.statuscreations.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hi.statuscreations.TestBackend;
import com.hi.statuscreations.search.adapter.VideoSearchAdapter;
import com.hi.statuscreations.videodetails.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.KeywordResponse;
import unnamed.VideoResponse;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void start() {
        TestBackend.reset();
    }

    static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // This tap touches 5 px inside the row's top-left corner, which is enough for the list's
        // hit test to pick that row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<String> words(List<KeywordResponse.Keyword> list) {
        return list.stream().map(KeywordResponse.Keyword::getKeyword).collect(Collectors.toList());
    }

    static List<String> titles(List<VideoResponse.VideoItem> list) {
        return list.stream().map(VideoResponse.VideoItem::getTitle).collect(Collectors.toList());
    }

    /**
     * Checks the started screen's class and returns the keyword or the video title from the extra,
     * whichever type it holds; any other extra type fails with a ClassCastException.
     */
    static String started(android.app.Activity activity, Class<?> target, String extra) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        Object data = intent.getSerializableExtra(extra);
        return data instanceof KeywordResponse.Keyword ? ((KeywordResponse.Keyword) data).getKeyword()
                : ((VideoResponse.VideoItem) data).getTitle();
    }

    @Test
    public void trendSearchShowsTrendingAndKeywordsTypingFiltersAndOpensSearches() {
        TrendSearchActivity a = Robolectric.buildActivity(TrendSearchActivity.class).setup().get();
        TestBackend.waitFor(() -> a.keywordAdapter != null);
        // The server's ten most viewed videos, then its keywords.
        assertEquals(Arrays.asList("Funny Friends Moments", "Never Give Up", "Heart Touching Love"), titles(a.trendingVideos.subList(0, 3)));
        assertEquals(10, a.trendingVideos.size());
        assertEquals(10, a.keywordResults.size());
        TestBackend.waitFor(() -> a.mASearchRvTrendList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Funny Friends Moments", ((TextView) a.mASearchRvTrendList.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(com.hi.statuscreations.R.id.iVideo_txtVideoTitle)).getText().toString());

        // Matching ignores case, so MO keeps morning and motivation; the keyword list replaces the
        // trending list while there is text.
        a.mASearchEdtSearchKeyword.setText("MO");
        assertEquals(Arrays.asList("morning", "motivation"), words(a.keywordResults));
        assertEquals(View.VISIBLE, a.mASearchRvSearchList.getVisibility());
        assertEquals(View.GONE, a.mASearchRvTrendList.getVisibility());
        TestBackend.waitFor(() -> a.mASearchRvSearchList.findViewHolderForAdapterPosition(1) != null);
        tap(a.mASearchRvSearchList, 1);
        assertEquals("motivation", started(a, SearchVideoActivity.class, "search_data"));

        // Clearing the text brings the trending list back, and a search action on empty text
        // starts nothing.
        a.mASearchEdtSearchKeyword.setText("");
        assertEquals(View.GONE, a.mASearchRvSearchList.getVisibility());
        assertEquals(View.VISIBLE, a.mASearchRvTrendList.getVisibility());
        a.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Trending row 1 is the second most viewed video.
        tap(a.mASearchRvTrendList, 1);
        assertEquals("Never Give Up", started(a, VideoDetailsActivity.class, "pass_video_data"));

        a.mASearchEdtSearchKeyword.setText("Rain");
        a.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Rain", started(a, SearchVideoActivity.class, "search_data"));
    }

    SearchVideoActivity open(String keyword) {
        // Starts the search screen with a keyword extra, the way the trend and category screens
        // start it, and waits for its adapter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class)
                .putExtra("search_data", new KeywordResponse.Keyword(keyword));
        SearchVideoActivity a = Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> a.videoAdapter != null);
        return a;
    }

    /** Waits until the server was asked for the keyword and its answer is shown. */
    static void searched(SearchVideoActivity a, String keyword, String... expected) {
        // The request is matched by its exact recorded form, method, path and JSON body, so any
        // change in the body's shape keeps this wait from ending.
        TestBackend.waitFor(() -> TestBackend.server.requests.contains("POST /status/api/search {\"keyword\":\"" + keyword + "\"}")
                && titles(a.videoList).equals(Arrays.asList(expected)));
        assertEquals(View.VISIBLE, a.mASearchRvVideoList.getVisibility());
        assertEquals(View.GONE, a.mASearchRvSearchList.getVisibility());
    }

    @Test
    public void keywordSearchShowsTheServersVideosSearchesAgainAndOpensDetails() {
        SearchVideoActivity a = open("rain");
        searched(a, "rain", "Rain Love Status", "Love In The Rain", "Tears Of Rain");
        assertEquals("rain", a.mASearchEdtSearchKeyword.getText().toString());

        // The field's focus shows the keywords; typing filters them; a tapped keyword is a new search.
        a.mASearchEdtSearchKeyword.requestFocus();
        a.mASearchEdtSearchKeyword.setText("SA");
        // SA keeps only sad; tapping it copies the keyword into the field and searches again.
        assertEquals(Arrays.asList("sad"), words(a.keywordList));
        assertEquals(View.VISIBLE, a.mASearchRvSearchList.getVisibility());
        TestBackend.waitFor(() -> a.mASearchRvSearchList.findViewHolderForAdapterPosition(0) != null);
        tap(a.mASearchRvSearchList, 0);
        assertEquals("sad", a.mASearchEdtSearchKeyword.getText().toString());
        searched(a, "sad", "Broken Heart Sad Song", "Alone Again", "Missing You Sad", "Tears Of Rain", "Sad Goodbye", "Lonely Night");

        // A search action on typed text searches again within the same screen.
        a.mASearchEdtSearchKeyword.setText("Punjabi");
        a.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        searched(a, "Punjabi", "Heart Touching Love", "Tears Of Rain", "Funny Dance Status", "Gurbani Shabad", "Hard Work Status");
        TestBackend.waitFor(() -> a.mASearchRvVideoList.findViewHolderForAdapterPosition(1) != null);
        tap(a.mASearchRvVideoList, 1);
        assertEquals("Tears Of Rain", started(a, VideoDetailsActivity.class, "pass_video_data"));
    }

    @Test
    public void filterKeepsTheKeywordsContainingTheQuery() {
        ArrayList<KeywordResponse.Keyword> list = new ArrayList<>();
        for (String word : new String[]{"Love", "sad", "lovely rain"})
            list.add(new KeywordResponse.Keyword(word));
        VideoSearchAdapter adapter = new VideoSearchAdapter(null, list);
        // filter rewrites the list given to the constructor: love keeps Love and lovely rain
        // regardless of case, x leaves nothing, and an empty query restores all three in their
        // first order.
        adapter.filter("love");
        assertEquals(Arrays.asList("Love", "lovely rain"), words(list));
        adapter.filter("x");
        assertEquals(0, adapter.getItemCount());
        adapter.filter("");
        assertEquals(Arrays.asList("Love", "sad", "lovely rain"), words(list));
    }

    @Test
    public void anEmptyAnswerSaysNoDataFound() {
        SearchVideoActivity a = open("nothing like this");
        // A search with no results leaves the adapter empty; the wait ends once that toast is the
        // latest one shown.
        TestBackend.waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.videoAdapter.getItemCount());
    }
}
