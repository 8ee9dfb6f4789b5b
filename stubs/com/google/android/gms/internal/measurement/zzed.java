/*
 * Stand-in for a measurement holder of Google Play services (not rebuilt): an event of an app (a =
 * the app id).
 */
package com.google.android.gms.internal.measurement;

public class zzed {
    public final String a;
    public final String name;
    public final String origin;

    public zzed(String appId, String name, String origin) {
        this.a = appId;
        this.name = name;
        this.origin = origin;
    }
}
