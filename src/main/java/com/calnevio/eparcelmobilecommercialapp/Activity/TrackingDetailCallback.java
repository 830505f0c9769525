/*
 * Shows the detail of one waybill on the tracking fragment. A reply with a body stores its detail
 * list on the fragment. If that list is non-empty, the text fields are filled from the first
 * record, its waybill number is copied back into the input, and sections two and three are shown.
 * An empty list puts the searched number back in the input and shows sections one and two. A
 * failure or a reply without a body only shows a toast and, unlike the status callback, leaves the
 * progress dialog alone.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.view.View;
import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.response.DetailHawbResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class TrackingDetailCallback implements Callback<DetailHawbResponse> {

    final TrackingDetailActivityFragment fragment;
    /**
     * Waybill number as it was searched, used to refill the input when the server returns no
     * record to copy it from.
     */
    final String hawbNo;

    TrackingDetailCallback(TrackingDetailActivityFragment f, String h) {
        fragment = f;
        hawbNo = h;
    }

    @Override
    public void onFailure(Call<DetailHawbResponse> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Failed to load data.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<DetailHawbResponse> call, Response<DetailHawbResponse> response) {
        DetailHawbResponse jsonResponse = response.body();
        // An HTTP error status has no body and is reported as a failed call.
        if (jsonResponse == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.detailItems = jsonResponse.getDetailHawbResults();
        // A null list leaves section visibility unchanged and shows no message.
        if (fragment.detailItems != null) {
            if (fragment.detailItems.size() > 0) {
                fragment.hawbText.setText(fragment.detailItems.get(0).getHawbNo());
                fragment.shipperText.setText(fragment.detailItems.get(0).getShipper());
                fragment.consigneeText.setText(fragment.detailItems.get(0).getConsignee());
                fragment.originText.setText(fragment.detailItems.get(0).getOrigin());
                fragment.destinationText.setText(fragment.detailItems.get(0).getDestination());
                fragment.packageContentText.setText(fragment.detailItems.get(0).getPackageContent());
                fragment.waybillInput.setText(fragment.detailItems.get(0).getHawbNo());
                fragment.sectionTwo.setVisibility(View.VISIBLE);
                fragment.sectionThree.setVisibility(View.VISIBLE);
            } else {
                fragment.waybillInput.setText(hawbNo);
                fragment.sectionOne.setVisibility(View.VISIBLE);
                fragment.sectionTwo.setVisibility(View.VISIBLE);
            }
        }
    }
}
