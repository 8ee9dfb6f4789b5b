/*
 * Connects SearchVideoActivity to its layout. The constructor finds six views by id, stores them
 * in the activity's fields, and attaches a click listener built with this binding and the activity
 * to the back image. unbind reverses this once: it clears the fields, detaches that listener and
 * drops its own references.
 */
package com.hi.statuscreations.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.statuscreations.R;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.CustomEditText;

import unnamed.BackClickListener;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  public SearchVideoActivity target;

  /**
   * Kept so unbind can still reach the back view and remove its click listener after the
   * activity's field is nulled.
   */
  public View backView;

  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.aSearch_ivBack, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.aSearch_ivBack, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.aSearch_edtSearchKeyword, "field 'mASearchEdtSearchKeyword'", CustomEditText.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.aSearch_rvSearchList, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvVideoList = Utils.findRequiredViewAsType(source, R.id.aSearch_rvVideoList, "field 'mASearchRvVideoList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.aSearch_llSearchView, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    SearchVideoActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvVideoList = null;
    target.mASearchLlSearchView = null;
    target.mLoader = null;

    // Removes the listener, which holds this binding and the activity, from the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
