/*
 * Stand-in for the bottom-sheet menu library's menu (pO): a plain support-library menu to fill with items.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

public class pO extends MenuBuilder {
    public pO(Context context) {
        super(context);
    }
}
