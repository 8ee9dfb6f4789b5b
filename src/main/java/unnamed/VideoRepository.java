/*
 * SQLite helper that keeps watched videos in one table. insert writes a row keyed by video_id with
 * the current time, replacing any earlier row. getAll reads every row back, newest first, as
 * VideoItem objects. remove and exists query by id. Each method opens the database through the
 * helper itself, so callers only need to construct it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history: the videos the user played, one row per video id, newest first.
 */
public class VideoRepository extends SQLiteOpenHelper {
    public static final String TABLE = "watched_videos";

    public VideoRepository(Context context) {
        // Schema version 1 with no cursor factory. Raising the version would call onUpgrade, which
        // leaves the table as it is.
        super(context, "video_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // video_id being UNIQUE is what makes insert's CONFLICT_REPLACE overwrite an earlier row
        // for the same video. SQLite's REPLACE deletes the old row and inserts a new one, so _id
        // keeps growing even on a replay.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " video_id INTEGER UNIQUE, title TEXT, thumbnail TEXT, category TEXT, language TEXT,"
                + " views TEXT, video_url TEXT, name TEXT, size TEXT, saved_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version of the schema exists so far.
    }

    /**
     * Counts rows that match all three values at once. A stored video whose category or title
     * differs from the values given does not match, even when its id does.
     */
    public boolean exists(String id, String category, String title) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE,
                "video_id = ? AND category = ? AND title = ?", new String[]{id, category, title}) > 0;
    }

    /**
     * Saves the video with the current time; a row with the same video id is replaced.
     */
    public void insert(VideoResponse.VideoItem item) {
        ContentValues values = new ContentValues();
        values.put("video_id", item.id);
        values.put("title", item.title);
        values.put("thumbnail", item.thumbnail);
        values.put("category", item.category);
        values.put("language", item.language);
        values.put("views", item.views);
        values.put("video_url", item.videoUrl);
        values.put("name", item.name);
        values.put("size", item.size);
        // saved_at drives the newest-first order in getAll, so replaying a video refreshes it and
        // moves it to the top.
        values.put("saved_at", System.currentTimeMillis());
        // The old row for the same video_id is deleted before the new one goes in, so the history
        // never holds duplicates.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<VideoResponse.VideoItem> getAll() {
        List<VideoResponse.VideoItem> videos = new ArrayList<>();
        // Sorted by saved_at and then _id, both descending. Two saves in the same millisecond
        // therefore still come out with the later insert first, for example _id 8 before _id 7.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "saved_at DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                VideoResponse.VideoItem item = new VideoResponse.VideoItem();
                // saved_at and _id are not read back, so the returned items carry only the video
                // fields.
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("video_id"));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.thumbnail = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail"));
                item.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                item.language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                item.views = cursor.getString(cursor.getColumnIndexOrThrow("views"));
                item.videoUrl = cursor.getString(cursor.getColumnIndexOrThrow("video_url"));
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                item.size = cursor.getString(cursor.getColumnIndexOrThrow("size"));
                videos.add(item);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    public void remove(int id) {
        // Deleting an id that is not stored changes nothing and raises no error.
        getWritableDatabase().delete(TABLE, "video_id = ?", new String[]{String.valueOf(id)});
    }
}
