package com.lannoren.appmakerstorenative.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.RequestAccessRequest;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Shown in a protected app whose registration is closed: asks for the user's e-mail address and
 * sends it to the app's owner as a request for access.
 */
public class LoginRequestAccessFragment extends BaseDialogFragment {

    private MaterialEditText etEmail;
    private Button btnContinue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_forgot, container, false);
        getDialog().setTitle(getString(R.string.request_access));

        etEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_email);
        btnContinue = (Button) rootView.findViewById(R.id.button_continue);
        rootView.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
                validator.add(etEmail, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
                validator.add(etEmail, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));
                if (validator.validate()) {
                    requestAccess();
                }
            }
        });
        return rootView;
    }

    private void requestAccess() {
        KeyboardUtil.hide(etEmail);
        startProgress();
        RequestAccessRequest request = new RequestAccessRequest(getContext(), etEmail.getText().toString());
        getSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestSuccess(Void aVoid) {
                Toaster.showShort(getActivity(), R.string.request_access_sent);
                dismiss();
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                super.onRequestFailure(statusCode, errorResponse);
                if (isAdded()) {
                    Toaster.showShort(getActivity(), errorResponse.error.message);
                    stopProgress();
                }
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                stopProgress();
            }
        });
    }

    @Override
    protected void startProgress() {
        super.startProgress();
        btnContinue.setEnabled(false);
    }

    @Override
    protected void stopProgress() {
        super.stopProgress();
        btnContinue.setEnabled(true);
    }
}
