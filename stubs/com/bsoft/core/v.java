// Stand-in for the ad library's more-apps dialog (ads are a service not rebuilt here): a plain dialog.
package com.bsoft.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

public class v extends DialogFragment {
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("More apps")
                .setMessage("No other apps to show.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
