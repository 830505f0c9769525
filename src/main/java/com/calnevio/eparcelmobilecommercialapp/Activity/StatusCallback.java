/*
 * Fills the tracking fragment's history area from the status reply. A reply with a body stores its
 * record list on the fragment. A non-empty list replaces the children of dynamicLayout with four
 * views per record: a bold blue status line, a small black date-and-time line, a small black
 * remark line and an empty spacer. A failure or a reply without a body shows a toast instead. Both
 * paths close the progress dialog only if it is still showing, so a dialog already closed
 * elsewhere is left alone.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevio.eparcelmobilecommercialapp.response.StatusHawbResponse;
import com.calnevio.eparcelmobilecommercialapp.response.StatusRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class StatusCallback implements Callback<StatusHawbResponse> {

    final TrackingDetailActivityFragment fragment;

    StatusCallback(TrackingDetailActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onFailure(Call<StatusHawbResponse> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Failed to load STATUS data.", Toast.LENGTH_LONG).show();
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StatusHawbResponse> call, Response<StatusHawbResponse> response) {
        StatusHawbResponse jsonResponse = response.body();
        // An HTTP error status has no body and is reported as a failed call.
        if (jsonResponse == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        fragment.historyItems = jsonResponse.getStatusHawbResults();
        if ((fragment.historyItems != null) && (fragment.historyItems.size() > 0)) {
            // Old rows are cleared only when new records exist; a null or empty list leaves the
            // previous rows in the layout.
            fragment.dynamicLayout.removeAllViews();
            // One params object is shared by the status, date and remark views: full width, with
            // height fitted to the text. The spacer is added without it and takes the layout's
            // defaults.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (StatusRecord sr : fragment.historyItems) {
                TextView tv = new TextView(fragment.getActivity());
                // Before API 23 only the setTextAppearance(Context, int) overload exists, and from
                // API 23 the single-argument form is used; the same switch repeats for each styled
                // view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    tv.setTextAppearance(fragment.getActivity(), android.R.style.TextAppearance_Medium);
                else
                    tv.setTextAppearance(android.R.style.TextAppearance_Medium);
                tv.setText(sr.getStatus());
                tv.setTextColor(Color.BLUE);
                // Typeface.create derives a bold variant of the view's current family instead of
                // replacing the family.
                tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.BOLD));
                tv.setLayoutParams(lparams);
                fragment.dynamicLayout.addView(tv);
                TextView tvDate = new TextView(fragment.getActivity());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    tvDate.setTextAppearance(fragment.getActivity(), android.R.style.TextAppearance_Small);
                else
                    tvDate.setTextAppearance(android.R.style.TextAppearance_Small);
                // Date and time share one line, joined by two spaces.
                tvDate.setText(sr.getDatee() + "  " + sr.getTime());
                tvDate.setTextColor(Color.BLACK);
                tvDate.setTypeface(Typeface.create(tvDate.getTypeface(), Typeface.NORMAL));
                tvDate.setLayoutParams(lparams);
                fragment.dynamicLayout.addView(tvDate);
                TextView tvRemark = new TextView(fragment.getActivity());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    tvRemark.setTextAppearance(fragment.getActivity(), android.R.style.TextAppearance_Small);
                else
                    tvRemark.setTextAppearance(android.R.style.TextAppearance_Small);
                tvRemark.setText(sr.getRemark());
                tvRemark.setTextColor(Color.BLACK);
                tvRemark.setTypeface(Typeface.create(tvRemark.getTypeface(), Typeface.NORMAL));
                tvRemark.setLayoutParams(lparams);
                fragment.dynamicLayout.addView(tvRemark);
                // The empty TextView leaves one blank line between records.
                TextView spacer = new TextView(fragment.getActivity());
                spacer.setText("");
                fragment.dynamicLayout.addView(spacer);
            }
        }
        // Runs on every reply with a body, including an empty list. The isShowing guard only dismisses
        // a dialog that is still open.
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();
    }

}
