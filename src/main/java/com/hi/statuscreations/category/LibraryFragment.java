/*
 * Shows a library screen with watch-history and download entries and a rectangle ad in a
 * container. onCreateView binds the views and then loads the ad into the bound container, and
 * onDestroyView unbinds and destroys it. Taps on either entry go to the host activity's
 * openActivity with the matching screen class.
 */
package com.hi.statuscreations.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.hi.statuscreations.R;
import com.hi.statuscreations.local.DownloadActivity;
import com.hi.statuscreations.local.WatchHistoryActivity;

import unnamed.HostActivity;
import unnamed.RectangleAdListener;

public class LibraryFragment extends Fragment {
    public AdView adView;
    public Unbinder binder;
    @BindView(R.id.rectangleAdContainer)
    public RelativeLayout rectangleAdContainer;

    //Required empty constructor
    public LibraryFragment() {
    }

    public void loadAd() {
        // Any earlier ad is destroyed and dropped before a new one is made, so the fragment holds
        // at most one AdView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // With no activity attached no ad is created, and adView stays null.
        if (getActivity() != null) {
            adView = new AdView(getActivity(), getString(R.string.fb_rectangle_ad), AdSize.RECTANGLE_HEIGHT_250);
            // The container must already be bound, which is why onCreateView calls loadAd only
            // after ButterKnife.bind.
            rectangleAdContainer.addView(adView);
            adView.setAdListener(new RectangleAdListener(LibraryFragment.this));
            adView.loadAd();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library, container, false);
        binder = ButterKnife.bind(this, rootView);
        loadAd();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        // The ad is destroyed together with the view, so a later onCreateView starts from a null
        // adView.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.main_search).setVisible(true);
    }

    @OnClick({R.id.fLibrary_lblWatchHistory, R.id.fLibrary_lblDownload})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick binding; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.fLibrary_lblWatchHistory: //Open watch history
                if (getActivity() != null)
                    ((HostActivity) getActivity()).openActivity(WatchHistoryActivity.class);
                break;
            case R.id.fLibrary_lblDownload: //Open downloads
                if (getActivity() != null)
                    ((HostActivity) getActivity()).openActivity(DownloadActivity.class);
                break;
        }
    }

}
