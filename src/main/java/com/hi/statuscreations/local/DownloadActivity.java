/*
 * Lists the .mp4 files found in a folder named after the app under the external storage root. The
 * files are sorted by last-modified time, newest first. The list is read once in onCreate, so
 * files added while the screen is open do not appear. The empty message shows when no file
 * matched. DownloadAdapter receives the same list.
 */
package com.hi.statuscreations.local;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hi.statuscreations.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.HostActivity;

/**
 * The videos downloaded into the app's folder, newest first; a tap plays one.
 */
public class DownloadActivity extends HostActivity {
    public RecyclerView recyclerView;
    public ArrayList<File> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setupToolbar((Toolbar) findViewById(R.id.aDownload_toolbar), getString(R.string.downloads_title));
        recyclerView = findViewById(R.id.aDownload_rvFiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // listFiles returns null when the folder does not exist or cannot be read. The null check
        // below treats that as an empty folder.
        File[] list = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (list != null) {
            for (File file : list) {
                // The suffix check is case-sensitive, so a file ending in ".MP4" is left out.
                if (file.isFile() && file.getName().endsWith(".mp4"))
                    files.add(file);
            }
        }
        // Descending by modification time; Long.compare avoids the overflow that subtracting two
        // longs could cause.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        findViewById(R.id.aDownload_txtEmpty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new DownloadAdapter(this, files));
    }
}
