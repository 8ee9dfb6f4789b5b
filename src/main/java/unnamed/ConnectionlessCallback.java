/*
 * Completes an availability check for a group of API clients by building a map from each client's
 * ApiKey to a ConnectionResult and storing it on the host. Cached results are then merged in. The
 * host either finishes connecting and runs its queued calls, or clears pending and reports the
 * failure to its failure listener. Threads waiting on the host's condition are woken at the end.
 * Once the host is no longer pending, a completion is ignored.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Iterator;
import java.util.Map;

public final class ConnectionlessCallback implements ResultCallback<Map<ApiKey<?>, String>> {
    public final ConnectionlessClient host;

    public ConnectionlessCallback(ConnectionlessClient connectionless) {
        this.host = connectionless;
    }

    public ConnectionlessCallback(ConnectionlessClient connectionless, ConnectionlessAccess access) {
        this(connectionless);
    }

    @Override
    public final void onComplete(Result<Map<ApiKey<?>, String>> result) {
        // Every read and write of the host's state below happens under this lock, and the finally
        // block releases it even if the failure listener throws.
        ConnectionlessClient.getLock(this.host).lock();
        try {
            // This early return still unlocks through finally but skips signalAll, so no waiter is
            // woken by an ignored completion.
            if (!ConnectionlessClient.isPending(this.host)) {
                return;
            }
            // On success every client is recorded as successful, in a map sized to the client
            // count.
            if (result.isSuccessful()) {
                ConnectionlessClient.setConnectionResults(this.host,
                        new ArrayMap(ConnectionlessClient.getClients(this.host).size()));
                Iterator<ClientConnection> iterator = ConnectionlessClient.getClients(this.host).values().iterator();
                while (iterator.hasNext()) {
                    ClientConnection client = iterator.next();
                    ConnectionlessClient.getConnectionResults(this.host)
                            .put(client.getApiKey(), ConnectionResult.RESULT_SUCCESS);
                }
            } else {
                ConnectionResult connectionResult;
                if (result.getException() instanceof AvailabilityException) {
                    AvailabilityException exception = (AvailabilityException) result.getException();
                    // When checkEachClient is true, each client's own result is looked up in the
                    // exception; otherwise the exception's whole map is stored as is.
                    if (ConnectionlessClient.checkEachClient(this.host)) {
                        ConnectionlessClient.setConnectionResults(this.host,
                                new ArrayMap(ConnectionlessClient.getClients(this.host).size()));
                        for (ClientConnection client
                                : ConnectionlessClient.getClients(this.host).values()) {
                            ApiKey apiKey = client.getApiKey();
                            ConnectionResult clientResult = exception.a(client);
                            // A client that shouldMarkUnavailable flags gets code 16 in place of
                            // the result the exception reported.
                            if (ConnectionlessClient.shouldMarkUnavailable(this.host, client, clientResult)) {
                                clientResult = new ConnectionResult(16);
                            }
                            ConnectionlessClient.getConnectionResults(this.host).put(apiKey, clientResult);
                        }
                    } else {
                        ConnectionlessClient.setConnectionResults(this.host, exception.a());
                    }
                    // The failure for this branch is derived from the map just stored.
                    connectionResult = ConnectionlessClient.getOverallResult(this.host);
                } else {
                    // Any other exception leaves an empty map and fails with code 8.
                    Log.e("ConnectionlessGAC", "Unexpected availability exception", result.getException());
                    ConnectionlessClient.setConnectionResults(this.host, new ArrayMap());
                    connectionResult = new ConnectionResult(8);
                }
                ConnectionlessClient.setFailureResult(this.host, connectionResult);
            }
            // Cached entries overwrite those with the same key, and the failure result is
            // recomputed from the merged map, replacing whatever either branch above set.
            if (ConnectionlessClient.getCachedResults(this.host) != null) {
                ConnectionlessClient.getConnectionResults(this.host)
                        .putAll(ConnectionlessClient.getCachedResults(this.host));
                ConnectionlessClient.setFailureResult(this.host, ConnectionlessClient.getOverallResult(this.host));
            }
            // A null failure result counts as success: connecting is finished first, and the calls
            // queued while pending run only after that.
            if (ConnectionlessClient.getFailureResult(this.host) == null) {
                ConnectionlessClient.finishConnecting(this.host);
                ConnectionlessClient.executePendingCalls(this.host);
            } else {
                // Pending is cleared before the listener runs, so a later completion returns early
                // at the pending check.
                ConnectionlessClient.setPending(this.host, false);
                ConnectionlessClient.getFailureListener(this.host)
                        .onFailure(ConnectionlessClient.getFailureResult(this.host));
            }
            // Wakes every thread waiting on the host's condition while the lock is still held.
            ConnectionlessClient.getCondition(this.host).signalAll();
        } finally {
            ConnectionlessClient.getLock(this.host).unlock();
        }
    }
}
