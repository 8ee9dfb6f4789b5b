/*
 * Looks up each of the fragment's bound views by id, checks its type and stores it in the
 * fragment's fields. It also attaches a FabClickListener to the floating button and keeps that
 * button in fabView. unbind clears the fields and detaches the listener, and may run only once
 * after the constructor.
 */
package com.hi.statuscreations.category;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.statuscreations.R;
import com.hi.statuscreations.utils.Loader;
import com.hi.statuscreations.widget.ErrorView;

import unnamed.FabClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View fabView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mFHomeRvHomeList = Utils.findRequiredViewAsType(source, R.id.aVideoList_rvVideoList, "field 'mFHomeRvHomeList'", RecyclerView.class);
    target.mFHomeSrlHomeView = Utils.findRequiredViewAsType(source, R.id.aVideoList_srlVideoView, "field 'mFHomeSrlHomeView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mFHomeRlMainView = Utils.findRequiredViewAsType(source, R.id.fHome_rlMainView, "field 'mFHomeRlMainView'", RelativeLayout.class);
    // The button is first fetched as a plain View so the click listener can be attached through
    // fabView, then checked and cast for the field.
    view = Utils.findRequiredView(source, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow' and method 'onViewClicked'");
    target.mAVideoListFabHideShow = Utils.castView(view, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow'", FloatingActionButton.class);
    // fabView is kept because unbind nulls the fragment's button field but still has to detach the
    // listener.
    fabView = view;
    view.setOnClickListener(new FabClickListener(this, target));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFHomeRvHomeList = null;
    target.mFHomeSrlHomeView = null;
    target.mErrorView = null;
    target.mLoader = null;
    target.mFHomeRlMainView = null;
    target.mAVideoListFabHideShow = null;

    // Clearing the listener stops the button from holding on to this binding and the fragment
    // after unbinding.
    fabView.setOnClickListener(null);
    fabView = null;

  }
}
