/*
 * Stand-in for a measurement holder of Google Play services (not rebuilt): an app's metadata, a =
 * the app id.
 */
package com.google.android.gms.internal.measurement;

public class zzdz {
    public final String a;

    public zzdz(String appId) {
        this.a = appId;
    }
}
