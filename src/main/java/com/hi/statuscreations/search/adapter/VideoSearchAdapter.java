/*
 * Shows keywords in plain single-line rows and narrows them with filter. The caller's list is held
 * and edited in place. allItems is a snapshot taken in the constructor, so filter always searches
 * what the list held then, not later changes. Each filter call clears the caller's list, refills
 * it with matches in snapshot order and redraws.
 */
package com.hi.statuscreations.search.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.KeywordResponse;

/**
 * Keyword rows over the caller's own list. The adapter keeps a copy of the full list, so filter
 * can refill the caller's list with the keywords that match.
 */
public class VideoSearchAdapter extends RecyclerView.Adapter<VideoSearchAdapter.ViewHolder> {
    public ArrayList<KeywordResponse.Keyword> items;
    /**
     * Copy made once; entries added to the caller's list after construction are dropped by the
     * next filter.
     */
    public final ArrayList<KeywordResponse.Keyword> allItems;
    public Activity context;

    public VideoSearchAdapter(Activity context, ArrayList<KeywordResponse.Keyword> items) {
        this.context = context;
        this.items = items;
        allItems = new ArrayList<>(items);
    }

    /**
     * Shows the keywords that contain the lowercased query; an empty query shows them all.
     */
    public void filter(String query) {
        // Clears the caller's own list, so the caller sees the filtered contents too.
        items.clear();
        for (KeywordResponse.Keyword keyword : allItems) {
            // Only the keyword is lowercased, so the query must already be lowercase. "Love"
            // becomes "love" and matches "lov", but never "Lov". An empty query matches
            // everything. A null query throws NullPointerException.
            if (keyword.getKeyword().toLowerCase(Locale.getDefault()).contains(query))
                items.add(keyword);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 has a TextView as its root, which makes the cast hold.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(items.get(position).getKeyword());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
