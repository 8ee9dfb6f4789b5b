/*
 * Feeds a RecyclerView from one mixed list where every fourth position, starting at 0, holds a
 * ready-made Facebook banner AdView and every other position holds a video item. getItemViewType
 * picks 1 or 0 from the position alone, and onCreateViewHolder inflates a banner container or a
 * video row to match. onBindViewHolder then either moves the AdView into the container, or fills
 * the row and attaches click listeners to the remove label and the thumbnail. The list and the
 * activity passed to the constructor are held by reference, so the caller and the adapter share
 * them.
 */
package com.hi.statuscreations.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hi.statuscreations.R;

import java.util.ArrayList;

import unnamed.HostActivity;
import unnamed.ThumbnailClickListener;
import unnamed.VideoClickListener;
import unnamed.VideoResponse;

public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position alone decides how each entry is cast, so the caller must put an AdView at positions
     * 0, 4, 8, ... and a VideoResponse.VideoItem everywhere else; any other arrangement throws
     * ClassCastException while binding.
     */
    public ArrayList<Object> items;
    public Activity context;

    public WatchHistoryAdapter(Activity context, ArrayList<Object> data) {
        this.items = data;
        this.context = context;
    }

    public class BannerAdViewHolder extends RecyclerView.ViewHolder{

        public BannerAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Recomputed from position rather than read from holder; it gives the same value because
        // onCreateViewHolder built the holder from this same method.
        int viewType = getItemViewType(position);
        if (viewType != 0){
            if (viewType==1) {
                BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) holder;
                com.facebook.ads.AdView facebookBannerAdNew = (com.facebook.ads.AdView) items.get(position);
                ViewGroup adHolder = (ViewGroup) bannerAdViewHolder.itemView;
                // Remove all views from viewHolder
                if (adHolder.getChildCount() > 0)
                    adHolder.removeAllViews();
                // An AdView can have only one parent, and the same instance may still sit in
                // another recycled holder's container; addView would throw if it were not detached
                // first.
                if (facebookBannerAdNew.getParent() != null)
                    ((ViewGroup) facebookBannerAdNew.getParent()).removeView(facebookBannerAdNew);
                adHolder.addView(facebookBannerAdNew);
            }
        }else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final VideoResponse.VideoItem item = (VideoResponse.VideoItem) items.get(position);
            viewHolder.mIVideoTxtVideoTitle.setText(item.getTitle());
            // Category/view count and the "video of the day" label are always hidden in this list,
            // and the language label is reused to show the remove text.
            viewHolder.mIVideoTxtCategoryAndViewCount.setVisibility(View.GONE);
            viewHolder.mIVideoTxtLanguageTitle.setText(R.string.remove);
            viewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            Activity context = WatchHistoryAdapter.getActivity(WatchHistoryAdapter.this);
            // The thumbnail value is appended straight to a fixed base URL, so it is expected to
            // begin with a path; the placeholder drawable is passed for both the loading and the
            // error image.
            HostActivity.loadImage(context, viewHolder.mIVideoIvThumbVideo, "http://videoapp.example/status/public" + item.getThumbnail(), R.drawable.image_placeholder, R.drawable.image_placeholder);
            viewHolder.mIVideoTxtLanguageTitle.setOnClickListener(new VideoClickListener(this, item));
            viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new ThumbnailClickListener(this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Any nonzero type gets the banner layout, though getItemViewType only returns 0 or 1.
        if (viewType != 0){
            view = LayoutInflater.from(WatchHistoryAdapter.getActivity(WatchHistoryAdapter.this)).inflate(R.layout.banner_ads,parent,false);
            viewHolder = new BannerAdViewHolder(view);
        }else {
            view = LayoutInflater.from(WatchHistoryAdapter.getActivity(WatchHistoryAdapter.this)).inflate(R.layout.list_item_video_new, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }
    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives 1 (banner), positions 1 to 3 give 0 (video), and position
        // 4 gives 1 again.
        return position%4==0? 1 : 0;
    }

    /**
     * Static accessor for the stored activity, used here for inflation and image loading.
     */
    public static Activity getActivity(WatchHistoryAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for one video row; ButterKnife.bind fills the annotated fields through the generated
     * binding class, so they are non-null once construction finishes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iVideo_ivThumbVideo)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.iVideo_lblVideoOfTheDay)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.iVideo_txtVideoTitle)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.iVideo_txtLanguageTitle)
        public TextView mIVideoTxtLanguageTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
