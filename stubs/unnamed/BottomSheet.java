/*
 * Stand-in for the bottom-sheet menu library (BottomSheet): a design-library bottom sheet listing a
 * menu's visible items (icon and title). A tapped item goes to the listener and closes the sheet; the
 * listener also hears when the sheet is shown and when it is dismissed. No tag is used (null).
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.TextViewCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hi.statuscreations.R;

public class BottomSheet extends BottomSheetDialog {
    /** Dismiss events. */
    public static final int DISMISS_EVENT_CANCELED = 0, DISMISS_EVENT_ITEM_SELECTED = 1;

    public final BottomSheetListener listener;
    public final LinearLayout list;
    public int dismissEvent = DISMISS_EVENT_CANCELED;

    public BottomSheet(Context context, Menu menu, BottomSheetListener listener) {
        super(context);
        this.listener = listener;
        float dp = context.getResources().getDisplayMetrics().density;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible())
                continue;
            TextView row = new TextView(context);
            TextViewCompat.setTextAppearance(row, R.style.BottomSheet_ListItem_TextAppearance);
            row.setText(item.getTitle());
            Drawable icon = item.getIcon();
            if (icon != null)
                icon.setBounds(0, 0, (int) (24 * dp), (int) (24 * dp));
            row.setCompoundDrawables(icon, null, null, null);
            row.setCompoundDrawablePadding((int) (32 * dp));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * dp));
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            row.setBackgroundResource(R.drawable.bs_list_selector);
            row.setOnClickListener(v -> select(item));
            list.addView(row);
        }
        setContentView(list);
        setOnShowListener(d -> listener.onDialogCancel(this, null));
        setOnDismissListener(d -> listener.onDialogScroll(this, null, dismissEvent));
    }

    /** An item was tapped: tells the listener and closes the sheet. */
    public void select(MenuItem item) {
        dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
        listener.onMenuItemSelected(this, item, null);
        dismiss();
    }

    public static class Builder {
        public final Context context;
        public Menu menu;
        public BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder a(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the sheet and shows it. */
        public BottomSheet b() {
            BottomSheet sheet = new BottomSheet(context, menu, listener);
            sheet.show();
            return sheet;
        }
    }
}
