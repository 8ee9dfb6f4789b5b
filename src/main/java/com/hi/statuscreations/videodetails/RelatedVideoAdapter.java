package com.hi.statuscreations.videodetails;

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
 * Rows of the related videos on the details screen. Taps are handled by the list's
 * RecyclerItemClickListener, so the rows set no listeners.
 */
public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.ViewHolder> {
    public VideoDetailsActivity activity;
    public ArrayList<VideoResponse.VideoItem> videos;

    public RelatedVideoAdapter(VideoDetailsActivity activity, ArrayList<VideoResponse.VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_video_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoResponse.VideoItem item = videos.get(position);
        holder.title.setText(item.getTitle());
        holder.categoryAndViews.setText(String.format("%s • %s views", item.getCategory(), item.getViews()));
        holder.language.setText(item.getLanguage());
        holder.videoOfTheDay.setVisibility(View.GONE);
        HostActivity.loadImage(activity, holder.thumbnail, "http://videos.example/media/public" + item.getThumbnail(),
                R.drawable.image_placeholder, R.drawable.image_placeholder);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView videoOfTheDay, title, categoryAndViews, language;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iVideo_ivThumbVideo);
            videoOfTheDay = view.findViewById(R.id.iVideo_lblVideoOfTheDay);
            title = view.findViewById(R.id.iVideo_txtVideoTitle);
            categoryAndViews = view.findViewById(R.id.iVideo_txtCategoryAndViewCount);
            language = view.findViewById(R.id.iVideo_txtLanguageTitle);
        }
    }
}
