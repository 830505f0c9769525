/*
 * Broadcast receiver that keeps a static session-expired flag in step with screen events: turning
 * the screen off clears the flag, and turning it on re-checks the Login preferences.
 */
package com.calnevio.eparcelmobilecommercialapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ScreenStateReceiver extends BroadcastReceiver {

    /**
     * Static and mutable, so code anywhere in the process sees the last value onReceive set; it
     * stays false until a screen-on broadcast changes it.
     */
    public static boolean sessionExpired = false;

    // On screen on, the session counts as expired without a login or 25 hours after the stored login time
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            sessionExpired = false;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            ElapsedHoursCalculator ehc = new ElapsedHoursCalculator();
            SharedPreferences sp = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
            String val = sp.getString("userid", "");
            if (val.equals("")) {
                sessionExpired = true;
            } else {
                String datee = sp.getString("datee", "0");
                if (datee.equals("0")) {
                    sessionExpired = true;
                } else {
                    // Example: a login stored 24 hours ago gives 24 and keeps the session, while
                    // 25 or more expires it.
                    if (Integer.valueOf(ehc.hoursElapsed(datee)) < 25) {
                        sessionExpired = false;
                    } else {
                        sessionExpired = true;
                    }
                }
            }
        }
    }

}
