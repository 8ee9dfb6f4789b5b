/*
 * Item click listener for the category list. The tapped position indexes the static
 * MainActivity.categories list, and that category's name, wrapped in a Keyword, goes to
 * SearchVideoActivity under search_data. Row positions must therefore match that list's order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hi.statuscreations.category.CategoryFragment;
import com.hi.statuscreations.category.MainActivity;
import com.hi.statuscreations.search.SearchVideoActivity;

/**
 * A tapped category opens the search screen with the category's name as the keyword.
 */
public class CategoryClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), SearchVideoActivity.class);
        intent.putExtra("search_data", new KeywordResponse.Keyword(MainActivity.categories.get(position).getName()));
        fragment.startActivity(intent);
    }
}
