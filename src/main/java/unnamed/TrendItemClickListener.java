/*
 * Opens SearchVideoActivity for a tapped suggestion row, passing that row's entry from the
 * activity's keywordResults list under "search_data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.search.SearchVideoActivity;
import com.hi.statuscreations.search.TrendSearchActivity;

/**
 * A tapped keyword opens the keyword search for it.
 */
public class TrendItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final TrendSearchActivity activity;

    public TrendItemClickListener(TrendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, SearchVideoActivity.class);
        // The row position is used directly as an index into activity.keywordResults, so that list
        // must line up with the rows the recycler shows.
        intent.putExtra("search_data", activity.keywordResults.get(position));
        activity.startActivity(intent);
    }
}
