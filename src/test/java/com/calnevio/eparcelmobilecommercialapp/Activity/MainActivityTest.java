/*
 * Tests MainActivity's menu, logout and session expiry without a web server. The expiry tests
 * store a login time relative to now, formatted with ElapsedHoursCalculator.dateFormat. They then
 * deliver a screen-on broadcast and pause and resume the activity so onResume rereads the flag. A
 * one-hour-old login keeps the menu open, while a thirty-hour-old one sends the user back to
 * LoginActivity. Direct onReceive calls cover a missing login time and screen-off.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.util.ElapsedHoursCalculator;
import com.calnevio.eparcelmobilecommercialapp.util.ScreenStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept to drive pause and resume after setup.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SharedPreferences login;

    @Before
    public void openMain() {
        // The flag is static, so another test may have left it set.
        ScreenStateReceiver.sessionExpired = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        login = activity.getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    /**
     * Each call takes the next recorded start, so calls made in sequence check clicks made in
     * sequence.
     */
    String startedActivity() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensTrackingAndPickup() {
        activity.findViewById(R.id.trackButton).performClick();
        assertEquals(TrackingDetailActivity.class.getName(), startedActivity());
        activity.findViewById(R.id.pickupButton).performClick();
        assertEquals(PickupRequestActivity.class.getName(), startedActivity());
    }

    @Test
    public void logoutClearsLoginAndReturnsToSignIn() {
        // commit() writes synchronously, so the values exist before the click.
        login.edit().putString("userid", "cust01").putString("code1", "A1").commit();
        activity.findViewById(R.id.logoutButton).performClick();
        assertTrue(login.getAll().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedActivity());
    }

    /**
     * Negative minutes give a future time. For example, 90 minutes is 5,400,000 ms earlier than
     * now.
     */
    static String minutesAgo(long minutes) {
        return ElapsedHoursCalculator.dateFormat.format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /**
     * Hours become minutes: for example, 30 hours is 1800 minutes. Idling the main looper delivers
     * the broadcast to the receiver registered in onCreate before the resume.
     */
    void screenOnAndResume(int hoursSinceLogin) {
        login.edit().putString("userid", "cust01").putString("datee", minutesAgo(hoursSinceLogin * 60)).commit();
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
    }

    @Test
    public void screenOnExpiresOnlyAnOldLogin() {
        // One hour keeps the session and thirty hours ends it, so the expiry limit lies between
        // the two.
        screenOnAndResume(1);
        assertFalse(activity.isFinishing());
        screenOnAndResume(30);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedActivity());
    }

    @Test
    public void elapsedHoursAreWholeHoursEitherWay() {
        ElapsedHoursCalculator ehc = new ElapsedHoursCalculator();
        // 26 h 30 min gives 26, so partial hours are dropped; 3 h 10 min in the future gives 3, so
        // direction does not matter.
        assertEquals(26, ehc.hoursElapsed(minutesAgo(26 * 60 + 30)));
        assertEquals(3, ehc.hoursElapsed(minutesAgo(-3 * 60 - 10)));
    }

    @Test
    public void screenOnWithoutLoginTimeExpiresAndScreenOffClears() {
        // onReceive is called directly, without a broadcast, so each flag change can be checked
        // step by step.
        ScreenStateReceiver receiver = new ScreenStateReceiver();
        // No datee is stored yet, and screen-on still marks the session expired.
        receiver.onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(ScreenStateReceiver.sessionExpired);
        receiver.onReceive(activity, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(ScreenStateReceiver.sessionExpired);
        // A userid without a datee also expires.
        login.edit().putString("userid", "cust01").commit();
        receiver.onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(ScreenStateReceiver.sessionExpired);
    }

}
