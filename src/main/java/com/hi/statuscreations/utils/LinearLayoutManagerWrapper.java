/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException. This is the
 * error RecyclerView throws when an adapter's list changed without a matching notify. The
 * constructor passes its arguments through unchanged.
 */
package com.hi.statuscreations.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager that skips a layout pass instead of crashing when the list changed under it
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException).
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The pass is dropped after printing the trace; the rows keep their last layout until
            // the next pass succeeds.
            e.printStackTrace();
        }
    }
}
