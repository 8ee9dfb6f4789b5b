/*
 * Reads and writes ints in a named SharedPreferences file, private to the app.
 */
package unnamed;

import android.content.Context;

public class PreferenceUtils {

    public static int getInt(Context context, String prefsFile, String key, int defaultValue) {
        return context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String prefsFile, String key, int value) {
        // apply writes to disk asynchronously, but getInt on the same file sees the new value at
        // once.
        context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
