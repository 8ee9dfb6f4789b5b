/*
 * Shows one row per file in the activity's list, setting the file name and a click listener bound
 * to that file. The list is shared with the activity.
 */
package com.hi.statuscreations.local;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.statuscreations.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.DownloadedFileClickListener;

/**
 * One row per downloaded file, showing its name.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    public ArrayList<File> files;
    public Activity context;

    public DownloadAdapter(Activity context, ArrayList<File> files) {
        this.files = files;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(files.get(position).getName());
        // A new listener is set on every bind. A recycled row then opens the file now at this
        // position, not the one it showed before.
        holder.itemView.setOnClickListener(new DownloadedFileClickListener(context, files.get(position)));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.iDownload_txtName);
        }
    }
}
