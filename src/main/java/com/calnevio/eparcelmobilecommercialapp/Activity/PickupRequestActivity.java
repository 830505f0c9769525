/*
 * Hosts PickupRequestActivityFragment as full-screen content; on recreation the fragment manager
 * restores it, so one is added only when no saved state exists.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.app.Activity;
import android.os.Bundle;

public class PickupRequestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(android.R.id.content, new PickupRequestActivityFragment()).commit();
    }

}
