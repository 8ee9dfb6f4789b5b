package unnamed;

import com.hi.statuscreations.TheVideoStatusApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static final String BASE_URL = "http://videoapp.example/status/api/";

    /**
     * The API over the application's shared client and Gson.
     */
    public static VideoApi create() {
        TheVideoStatusApp app = TheVideoStatusApp.getInstance();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(app.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(app.getConfig()))
                .build()
                .create(VideoApi.class);
    }
}
