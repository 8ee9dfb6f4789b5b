/*
 * Reacts to taps on the keyword list by starting a search, and offers the search routine the
 * screen's other listeners share.
 */
package unnamed;

import android.view.View;

import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * A tapped keyword becomes the screen's new search.
 */
public class SearchItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final SearchVideoActivity activity;

    public SearchItemClickListener(SearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes keywordList, so the adapter must show that list in order.
        search(activity, activity.keywordList.get(position));
    }

    /**
     * Puts the keyword in the field, keeps it as the screen's keyword (a resume searches it
     * again), loads its videos and shows the video list.
     */
    public static void search(SearchVideoActivity activity, KeywordResponse.Keyword keyword) {
        activity.mASearchEdtSearchKeyword.setText(keyword.getKeyword());
        // searchData is set before loading so a later resume searches the same keyword.
        activity.searchData = keyword;
        VideoSearchRequest request = new VideoSearchRequest();
        request.setKeyword(keyword.getKeyword());
        activity.loadVideos(request);
        // 0 shows the video list, the same value the focus listener uses when the field loses
        // focus.
        activity.toggleListVisibility(0);
    }
}
