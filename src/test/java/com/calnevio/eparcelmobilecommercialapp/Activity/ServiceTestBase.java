/*
 * Before each test, a MockWebServer is started on the host and port taken from the app's base_url,
 * so requests built by RetrofitClient reach it, and the server is shut down afterwards. Responses
 * are served in the order queued. waitUntil lets a test wait for asynchronous callbacks by driving
 * the main looper.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.calnevio.eparcelmobilecommercialapp.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Answers the app's requests at its base-URL setting, as the web service would.
 */
abstract class ServiceTestBase {

    /**
     * Each test instance gets its own server, started and stopped around that test.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        // Host and port must match the base URL, or the app's requests would miss this server.
        server.start(InetAddress.getByName(base.getHost()), base.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void reply(String json) {
        // Each queued body answers one request with status 200.
        server.enqueue(new MockResponse().setBody(json));
    }

    /**
     * Runs the main looper, where the app's callbacks arrive, until the condition holds.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 polls of 10 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Callbacks are posted to the main looper, which Robolectric runs only when it is
            // idled.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

}
