/*
 * Shows the home menu after sign-in, opening tracking or pickup screens and logging out by
 * clearing all "Login" preferences. For its whole lifetime it listens for screen on and off
 * through one ScreenStateReceiver, which sets the static sessionExpired flag. onResume reads that
 * flag and returns to LoginActivity when it is set. Registration in onCreate and unregistration in
 * onDestroy must stay paired.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.util.ScreenStateReceiver;

public class MainActivity extends Activity {

    /**
     * The same instance must reach unregisterReceiver, so it is held in a final field.
     */
    final ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Screen on and off reach only receivers registered at run time.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStateReceiver, filter);
        findViewById(R.id.trackButton).setOnClickListener(v -> startActivity(new Intent(this, TrackingDetailActivity.class)));
        findViewById(R.id.pickupButton).setOnClickListener(v -> startActivity(new Intent(this, PickupRequestActivity.class)));
        findViewById(R.id.logoutButton).setOnClickListener(v -> {
            // clear() removes every key, including userid, the three codes and datee.
            getSharedPreferences("Login", MODE_PRIVATE).edit().clear().apply();
            returnToLogin();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and shared with the receiver and LoginActivity, so any screen-on
        // check made while this activity was paused takes effect here.
        if (ScreenStateReceiver.sessionExpired)
            returnToLogin();
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws, so this relies on onCreate
        // having run registerReceiver.
        unregisterReceiver(screenStateReceiver);
        super.onDestroy();
    }

    void returnToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
