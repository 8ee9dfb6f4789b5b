/*
 * Stand-in for the bottom-sheet menu library's listener (BottomSheetListener).
 */
package unnamed;

import android.view.MenuItem;

public interface BottomSheetListener {
    /** An item was tapped. */
    void onMenuItemSelected(BottomSheet sheet, MenuItem item, Object tag);

    /** The sheet was dismissed; event is BottomSheet.DISMISS_EVENT_*. */
    void onDialogScroll(BottomSheet sheet, Object tag, int event);

    /** The sheet was shown. */
    void onDialogCancel(BottomSheet sheet, Object tag);
}
