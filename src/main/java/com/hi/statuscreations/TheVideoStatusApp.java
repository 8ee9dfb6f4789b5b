/*
 * The application class, which keeps a static instance for global access and lazily builds shared
 * Gson and OkHttp objects. onCreate stores the instance first, then initialises the ad SDK and
 * stops there when running inside the ads process. Otherwise it initialises LinkOwner and starts
 * PushManager with auto prompt off and notification display enabled.
 */
package com.hi.statuscreations;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.util.ArrayMap;

import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.AppInterceptor;
import unnamed.HttpClientBuilder;
import unnamed.LinkOwner;
import unnamed.PushManager;

public class TheVideoStatusApp extends Application {

    /**
     * Set in onCreate; getInstance returns null if called before then.
     */
    public static TheVideoStatusApp instance;
    public OkHttpClient httpClient;
    public Gson config;

    public static TheVideoStatusApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex must be installed here, before classes from the secondary dex files are loaded.
        MultiDex.install(this);
    }

    public Gson getConfig() {
        // Built on the first call with default settings and reused after that.
        if (config == null)
            config = new GsonBuilder().create();
        return config;
    }

    public OkHttpClient getHttpClient() {
        // Built once on the first call with a JSON content type, a Connection close header, 270
        // second connect and read timeouts and an AppInterceptor holding this app; later calls
        // return the same client.
        if (httpClient == null) {
            HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
            ArrayMap<String, String> headers = new ArrayMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("Connection", "close");
            httpClientBuilder.headers(headers);
            httpClientBuilder.connectTimeout(270L, TimeUnit.SECONDS);
            httpClientBuilder.addInterceptor(new AppInterceptor(this));
            httpClientBuilder.validate();
            httpClientBuilder.readTimeout(270L, TimeUnit.SECONDS);

            httpClient = httpClientBuilder.build();
        }
        return httpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code started during the rest of setup can call
        // getInstance.
        instance = this;

        AudienceNetworkAds.initialize(this);

        // Nothing else is set up inside the ads process
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }

        LinkOwner.init(this);

        PushManager.Builder builder = PushManager.builder(this);
        builder.setAutoPrompt(false);
        builder.setDisplayType(PushManager.DisplayType.Notification);
        builder.setEnabled(true);
        builder.start();
    }
}
