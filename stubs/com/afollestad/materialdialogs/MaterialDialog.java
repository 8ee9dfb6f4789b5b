/*
 * Stand-in for the material-dialogs library (MaterialDialog): an AppCompat dialog built in code with a
 * title, a custom view or a single-choice list, and negative/positive buttons. The builder keeps the
 * callbacks: a button reads its callback when pressed (so one set after build() counts), then dismisses.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends AppCompatDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Told when a list item is chosen; false keeps the previous choice checked. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public final Builder builder;
    public View customView;
    public LinearLayout list;
    public Button positiveButton, negativeButton;
    public int selectedIndex;

    public MaterialDialog(Builder b) {
        super(b.context);
        builder = b;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(16), dp(24), dp(8));
        if (b.title != null) {
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextSize(20);
            title.setTypeface(null, Typeface.BOLD);
            if (b.iconRes != 0) {
                Drawable icon = ContextCompat.getDrawable(c, b.iconRes);
                icon.setBounds(0, 0, dp(32), dp(32));
                title.setCompoundDrawables(icon, null, null, null);
            }
            title.setCompoundDrawablePadding(dp(16));
            root.addView(title);
        }
        View body = null;
        if (b.customViewRes != 0)
            body = customView = LayoutInflater.from(c).inflate(b.customViewRes, root, false);
        if (b.items != null) {
            body = list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            selectedIndex = b.selectedIndex;
            for (int i = 0; i < b.items.length; i++) {
                RadioButton row = new RadioButton(c);
                row.setText(b.items[i]);
                if (b.itemsColor != null)
                    row.setTextColor(b.itemsColor);
                final int which = i;
                row.setOnClickListener(v -> select(which));
                list.addView(row);
            }
            select(-1);
        }
        // List rows are RadioButtons inside a ScrollView, all built up front, rather than the
        // RecyclerView that material-dialogs uses.
        if (body != null && (b.wrapInScroll || list != null)) {
            ScrollView scroll = new ScrollView(c);
            scroll.addView(body);
            body = scroll;
        }
        if (body != null)
            root.addView(body, new LinearLayout.LayoutParams(-1, -2, 1f));
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        // No neutral button is built, and NEUTRAL never reaches a callback. material-dialogs'
        // Builder offers neutralText and onNeutral.
        negativeButton = button(bar, b.negativeText, DialogAction.NEGATIVE);
        positiveButton = button(bar, b.positiveText, DialogAction.POSITIVE);
        root.addView(bar);
        setContentView(root);
    }

    /** The custom view. */
    public View d() {
        return customView;
    }

    /** A list row was tapped (-1: none, only re-check the current choice). */
    public void select(int which) {
        ListCallbackSingleChoice callback = builder.choiceCallback;
        // The choice callback runs on every tap. In material-dialogs it runs when the positive
        // button is pressed, unless alwaysCallSingleChoiceCallback() is set.
        if (which >= 0 && (callback == null
                || callback.onSelection(this, list.getChildAt(which), which, builder.items[which])))
            selectedIndex = which;
        for (int i = 0; i < list.getChildCount(); i++)
            ((RadioButton) list.getChildAt(i)).setChecked(i == selectedIndex);
    }

    /** A button was pressed: runs the builder's callback for it, then dismisses. */
    public void onAction(DialogAction action) {
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        if (callback != null)
            callback.onClick(this, action);
        // The dialog always dismisses. material-dialogs skips this after autoDismiss(false), and
        // this builder has no such option.
        dismiss();
    }

    private Button button(LinearLayout bar, CharSequence text, DialogAction action) {
        if (text == null)
            return null;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> onAction(action));
        bar.addView(button);
        return button;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    /** Builder; setters return it. */
    public static class Builder {
        public final Context context;
        public CharSequence title, positiveText, negativeText;
        public CharSequence[] items;
        public Integer itemsColor;
        public int iconRes, customViewRes, selectedIndex = -1;
        public boolean wrapInScroll, cancelable = true;
        public ListCallbackSingleChoice choiceCallback;
        public SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        // custom view from a layout, optionally in a ScrollView
        public Builder a(int layoutRes, boolean wrap) { customViewRes = layoutRes; wrapInScroll = wrap; return this; }
        // false: back and a touch outside do not close it
        public Builder a(boolean cancel) { cancelable = cancel; return this; }
        public Builder c(String text) { title = text; return this; }
        public Builder e(int textRes) { return c(context.getString(textRes)); }
        public Builder a(int drawableRes) { iconRes = drawableRes; return this; } // beside the title
        public Builder b(String text) { positiveText = text; return this; }
        public Builder d(int textRes) { return b(context.getString(textRes)); }
        public Builder a(String text) { negativeText = text; return this; }
        public Builder b(SingleButtonCallback callback) { onPositive = callback; return this; }
        public Builder a(SingleButtonCallback callback) { onNegative = callback; return this; }
        // list items from an array resource, their text colour, the index checked first and the choice callback
        public Builder b(int arrayRes) { items = context.getResources().getTextArray(arrayRes); return this; }
        public Builder c(int color) { itemsColor = color; return this; }
        public Builder a(int index, ListCallbackSingleChoice callback) { selectedIndex = index; choiceCallback = callback; return this; }
        // build; build and show
        public MaterialDialog a() { return new MaterialDialog(this); }

        public MaterialDialog d() {
            MaterialDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
