/*
 * Stand-in for a measurement holder of Google Play services (not rebuilt): a user property of an
 * app.
 */
package com.google.android.gms.internal.measurement;

public class zzjx {
    public final String appId;
    public final String origin;
    public final String name;
    public final Object value;

    public zzjx(String appId, String origin, String name, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
