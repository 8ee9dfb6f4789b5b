/*
 * Starts a REST connection on whichever thread runs it, passing on the stored URL, fallback URL,
 * parameters, handler, timeout and user agent. The resulting Thread is handed back through a
 * shared array.
 */
package unnamed;

import org.json.JSONObject;

public final class ThreadedRequestTask implements Runnable {
    /**
     * A holder shared with the caller; only slot 0 is written, so the array needs length at least
     * 1.
     */
    public final Thread[] threads;
    public final String url;
    public final String fallbackUrl;
    public final JSONObject postParams;
    public final RestClient.ResponseHandler callback;
    public final int connectionTimeout;
    public final String userAgent;

    public ThreadedRequestTask(Thread[] threads, String url, String fallbackUrl, JSONObject postParams, RestClient.ResponseHandler callback, int connectionTimeout, String userAgent) {
        this.threads = threads;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.postParams = postParams;
        this.callback = callback;
        this.connectionTimeout = connectionTimeout;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        // The Thread that startConnection returns is stored here for the caller to read.
        this.threads[0] = RestClient.startConnection(this.url, this.fallbackUrl, this.postParams, this.callback, this.connectionTimeout, this.userAgent);
    }
}
