/*
 * Builds the language chips entirely in code, with no layout file. Each chip is a TextView with
 * margins and padding scaled from 8dp, a primary-colour background and white text.
 * onBindViewHolder only sets the name from the caller's shared list. Taps are handled outside the
 * adapter.
 */
package com.hi.statuscreations.category.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.statuscreations.R;

import java.util.ArrayList;

import unnamed.CategoryResponse;

/**
 * The horizontal strip of language chips. Taps are caught by the fragment's
 * RecyclerItemClickListener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * Held by reference; the caller notifies after changing it.
     */
    public final ArrayList<CategoryResponse.Language> languages;

    public LanguageAdapter(FragmentActivity activity, ArrayList<CategoryResponse.Language> languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(activity);
        // Converts 8dp to pixels, truncating. At density 2.0 padding is 16, giving margins of 8
        // left and right and 16 top and bottom, and inner padding of 32 horizontal and 16
        // vertical.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        // RecyclerView's own params type, so the chip keeps the margins set on it.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding, padding / 2, padding);
        chip.setLayoutParams(params);
        chip.setPadding(2 * padding, padding, 2 * padding, padding);
        chip.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_primary));
        chip.setTextColor(ContextCompat.getColor(activity, R.color.white));
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(languages.get(position).getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        /**
         * The chip itself is the row, so the holder needs no lookups.
         */
        public ViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
