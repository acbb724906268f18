package com.lannoren.appmakerstorenative.fragments.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lannoren.appmakerstorenative.R;

/**
 * Shown in a protected app whose registration is closed: tells the user that access is given by
 * the app's owner.
 */
public class LoginRequestAccessFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.request_access)
                .setMessage(R.string.request_access_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
