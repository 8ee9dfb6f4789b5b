/*
 * Stand-in for Google Play services' connectionless API client (not rebuilt): its clients, the
 * per-client results of a connect, and the state ConnectionlessCallback reads and writes under lock.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectionlessClient {
    public interface FailureListener {
        void onFailure(ConnectionResult result);
    }

    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public final Map<ApiKey<?>, ClientConnection> clients = new LinkedHashMap<>();
    public final List<Runnable> pendingCalls = new ArrayList<>();
    public Map<ApiKey<?>, ConnectionResult> connectionResults;
    public Map<ApiKey<?>, ConnectionResult> cachedResults;
    public ConnectionResult failureResult;
    public FailureListener failureListener;
    public boolean checkEachClient;
    public boolean pending = true;
    public boolean connected;

    public static Lock getLock(ConnectionlessClient host) {
        return host.lock;
    }

    public static Condition getCondition(ConnectionlessClient host) {
        return host.condition;
    }

    public static boolean isPending(ConnectionlessClient host) {
        return host.pending;
    }

    public static void setPending(ConnectionlessClient host, boolean pending) {
        host.pending = pending;
    }

    public static Map<ApiKey<?>, ClientConnection> getClients(ConnectionlessClient host) {
        return host.clients;
    }

    public static Map<ApiKey<?>, ConnectionResult> getConnectionResults(ConnectionlessClient host) {
        return host.connectionResults;
    }

    public static void setConnectionResults(ConnectionlessClient host, Map<ApiKey<?>, ConnectionResult> results) {
        host.connectionResults = results;
    }

    public static Map<ApiKey<?>, ConnectionResult> getCachedResults(ConnectionlessClient host) {
        return host.cachedResults;
    }

    public static boolean checkEachClient(ConnectionlessClient host) {
        return host.checkEachClient;
    }

    /** An optional API that failed counts as unavailable. */
    public static boolean shouldMarkUnavailable(ConnectionlessClient host, ClientConnection client,
            ConnectionResult result) {
        return client.optional && result != null && !result.isSuccess();
    }

    /** The first failed result, or null when every client connected. */
    public static ConnectionResult getOverallResult(ConnectionlessClient host) {
        for (ConnectionResult result : host.connectionResults.values()) {
            if (!result.isSuccess())
                return result;
        }
        return null;
    }

    public static ConnectionResult getFailureResult(ConnectionlessClient host) {
        return host.failureResult;
    }

    public static void setFailureResult(ConnectionlessClient host, ConnectionResult result) {
        host.failureResult = result;
    }

    public static void finishConnecting(ConnectionlessClient host) {
        host.pending = false;
        host.connected = true;
    }

    public static void executePendingCalls(ConnectionlessClient host) {
        for (Runnable call : host.pendingCalls)
            call.run();
        host.pendingCalls.clear();
    }

    public static FailureListener getFailureListener(ConnectionlessClient host) {
        return host.failureListener;
    }
}
