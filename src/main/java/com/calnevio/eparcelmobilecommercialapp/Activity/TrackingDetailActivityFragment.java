/*
 * Looks up one waybill. SearchClickListener receives this fragment and starts the search.
 * fetchTracking requests the detail record and fetchHistory requests the status history, and both
 * send the signed-in user id as the customer code. Replies go to TrackingDetailCallback, which
 * also receives the searched number, and to StatusCallback. Those callbacks fill the text views,
 * section visibility and dynamicLayout declared here. The progress dialog belongs only to the
 * history request.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.R;
import com.calnevio.eparcelmobilecommercialapp.response.HawbDetail;
import com.calnevio.eparcelmobilecommercialapp.response.StatusRecord;
import com.calnevio.eparcelmobilecommercialapp.util.NetworkChecker;
import com.calnevio.eparcelmobilecommercialapp.util.RetrofitClient;

import java.util.List;

public class TrackingDetailActivityFragment extends Fragment {

    EditText waybillInput;
    /**
     * The tests tell a found waybill from an unknown one by these: sectionOne is hidden after a
     * hit, while a miss shows sectionTwo and hides sectionThree.
     */
    View sectionOne, sectionTwo, sectionThree;
    TextView hawbText, shipperText, consigneeText, originText, destinationText, packageContentText;
    /**
     * Holds the history rows; the tests find four child views per status record, replaced on each
     * search.
     */
    LinearLayout dynamicLayout;
    List<HawbDetail> detailItems;
    List<StatusRecord> historyItems;
    /**
     * Shown only by fetchHistory.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tracking_detail, container, false);
        waybillInput = v.findViewById(R.id.waybillInput);
        sectionOne = v.findViewById(R.id.sectionOne);
        sectionTwo = v.findViewById(R.id.sectionTwo);
        sectionThree = v.findViewById(R.id.sectionThree);
        hawbText = v.findViewById(R.id.hawbText);
        shipperText = v.findViewById(R.id.shipperText);
        consigneeText = v.findViewById(R.id.consigneeText);
        originText = v.findViewById(R.id.originText);
        destinationText = v.findViewById(R.id.destinationText);
        packageContentText = v.findViewById(R.id.packageContentText);
        dynamicLayout = v.findViewById(R.id.dynamicLayout);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        v.findViewById(R.id.searchButton).setOnClickListener(new SearchClickListener(this));
        return v;
    }

    /**
     * The signed-in user id is the customer code that both requests send.
     */
    String customerCode() {
        // A missing userid yields "", which is then sent as the code value.
        return getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("userid", "");
    }

    /**
     * The typed number goes to the callback unchanged; on a miss the tests see it left in the
     * input box.
     */
    void fetchTracking(String hawbNo) {
        if (!new NetworkChecker(getActivity()).isNetworkAvailable()) {
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            return;
        }
        // No progress dialog is shown here; only the history request uses it.
        RetrofitClient.create(getActivity(), TrackingDetailService.class)
                .getDetail(hawbNo, customerCode())
                .enqueue(new TrackingDetailCallback(this, hawbNo));
    }

    // Offline, fetchTracking has already shown the Toast.
    void fetchHistory(String hawbNo) {
        if (!new NetworkChecker(getActivity()).isNetworkAvailable())
            return;
        // Shown only after the network check passes, so an offline search never leaves the dialog
        // open.
        progressDialog.show();
        RetrofitClient.create(getActivity(), StatusService.class)
                .getStatus(hawbNo, customerCode())
                .enqueue(new StatusCallback(this));
    }

}
