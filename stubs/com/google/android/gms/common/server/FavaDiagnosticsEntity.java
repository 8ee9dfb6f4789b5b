/*
 * Stand-in for Google Play services' FavaDiagnosticsEntity (not rebuilt): a version, a text and a
 * number.
 */
package com.google.android.gms.common.server;

public class FavaDiagnosticsEntity {
    public final int version;
    public final String text;
    public final int number;

    public FavaDiagnosticsEntity(int version, String text, int number) {
        this.version = version;
        this.text = text;
        this.number = number;
    }
}
