/*
 * Shared helper for the Robolectric tests. start creates one server per class loader and routes
 * HTTP through it with proxy system properties. reset restores its data between tests, and waitFor
 * pumps the main looper while polling a condition. Tests call reset in setUp and call waitFor
 * wherever a background network call must finish.
 */
package com.hi.statuscreations;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Test helper: the backend stand-in (stubs/server) on a free port, with the JVM's HTTP proxy pointed at it,
 * so the app's own hosts (videoapp.example, videos.example) reach it unchanged.
 */
public class TestBackend {
    public static StubServer server;

    /** Starts the server once per JVM (class loader) and points HTTP clients at it; returns it. */
    public static synchronized StubServer start() {
        // server is static, so later calls reuse the running server and only apply the proxy
        // properties again.
        if (server == null) {
            try {
                // Port 0 lets the system choose a free port, and port() reports the one chosen.
                server = new StubServer(0, StubServer.defaultDataFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.start();
        }
        // http.proxyHost and http.proxyPort cover plain HTTP only; the HTTPS proxy properties are
        // left untouched.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Clearing nonProxyHosts removes the JVM's default exceptions, so local hosts also go
        // through the proxy.
        System.clearProperty("http.nonProxyHosts");
        return server;
    }

    /** Starts the server if needed and restores its data (view counts, reports, push ids, requests). */
    public static StubServer reset() {
        try {
            start().reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after about 10 s (counted in sleeps, as the clock is fake). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            // Idling first lets callbacks already posted by background calls run before the
            // condition is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            // The condition is checked at most 2001 times with 2000 sleeps of 5 ms in between,
            // which comes to about 10 s plus idling time.
            if (i == 2000)
                throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of continuing to wait.
                throw new AssertionError(e);
            }
        }
    }
}
