/*
 * Click handler for the tracking search: a non-empty waybill number hides all three result
 * sections and then starts both the detail fetch and the status fetch on the fragment, while empty
 * input only sets an error on the input field.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final TrackingDetailActivityFragment fragment;

    SearchClickListener(TrackingDetailActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        String hawbNo = fragment.waybillInput.getText().toString();
        if (!hawbNo.equals("")) {
            fragment.sectionOne.setVisibility(View.GONE);
            fragment.sectionTwo.setVisibility(View.GONE);
            fragment.sectionThree.setVisibility(View.GONE);
            fragment.fetchTracking(hawbNo);
            fragment.fetchHistory(hawbNo);
        } else {
            fragment.waybillInput.setError("Waybill No (HAWB No) can't empty");
        }
    }

}
