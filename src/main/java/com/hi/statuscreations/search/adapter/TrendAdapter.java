/*
 * Binds video rows with a thumbnail, title and "category • N views" line over a list it holds by
 * reference. SearchVideoAdapter and RelatedVideoAdapter reuse it unchanged. The row layout must
 * contain the video-of-the-day label, which each holder hides once when it is made.
 */
package com.hi.statuscreations.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.statuscreations.R;

import java.util.ArrayList;

import unnamed.HostActivity;
import unnamed.VideoResponse;

/**
 * Video rows (thumbnail, title, category and views) over the caller's own list; the caller
 * notifies after changing it.
 */
public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.ViewHolder> {
    /**
     * Shared with the caller, never copied.
     */
    public ArrayList<VideoResponse.VideoItem> items;
    public Activity context;

    public TrendAdapter(Activity context, ArrayList<VideoResponse.VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_video_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoResponse.VideoItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The "%s" placeholders insert category and views as given, using the default locale; a
        // null prints as "null".
        holder.categoryAndViews.setText(String.format("%s \u2022 %s views", item.getCategory(), item.getViews()));
        // The thumbnail path is appended directly to the base URL, so it carries its own leading
        // slash.
        HostActivity.loadImage(context, holder.thumbnail, "http://videos.example/media/public" + item.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView categoryAndViews;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iVideo_ivThumbVideo);
            title = view.findViewById(R.id.iVideo_txtVideoTitle);
            categoryAndViews = view.findViewById(R.id.iVideo_txtCategoryAndViewCount);
            // Hidden once per holder because no bind ever shows it. If the layout lacked this id,
            // findViewById would return null and this line would throw.
            view.findViewById(R.id.iVideo_lblVideoOfTheDay).setVisibility(View.GONE);
        }
    }
}
