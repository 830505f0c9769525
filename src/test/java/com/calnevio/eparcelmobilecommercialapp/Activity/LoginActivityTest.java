/*
 * Tests sign-in against the mock server from ServiceTestBase. A known id stores its id, codes and
 * login time, clears the expiry flag and opens MainActivity. An empty result shows the not-found
 * Toast, stores nothing and keeps the screen open. Offline, no request is sent.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.util.ScreenStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServiceTestBase {

    /**
     * JUnit builds a new test instance per test method, so every test gets a fresh activity and
     * preferences handle.
     */
    LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
    SharedPreferences login = activity.getSharedPreferences("Login", Context.MODE_PRIVATE);

    /**
     * The request runs asynchronously, so callers wait for its effect instead of checking right
     * after the click.
     */
    void signIn(String id) {
        activity.userId.setText(id);
        activity.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void knownUserIsStoredAndOpensMain() throws Exception {
        // Set first, so the later assertFalse proves the successful login reset it.
        ScreenStateReceiver.sessionExpired = true;
        reply("{\"CodeServiceResult\":[{\"Code1\":\"A1\",\"Code2\":\"B2\",\"Code3\":\"C3\",\"Datee\":\"2026-12-16 08:00:00\"}]}");
        signIn("cust01");
        // isFinishing turns true only on the success path, after the preferences write.
        waitUntil(activity::isFinishing);
        assertEquals("/CodeService/?userid=cust01", server.takeRequest().getPath());
        // Joining the five stored values into one string checks them all in a single assertion.
        assertEquals("cust01 A1 B2 C3 2026-12-16 08:00:00", login.getString("userid", null) + " " + login.getString("code1", null)
                + " " + login.getString("code2", null) + " " + login.getString("code3", null) + " " + login.getString("datee", null));
        assertFalse(ScreenStateReceiver.sessionExpired);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownUserShowsToastAndStays() throws Exception {
        reply("{\"CodeServiceResult\":[]}");
        signIn("nobody");
        // The reply arrives on the main looper, so the test polls until the Toast exists.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("User ID not found. Please check your User ID.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(login.contains("userid"));
    }

    @Test
    public void offlineSendsNothing() {
        // With no active network, the Toast asserted below can only come from login's offline
        // branch.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn("cust01");
        assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // No waiting is needed: the offline branch returns before any request is built.
        assertEquals(0, server.getRequestCount());
    }

}
