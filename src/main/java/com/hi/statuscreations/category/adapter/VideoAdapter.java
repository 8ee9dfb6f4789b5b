/*
 * Backs the home feed's RecyclerView with the fragment's own list, in which a null entry marks the
 * loading row. Paging works by appending the null while a page loads and removing it with
 * removeLoadingItem. The next page then goes in with addVideos. getItemViewType turns null into
 * TYPE_LOADING, which onCreateViewHolder builds in code as a centered spinner; every other entry
 * inflates a video row. Row clicks go to the given listener when there is one, or else to
 * fragment.openVideo.
 */
package com.hi.statuscreations.category.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hi.statuscreations.R;
import com.hi.statuscreations.category.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HostActivity;
import unnamed.RecyclerItemClickListener;
import unnamed.VideoResponse;

/**
 * Rows of the home feed over the fragment's own list. A null entry is the loading row shown at the
 * end while the next page loads. A tap goes to the given listener, or to fragment.openVideo when
 * there is none.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * View type ids; they only need to differ from each other.
     */
    public static final int TYPE_VIDEO = 0, TYPE_LOADING = 1;
    public final FragmentActivity activity;
    /**
     * The same list object the fragment holds; the adapter never copies it.
     */
    public final ArrayList<VideoResponse.VideoItem> videos;
    public final HomeFragment fragment;
    public final RecyclerItemClickListener.OnItemClickListener listener;

    public VideoAdapter(FragmentActivity activity, ArrayList<VideoResponse.VideoItem> videos, HomeFragment fragment,
                        RecyclerItemClickListener.OnItemClickListener listener) {
        this.activity = activity;
        this.videos = videos;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Appends after whatever is already there and redraws everything. A loading null still at the
     * end would end up in the middle, so removeLoadingItem must run first.
     */
    public void addVideos(List<VideoResponse.VideoItem> items) {
        videos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry only when it is null. For 11 entries with null at index 10, it
     * removes index 10 and notifies position 10. On an empty list last is -1 and nothing happens.
     */
    public void removeLoadingItem() {
        int last = videos.size() - 1;
        if (last >= 0 && videos.get(last) == null) {
            videos.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? TYPE_LOADING : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The loading row is a full-width frame holding a centered ProgressBar, built in code.
        if (viewType == TYPE_LOADING) {
            FrameLayout frame = new FrameLayout(activity);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new ViewHolder(frame);
        }
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_video_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoResponse.VideoItem item = videos.get(position);
        // The loading holder has no text fields, so null entries are not bound.
        if (item == null)
            return;
        holder.title.setText(item.getTitle());
        holder.details.setText(item.getCategory() + " \u2022 " + item.getViews() + " views");
        holder.language.setText(item.getLanguage());
        // The video-of-the-day label is hidden on every bind, so recycled rows never show it.
        holder.videoOfTheDay.setVisibility(View.GONE);
        HostActivity.loadImage(activity, holder.thumbnail, "http://videos.example/media/public" + item.getThumbnail(),
                R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public TextView title, details, language, videoOfTheDay;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iVideo_ivThumbVideo);
            title = view.findViewById(R.id.iVideo_txtVideoTitle);
            details = view.findViewById(R.id.iVideo_txtCategoryAndViewCount);
            language = view.findViewById(R.id.iVideo_txtLanguageTitle);
            videoOfTheDay = view.findViewById(R.id.iVideo_lblVideoOfTheDay);
            // findViewById on the loading frame finds nothing, so title is null there. Only video
            // rows get the click listener.
            if (title != null)
                view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row was removed or its data changed and is not yet laid out;
            // such clicks are dropped.
            if (position == RecyclerView.NO_POSITION)
                return;
            // The listener takes precedence; openVideo is used only when the adapter was built
            // without one.
            if (listener != null)
                listener.onItemClick(view, position);
            else
                fragment.openVideo(position);
        }
    }
}
