/*
 * Stand-in for the deep-link service's preferences (not rebuilt): kept in the prefs file
 * "link_prefs".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class LinkPreferences {
    public final SharedPreferences prefs;

    public LinkPreferences(Context context) {
        prefs = context.getSharedPreferences("link_prefs", Context.MODE_PRIVATE);
    }

    public void setAppLinkChecked(Boolean checked) {
        prefs.edit().putBoolean("app_link_checked", checked).apply();
    }

    public void setLinkClickId(String id) {
        prefs.edit().putString(LinkParameter.LinkClickID.getKey(), id).apply();
    }
}
