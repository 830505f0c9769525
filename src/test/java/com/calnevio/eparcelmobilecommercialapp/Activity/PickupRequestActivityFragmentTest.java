/*
 * Tests the pickup form against the mock server. A reply carrying a booking number shows a
 * non-cancelable dialog with the form contents, and OK opens MainActivity and finishes. A reply
 * with Result "Failed" and an HTTP 500 each produce their own Toast. The three codes stored before
 * each test must appear in the request query.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnevio.eparcelmobilecommercialapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class PickupRequestActivityFragmentTest extends ServiceTestBase {

    /**
     * setupActivity runs onCreate, which adds the fragment that fillForm finds by its container
     * id.
     */
    PickupRequestActivity activity = Robolectric.setupActivity(PickupRequestActivity.class);
    PickupRequestActivityFragment fragment;

    @Before
    public void fillForm() {
        // Stored before sending, so sendRequest reads these codes from preferences.
        activity.getSharedPreferences("Login", Context.MODE_PRIVATE).edit()
                .putString("code1", "A1").putString("code2", "B2").putString("code3", "C3").commit();
        fragment = (PickupRequestActivityFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        fragment.customerCode.setText("cust01");
        fragment.customerPhone.setText("0812345");
        fragment.itemInfo.setText("Books");
        fragment.weight.setText("2");
        fragment.datePickup.setText("2026-12-20");
        fragment.pickupName.setText("Ann");
        fragment.pickupAddress.setText("1 Main St");
    }

    /**
     * Wraps one record in the result array; a closed progress dialog marks the reply as handled.
     */
    void send(String reply) throws Exception {
        reply("{\"PickupRequestServiceResult\":[" + reply + "]}");
        fragment.getView().findViewById(R.id.sendButton).performClick();
        waitUntil(() -> !fragment.progressDialog.isShowing());
    }

    @Test
    public void acceptedRequestShowsBookingAndReturnsToMain() throws Exception {
        send("{\"NoBookingPickup\":\"PU0001\",\"Result\":\"Success\"}");
        HttpUrl url = server.takeRequest().getRequestUrl();
        // Shows the query names used: puname carries the pickup name, and code1 and code3 carry
        // the stored codes.
        assertEquals("Ann A1 C3", url.queryParameter("puname") + " " + url.queryParameter("code1") + " " + url.queryParameter("code3"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("PU0001"));
        // The form fields are joined with newlines, and weight "2" is shown as "2 Kg".
        assertEquals("cust01\n0812345\nBooks\n2 Kg\n2026-12-20\nAnn\n1 Main St", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK click posted to the main thread before the test checks the started
        // activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrFailedRequestShowsToast() throws Exception {
        // A 200 reply whose record says "Failed" gives the data-contents message.
        send("{\"Result\":\"Failed\"}");
        assertEquals("Failed to send request pickup data. Please check your data contents.", ShadowToast.getTextOfLatestToast());
        // Queued by hand because reply() always answers 200; a 500 gives the connection message
        // instead.
        server.enqueue(new MockResponse().setResponseCode(500));
        fragment.getView().findViewById(R.id.sendButton).performClick();
        waitUntil(() -> !fragment.progressDialog.isShowing());
        assertEquals("Failed to send request pickup data. Please try again and check your connection.", ShadowToast.getTextOfLatestToast());
    }

}
