/*
 * Binds each entry of the caller's category list to a grid cell with a name and a remote image.
 * The list is kept by reference and not copied. When the caller changes it, the caller must notify
 * the adapter before the grid reflects the change. Cell taps are not handled here.
 */
package com.hi.statuscreations.category.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.statuscreations.R;

import java.util.ArrayList;

import unnamed.CategoryResponse;
import unnamed.HostActivity;

/**
 * Grid cells of the category screen: the category's image and name. Taps are caught by the
 * fragment's RecyclerItemClickListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * Shared with the caller; the count and the bound cells always come straight from this list.
     */
    public final ArrayList<CategoryResponse.Category> categories;

    public CategoryAdapter(FragmentActivity activity, ArrayList<CategoryResponse.Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; passing parent
        // still gives the cell its layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryResponse.Category category = categories.get(position);
        holder.name.setText(category.getName());
        // The image path is appended directly to the base URL, so it must carry its own leading
        // slash. The same drawable is passed for both image arguments.
        HostActivity.loadImage(activity, holder.image, "http://videos.example/media/public" + category.getImage(),
                R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iCategory_ivImage);
            name = view.findViewById(R.id.iCategory_txtName);
        }
    }
}
