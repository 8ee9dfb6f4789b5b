/*
 * Stand-in for a measurement holder of Google Play services (not rebuilt): event parameters in a
 * Bundle.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzer {
    public final Bundle params;

    public zzer(Bundle params) {
        this.params = params;
    }

    public static Bundle a(zzer eventParams) {
        return eventParams.params;
    }
}
