/*
 * Stand-in for Google Play services' AvailabilityException (not rebuilt): the failed availability
 * check, holding a connection result per client key.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

import unnamed.ApiKey;
import unnamed.ClientConnection;

public class AvailabilityException extends Exception {
    public final Map<ApiKey<?>, ConnectionResult> results;

    public AvailabilityException(Map<ApiKey<?>, ConnectionResult> results) {
        this.results = results;
    }

    /** The result of one client. */
    public ConnectionResult a(ClientConnection client) {
        // A key missing from the map gives null here; Play services throws
        // IllegalArgumentException.
        return results.get(client.getApiKey());
    }

    /** Every client's result. */
    public Map<ApiKey<?>, ConnectionResult> a() {
        return results;
    }
}
