/*
 * Tests the waybill search using a dispatcher that answers by path rather than a queue, because
 * each search sends a detail request and a status request. Tests set detail, status and code
 * before clicking, and the dispatcher reads them when each request arrives. The tests cover a
 * found waybill with history replaced between searches, an unknown waybill, HTTP errors on both
 * requests, and empty input that sends nothing.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnevio.eparcelmobilecommercialapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TrackingDetailActivityFragmentTest extends ServiceTestBase {

    TrackingDetailActivityFragment fragment;
    String detail, status;
    /**
     * Set to 500 by the error test; every other test answers 200.
     */
    int code = 200;

    @Before
    public void openTracking() {
        // Answering by path means the two requests may arrive in either order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path starting with /DetailHAWB/ gets the detail body; any other path gets the
                // status body.
                return new MockResponse().setResponseCode(code).setBody(request.getPath().startsWith("/DetailHAWB/") ? detail : status);
            }
        });
        Activity activity = Robolectric.setupActivity(TrackingDetailActivity.class);
        // Written after setup, which works because customerCode() reads preferences at request
        // time.
        activity.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putString("userid", "cust01").commit();
        fragment = (TrackingDetailActivityFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Counts requests before the click and waits for exactly two more, a closed dialog, and either
     * sectionOne or sectionThree visible.
     */
    void search(String hawbNo, String detailRecord, String... statuses) throws Exception {
        detail = "{\"DetailHAWBResult\":[" + detailRecord + "]}";
        // With no statuses this builds an empty result array.
        status = "{\"StatusHAWBResult\":[" + String.join(",", statuses) + "]}";
        int requests = server.getRequestCount();
        fragment.waybillInput.setText(hawbNo);
        fragment.getView().findViewById(R.id.searchButton).performClick();
        waitUntil(() -> server.getRequestCount() == requests + 2 && !fragment.progressDialog.isShowing()
                && (fragment.sectionOne.getVisibility() == View.VISIBLE || fragment.sectionThree.getVisibility() == View.VISIBLE));
    }

    static String status(String s) {
        return "{\"Status\":\"" + s + "\",\"Datee\":\"2026-12-01\",\"Time\":\"09:00\",\"Remark\":\"Hub\"}";
    }

    /**
     * Assumes child i is a TextView; the tests only index rows in range.
     */
    String historyLine(int i) {
        return ((TextView) fragment.dynamicLayout.getChildAt(i)).getText().toString();
    }

    @Test
    public void foundWaybillShowsDetailAndReplacesHistory() throws Exception {
        search("ep001", "{\"HAWBNo\":\"EP001\",\"Shipper\":\"Acme\"}", status("Received"), status("Delivered"));
        // The first request is checked by its tail, which both queries share: the number as typed
        // and the stored userid as code.
        assertTrue(server.takeRequest().getPath().endsWith("/?hawbno=ep001&code=cust01"));
        // The input now shows the record's HAWBNo, so "ep001" becomes "EP001".
        assertEquals("EP001 Acme", fragment.waybillInput.getText() + " " + fragment.shipperText.getText());
        assertEquals(View.GONE, fragment.sectionOne.getVisibility());
        // Two statuses give eight rows, four each: row 4 is the second status and row 5 holds the
        // date, two spaces, then the time.
        assertEquals(8, fragment.dynamicLayout.getChildCount());
        assertEquals("Delivered 2026-12-01  09:00", historyLine(4) + " " + historyLine(5));
        search("EP002", "{\"HAWBNo\":\"EP002\"}", status("Picked up"));
        // One status leaves four rows, so the earlier eight were removed rather than appended to.
        assertEquals(4, fragment.dynamicLayout.getChildCount());
        assertEquals("Picked up", historyLine(0));
    }

    @Test
    public void unknownWaybillShowsSectionsOneAndTwo() throws Exception {
        // An empty detail array is the unknown case; the typed number stays in the box.
        search("xx9", "");
        assertEquals("xx9", fragment.waybillInput.getText().toString());
        assertEquals(View.VISIBLE, fragment.sectionTwo.getVisibility());
        assertEquals(View.GONE, fragment.sectionThree.getVisibility());
    }

    @Test
    public void serverErrorIsReportedAndClosesDialog() throws Exception {
        code = 500;
        detail = status = "";
        fragment.waybillInput.setText("EP001");
        fragment.getView().findViewById(R.id.searchButton).performClick();
        // Both requests fail, so the test waits for two Toasts, one per request.
        waitUntil(() -> ShadowToast.shownToastCount() == 2 && !fragment.progressDialog.isShowing());
        assertTrue(ShadowToast.showedToast("Failed to load data.") && ShadowToast.showedToast("Failed to load STATUS data."));
    }

    @Test
    public void emptyInputSetsErrorAndSendsNothing() {
        // Nothing is typed, so the listener sets an error on the field and no request reaches the
        // server.
        fragment.getView().findViewById(R.id.searchButton).performClick();
        assertNotNull(fragment.waybillInput.getError());
        assertEquals(0, server.getRequestCount());
    }

}
