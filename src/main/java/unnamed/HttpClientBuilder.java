/*
 * Wraps an OkHttpClient.Builder and also serves as its own interceptor, so one object both
 * configures the client and stamps the stored headers onto each outgoing request. Callers chain
 * the setters, optionally call validate, then call build, which registers this object ahead of
 * every other interceptor. Because intercept reads the headers field on each request, a later call
 * to headers changes what an already built client sends.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the app's OkHttpClient. The given headers are added to every request.
 */
public class HttpClientBuilder implements Interceptor {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Starts empty, so validate passes and intercept adds nothing until headers is called.
     */
    public Headers headers = Headers.of();

    /**
     * Replaces the whole header set with the map's entries; earlier headers are not merged in.
     */
    public HttpClientBuilder headers(Map<String, String> headers) {
        this.headers = Headers.of(headers);
        return this;
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /**
     * Fails before any request is made when a header has an empty value.
     */
    public HttpClientBuilder validate() {
        for (int i = 0; i < headers.size(); i++)
            if (headers.value(i).isEmpty())
                throw new IllegalStateException("Empty header: " + headers.name(i));
        return this;
    }

    public OkHttpClient build() {
        // Index 0 puts this interceptor first, so interceptors added through addInterceptor
        // already see the stamped headers.
        builder.interceptors().add(0, this);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (int i = 0; i < headers.size(); i++)
            request.header(headers.name(i), headers.value(i));
        return chain.proceed(request.build());
    }
}
