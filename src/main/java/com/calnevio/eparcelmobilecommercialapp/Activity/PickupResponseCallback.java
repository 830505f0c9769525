/*
 * Handles the server reply to a pickup request, reading and writing the sending fragment's
 * progress dialog, pickup result list and form fields. A transport error or a reply without a body
 * ends in a toast and dismisses the dialog. A reply with a body stores its result list on the
 * fragment and dismisses the dialog. A missing or empty list, or a first result that is not a
 * success, then shows a toast; otherwise it builds a summary from the form and passes it, with the
 * booking number, to the fragment's result dialog.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.response.PickupRequestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class PickupResponseCallback implements Callback<PickupRequestResponse> {

    /**
     * Fragment whose progress dialog, result list and input fields this callback reads and writes;
     * its activity is the context for every toast.
     */
    final PickupRequestActivityFragment fragment;

    PickupResponseCallback(PickupRequestActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onFailure(Call<PickupRequestResponse> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Failed to send request pickup data. Please try again and check your connection.", Toast.LENGTH_LONG).show();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<PickupRequestResponse> call, Response<PickupRequestResponse> response) {
        PickupRequestResponse jsonResponse = response.body();
        // An HTTP error status has no body and is reported as a failed call.
        if (jsonResponse == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.pickupItems = jsonResponse.getPickupRequestServiceResults();
        fragment.progressDialog.dismiss();
        if (fragment.pickupItems == null) {
            Toast.makeText(fragment.getActivity(), "Failed to send request pickup data. Please check your data contents.", Toast.LENGTH_LONG).show();
        } else if (fragment.pickupItems.size() <= 0) {
            Toast.makeText(fragment.getActivity(), "Failed to send request pickup data. Please check your data contents. If unsuccessful, please logout and log back in.", Toast.LENGTH_LONG).show();
        } else {
            // Only the first result is checked, and its result string must equal Success exactly,
            // case included, for the booking to count.
            if (fragment.pickupItems.get(0).getResult().equals("Success")) {
                String bookNo = fragment.pickupItems.get(0).getNoBookingPickup();
                // Values are read from the form when the reply arrives, so edits made while
                // waiting show up here; they appear one per line with Kg after the weight, e.g.
                // 2.5 becomes 2.5 Kg.
                String data = fragment.customerCode.getText().toString() + "\n" +
                        fragment.customerPhone.getText().toString() + "\n" +
                        fragment.itemInfo.getText().toString() + "\n" +
                        fragment.weight.getText().toString() + " Kg" + "\n" +
                        fragment.datePickup.getText().toString() + "\n" +
                        fragment.pickupName.getText().toString() + "\n" +
                        fragment.pickupAddress.getText().toString();
                fragment.showResultDialog(bookNo, data);
            } else {
                Toast.makeText(fragment.getActivity(), "Failed to send request pickup data. Please check your data contents.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
