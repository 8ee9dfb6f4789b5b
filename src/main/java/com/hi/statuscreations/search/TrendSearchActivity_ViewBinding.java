/*
 * Connects TrendSearchActivity to its layout. The constructor looks up eight views by id, casts
 * each to its widget type into the activity's fields, and attaches a click listener, built with
 * this binding and the activity, to the back image. The lookups fail at construction if an id is
 * missing or has a different view type, so the layout must contain all eight. unbind reverses this
 * once: it nulls every field, removes that listener and drops the binding's own references.
 */
package com.hi.statuscreations.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.statuscreations.R;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import unnamed.TrendBackClickListener;

public class TrendSearchActivity_ViewBinding implements Unbinder {
  public TrendSearchActivity target;

  /**
   * Kept separately because unbind must reach the back view after clearing the activity's field
   * for it.
   */
  public View backView;

  public TrendSearchActivity_ViewBinding(final TrendSearchActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click target, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.aSearch_ivBack, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.aSearch_ivBack, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new TrendBackClickListener(this, target));
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.aSearch_edtSearchKeyword, "field 'mASearchEdtSearchKeyword'", EditText.class);
    target.mASearchLblTrending = Utils.findRequiredViewAsType(source, R.id.aSearch_lblTrending, "field 'mASearchLblTrending'", TextView.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.aSearch_rvSearchList, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvTrendList = Utils.findRequiredViewAsType(source, R.id.aSearch_rvTrendList, "field 'mASearchRvTrendList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.aSearch_llSearchView, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    TrendSearchActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so the guard trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchLblTrending = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvTrendList = null;
    target.mASearchLlSearchView = null;
    target.mErrorView = null;
    target.mLoader = null;

    // Detaches the listener, which refers to both this binding and the activity, before dropping
    // the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
