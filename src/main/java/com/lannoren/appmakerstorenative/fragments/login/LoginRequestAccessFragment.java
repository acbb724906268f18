package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.RequestAccessRequest;
import com.lannoren.appmakerstorenative.data.network.request.RestorePasswordRequest;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * Shown in a protected app whose registration is closed: asks for the user's e-mail address, as
 * the password reset does, and sends it to the app's owner as a request for access.
 */
public class LoginRequestAccessFragment extends LoginForgotFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        getDialog().setTitle(getString(R.string.request_access));
        return rootView;
    }

    @Override
    protected RestorePasswordRequest newRequest(String email) {
        return new RequestAccessRequest(getContext(), email);
    }

    @Override
    protected void onSent() {
        Toaster.showShort(getActivity(), R.string.request_access_sent);
    }
}
