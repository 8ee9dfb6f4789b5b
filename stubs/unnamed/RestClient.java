/*
 * Stand-in for the push service's REST client (not rebuilt): sends one JSON request on a new thread
 * with HttpURLConnection and tells the handler the answer.
 */
package unnamed;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public final class RestClient {
    public interface ResponseHandler {
        void onSuccess(String response);

        void onFailure(int statusCode, String response, Throwable throwable);
    }

    /** cacheKey names the answer for a cache; this stand-in keeps none. */
    public static Thread startConnection(String url, String method, JSONObject body, ResponseHandler handler,
            int timeout, String cacheKey) {
        Thread thread = new Thread(() -> {
            int status = -1;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod(method);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
                String response = scanner != null && scanner.hasNext() ? scanner.next() : "";
                if (status < 400)
                    handler.onSuccess(response);
                else
                    handler.onFailure(status, response, null);
            } catch (Exception e) {
                handler.onFailure(status, null, e);
            }
        }, "RestClient");
        thread.start();
        return thread;
    }
}
