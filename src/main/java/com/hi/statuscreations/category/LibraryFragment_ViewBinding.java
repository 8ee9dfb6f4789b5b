/*
 * Looks up the ad container and stores it in the fragment's field, and attaches click listeners to
 * the two library entries. LibraryClickListener goes on the watch-history entry and
 * DownloadClickListener on the download entry, each given this binding and the fragment. Both
 * entry views are kept so unbind can detach their listeners after clearing the field; a second
 * unbind throws.
 */
package com.hi.statuscreations.category;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.statuscreations.R;

import unnamed.DownloadClickListener;
import unnamed.LibraryClickListener;

public class LibraryFragment_ViewBinding implements Unbinder {
  public LibraryFragment target;

  public View watchHistoryView;

  public View downloadView;

  @UiThread
  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    View view;
    target.rectangleAdContainer = Utils.findRequiredViewAsType(source, R.id.rectangleAdContainer, "field 'rectangleAdContainer'", RelativeLayout.class);
    // The watch-history entry is bound only for its click method, so it is stored in a binding
    // field rather than in the fragment.
    view = Utils.findRequiredView(source, R.id.fLibrary_lblWatchHistory, "method 'onViewClicked'");
    watchHistoryView = view;
    view.setOnClickListener(new LibraryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fLibrary_lblDownload, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DownloadClickListener(this, target));
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rectangleAdContainer = null;

    // Detaching both listeners stops the entry views from holding on to the binding and the
    // fragment once unbound.
    watchHistoryView.setOnClickListener(null);
    watchHistoryView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
