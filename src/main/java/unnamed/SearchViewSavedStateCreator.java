/*
 * Rebuilds the search view's saved state from a parcel and allocates typed arrays for it, so that
 * Android can restore that state after the view is recreated.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchViewSavedStateCreator implements Parcelable.Creator<MaterialSearchView.SavedState> {
    public SearchViewSavedStateCreator() {
    }

    @Override
    public MaterialSearchView.SavedState createFromParcel(Parcel parcel) {
        return new MaterialSearchView.SavedState(parcel, null);
    }

    @Override
    public MaterialSearchView.SavedState[] newArray(int i) {
        return new MaterialSearchView.SavedState[i];
    }
}
