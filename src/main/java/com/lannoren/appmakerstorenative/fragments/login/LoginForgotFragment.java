/*
 * Shows a dialog that asks for an e-mail address and requests a password-reset e-mail for it.
 * Continue checks the address with two rules and then calls restorePassword. restorePassword hides
 * the keyboard, starts progress and sends the request built by newRequest through the spice
 * manager. On success the dialog closes and onSent shows a confirmation. A failure shows the
 * server's message in a Snackbar, and both a failure and a lost network stop the progress. The
 * progress overrides disable Continue while a request is pending.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.RestorePasswordRequest;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginForgotFragment extends BaseDialogFragment
{

    private MaterialEditText etEmail;
    /**
     * Kept as a field so startProgress and stopProgress can turn the button off and on.
     */
    private Button btnContinue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_login_forgot, container, false);
        getDialog().setTitle(getString(R.string.password_reset));

        etEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_email);
        Button btnCancel = (Button) rootView.findViewById(R.id.button_cancel);
        btnContinue = (Button) rootView.findViewById(R.id.button_continue);

        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getDialog().dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A fresh validator is built on each click, so repeated clicks don't add the same
                // rules again to one validator.
                MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
                validator.add(etEmail, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
                validator.add(etEmail, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));
                // The request is sent only when the address is non-empty and passes the e-mail
                // rule.
                if (validator.validate())
                {
                    restorePassword();
                }
            }
        });
        return rootView;
    }

    private void restorePassword()
    {
        KeyboardUtil.hide(etEmail);
        // Continue stays disabled from here until one of the callbacks below calls stopProgress.
        startProgress();

        String email = etEmail.getText().toString();
        RestorePasswordRequest request = newRequest(email);
        getSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity())
        {
            @Override
            public void onRequestSuccess(Void aVoid)
            {
                stopProgress();

                // The form closes before onSent, so the confirmation alert shows in its place.
                getDialog().dismiss();
                onSent();
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse)
            {
                super.onRequestFailure(statusCode, errorResponse);
                // If the fragment is no longer attached or has no view, nothing is shown and the
                // progress is not stopped.
                if (isAdded() && getView() != null) {
                    Snackbar snackbar = Snackbar.make(getView(), errorResponse.error.message, Snackbar.LENGTH_SHORT);
                    snackbar.show();

                    stopProgress();
                }
            }

            @Override
            public void onNoNetwork()
            {
                super.onNoNetwork();
                // Progress stops here so the user can retry once the network is back.
                stopProgress();
            }
        });
    }

    /**
     * The request sent for the e-mail address.
     */
    protected RestorePasswordRequest newRequest(String email)
    {
        return new RestorePasswordRequest(getContext(), email);
    }

    /**
     * Confirms the sent request once the dialog is closed.
     */
    protected void onSent()
    {
        // The alert is built on the activity, because this dialog has already been dismissed by
        // the time onSent runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.password_reset))
                .setMessage(getString(R.string.instructions_to_reset_your_password_have_been_emailed_to_you_please_check_your_email))
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    @Override
    protected void startProgress() {
        super.startProgress();
        // Disabling Continue keeps a second request from starting while one is pending.
        btnContinue.setEnabled(false);
    }

    @Override
    protected void stopProgress() {
        super.stopProgress();
        btnContinue.setEnabled(true);
    }
}
