/*
 * Connects a VideoDetailsActivity to its inflated layout. The constructor writes 17 looked-up
 * views into the activity's fields. It then looks up each CLICK_IDS view, gives it a
 * VideoDetailsViewClickListener built with this binding and the activity, and keeps it in
 * clickViews. unbind undoes both steps: it nulls the activity's fields, removes each click
 * listener and clears target. Adding a click id only means extending CLICK_IDS, since clickViews
 * is sized from it. Some ids, such as the retry button and the download and WhatsApp icons, are
 * looked up both as fields and as click views.
 */
package com.hi.statuscreations.videodetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hi.statuscreations.R;
import com.hi.statuscreations.utils.Loader;

import unnamed.VideoDetailsViewClickListener;

/**
 * Binds the 17 views used by the activity and sends the clicks of its 13 @OnClick ids to
 * onViewClicked. Each lookup throws if the layout lacks the id or the view has another type.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /** The @OnClick ids, in the order of the annotation. */
  public static final int[] CLICK_IDS = {R.id.aDetails_llBack, R.id.aDetails_llHome,
      R.id.aDetails_ivDownloadVideoDetails, R.id.btnErrorRetry, R.id.imgShareAction,
      R.id.imgInstragramAction, R.id.imgHikeAction, R.id.imgMessengerAction, R.id.imgFacebookAction,
      R.id.aDetails_ivShareWhatsapp, R.id.aDetails_ivCancelDownload, R.id.aDetails_flOverFlowMenu,
      R.id.aDetails_flPlayerHolder};

  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  public VideoDetailsActivity target;

  /**
   * clickViews[i] holds the view for CLICK_IDS[i]; the two arrays must stay the same length.
   */
  public View[] clickViews = new View[CLICK_IDS.length];

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. The description
    // string names the field in that error.
    target.mADetailsLlMainView = Utils.findRequiredViewAsType(source, R.id.aDetails_llMainView, "field 'mADetailsLlMainView'", RelativeLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mADetailsTxtVideoTitleDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtVideoTitleDetails, "field 'mADetailsTxtVideoTitleDetails'", TextView.class);
    target.mADetailsTxtCategoryAndViewCountDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtCategoryAndViewCountDetails, "field 'mADetailsTxtCategoryAndViewCountDetails'", TextView.class);
    target.mADetailsIvDownloadVideoDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_ivDownloadVideoDetails, "field 'mADetailsIvDownloadVideoDetails'", ImageView.class);
    target.mADetailsIvShareWhatsapp = Utils.findRequiredViewAsType(source, R.id.aDetails_ivShareWhatsapp, "field 'mADetailsIvShareWhatsapp'", ImageView.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layoutShare, "field 'mLayoutShare'", LinearLayout.class);
    target.mProgressBarDownloadNumber = Utils.findRequiredViewAsType(source, R.id.progressBarDownloadNumber, "field 'mProgressBarDownloadNumber'", NumberProgressBar.class);
    target.mADetailsTxtDownloadingTextDetails = Utils.findRequiredViewAsType(source, R.id.aDetails_txtDownloadingTextDetails, "field 'mADetailsTxtDownloadingTextDetails'", TextView.class);
    target.mADetailsLlProgress = Utils.findRequiredViewAsType(source, R.id.aDetails_llProgress, "field 'mADetailsLlProgress'", LinearLayout.class);
    target.mADetailsRvRelatedList = Utils.findRequiredViewAsType(source, R.id.aDetails_rvRelatedList, "field 'mADetailsRvRelatedList'", RecyclerView.class);
    target.mProgressBarRelated = Utils.findRequiredViewAsType(source, R.id.progressBarRelated, "field 'mProgressBarRelated'", ProgressBar.class);
    target.mBtnErrorRetry = Utils.findRequiredViewAsType(source, R.id.btnErrorRetry, "field 'mBtnErrorRetry'", Button.class);
    target.mADetailsScrollContainer = Utils.findRequiredViewAsType(source, R.id.aDetails_ScrollContainer, "field 'mADetailsScrollContainer'", ScrollView.class);
    target.mADetailsLlDownloadView = Utils.findRequiredViewAsType(source, R.id.aDetails_llDownloadView, "field 'mADetailsLlDownloadView'", LinearLayout.class);
    target.mADetailsLlScrollContainer = Utils.findRequiredViewAsType(source, R.id.aDetails_llScrollContainer, "field 'mADetailsLlScrollContainer'", LinearLayout.class);
    target.mADetailsLlMenuView = Utils.findRequiredViewAsType(source, R.id.aDetails_llMenuView, "field 'mADetailsLlMenuView'", LinearLayout.class);

    // Kept so unbind can remove the click listeners from the same views.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The description names onViewClicked in the error thrown when a click id is missing from
      // the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // Each view gets its own listener instance, built with this binding and the activity.
      clickViews[i].setOnClickListener(new VideoDetailsViewClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target itself is nulled.
    VideoDetailsActivity target = this.target;
    // Unbinding twice throws; target is cleared first so a repeat call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer holds the views once the binding is released.
    target.mADetailsLlMainView = null;
    target.mLoader = null;
    target.mADetailsTxtVideoTitleDetails = null;
    target.mADetailsTxtCategoryAndViewCountDetails = null;
    target.mADetailsIvDownloadVideoDetails = null;
    target.mADetailsIvShareWhatsapp = null;
    target.mLayoutShare = null;
    target.mProgressBarDownloadNumber = null;
    target.mADetailsTxtDownloadingTextDetails = null;
    target.mADetailsLlProgress = null;
    target.mADetailsRvRelatedList = null;
    target.mProgressBarRelated = null;
    target.mBtnErrorRetry = null;
    target.mADetailsScrollContainer = null;
    target.mADetailsLlDownloadView = null;
    target.mADetailsLlScrollContainer = null;
    target.mADetailsLlMenuView = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener drops the view's reference to this binding and the activity; the
      // slot is then cleared as well.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
