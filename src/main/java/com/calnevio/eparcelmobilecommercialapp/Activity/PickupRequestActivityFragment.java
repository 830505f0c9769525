/*
 * Collects a pickup form and sends it, together with the three codes saved at sign-in, through
 * PickupService. sendRequest checks the network, shows the progress dialog and hands the reply to
 * PickupResponseCallback along with this fragment. showResultDialog builds the booking dialog
 * whose OK button is handled by ReturnToMainListener.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.response.PickupResult;
import com.calnevio.eparcelmobilecommercialapp.util.NetworkChecker;
import com.calnevio.eparcelmobilecommercialapp.util.RetrofitClient;

import java.util.List;

public class PickupRequestActivityFragment extends Fragment {

    /**
     * Read as text at send time; the tests fill them directly.
     */
    EditText customerCode, customerPhone, itemInfo, weight, datePickup, pickupName, pickupAddress;
    List<PickupResult> pickupItems;
    /**
     * Shown in sendRequest but never dismissed in this class; the tests wait for it to close after
     * each reply.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pickup_request, container, false);
        customerCode = v.findViewById(R.id.customerCode);
        customerPhone = v.findViewById(R.id.customerPhone);
        itemInfo = v.findViewById(R.id.itemInfo);
        weight = v.findViewById(R.id.weight);
        datePickup = v.findViewById(R.id.datePickup);
        pickupName = v.findViewById(R.id.pickupName);
        pickupAddress = v.findViewById(R.id.pickupAddress);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Sending...");
        v.findViewById(R.id.sendButton).setOnClickListener(view -> sendRequest());
        return v;
    }

    void sendRequest() {
        // Checking before show() means an offline tap never leaves the dialog open.
        if (!new NetworkChecker(getActivity()).isNetworkAvailable()) {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            return;
        }
        // Codes missing from preferences default to "", so the request still goes out with empty
        // code parameters.
        SharedPreferences sp = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        progressDialog.show();
        // Arguments are positional: the seven form fields, then code1, code2 and code3, in the
        // order requestPickup declares them. For example pickupName "Ann" arrives as the puname
        // query value.
        RetrofitClient.create(getActivity(), PickupService.class)
                .requestPickup(customerCode.getText().toString(), customerPhone.getText().toString(),
                        itemInfo.getText().toString(), weight.getText().toString(),
                        datePickup.getText().toString(), pickupName.getText().toString(),
                        pickupAddress.getText().toString(), sp.getString("code1", ""),
                        sp.getString("code2", ""), sp.getString("code3", ""))
                .enqueue(new PickupResponseCallback(this));
    }

    /**
     * Not cancelable, so the dialog only closes through OK. For example booking number PU0001
     * gives the title "Booking No: PU0001" with the given text as the message.
     */
    void showResultDialog(String bookNo, String data) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Booking No: " + bookNo)
                .setMessage(data)
                .setCancelable(false)
                .setPositiveButton("OK", new ReturnToMainListener(this))
                .show();
    }

}
