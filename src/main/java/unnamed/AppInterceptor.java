/*
 * Interceptor that copies each request with an X-App-Package header holding the package name,
 * passes it down the chain, and logs method, URL and status code at debug level before returning
 * the response unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Names the app in every request and logs each call with its answer code.
 */
public class AppInterceptor implements Interceptor {
    public final Context context;

    public AppInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any value already under this name rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header("X-App-Package", context.getPackageName())
                .build();
        Response response = chain.proceed(request);
        Log.d("AppInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
