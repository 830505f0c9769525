/*
 * Dialog button handler that closes the dialog and starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is brought forward with the
 * activities above it removed, then finishes the fragment's host activity.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnToMainListener implements DialogInterface.OnClickListener {

    final PickupRequestActivityFragment fragment;

    ReturnToMainListener(PickupRequestActivityFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent (fragment.getActivity(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(i);
        fragment.getActivity().finish();
    }

}
