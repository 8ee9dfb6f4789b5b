/*
 * Builds a Retrofit VideoApi for BASE_URL that shares the application's OkHttp client and Gson
 * config. Every call builds a new Retrofit, so callers keep the result; HostActivity makes one per
 * activity in onCreate.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.hi.statuscreations.TheVideoStatusApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static final String BASE_URL = "http://videoapp.example/status/api/";

    /**
     * The API over the application's shared client and Gson; answers arrive on the main thread.
     */
    public static VideoApi create() {
        TheVideoStatusApp app = TheVideoStatusApp.getInstance();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(app.getHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(app.getConfig()))
                .build()
                .create(VideoApi.class);
    }
}
