/*
 * Builds a dialog whose arguments hold the gadget id and the event id. Tapping Attend checks the
 * name field and then calls attend(), which hides the keyboard, starts progress and runs an
 * EventsAttendRequest through the spice manager. Progress and the Attend button move together:
 * startProgress disables the button, and both failure callbacks call stopProgress, which enables
 * it again. On success the dialog tells the listener and closes itself. Error toasts are shown
 * only while the fragment is still added.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.EventsAttendRequest;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Dialog that signs the guest up for an event. A guest who is not logged in gives a name; a
 * logged-in user may leave it empty to use the profile's name. On success the listener is told
 * and the dialog closes.
 */
public class EventsAttendDialogFragment extends BaseDialogFragment {

    public static final String TAG = EventsAttendDialogFragment.class.getSimpleName();
    private static final String ARG_GADGET_ID = "gadget_id";
    private static final String ARG_ITEM_ID = "item_id";

    public interface AttendeeActionsListener {
        void onAttendeeCreated();
    }

    /**
     * This is set only by newInstance, so it stays null in a dialog the system rebuilt.
     */
    private AttendeeActionsListener mListener;
    private MaterialEditText etName;
    private Button btnAttend;

    /**
     * The listener is kept only by this instance, so a dialog the system recreates reports to no
     * one.
     */
    public static EventsAttendDialogFragment newInstance(long gadgetId, long itemId, AttendeeActionsListener listener) {
        EventsAttendDialogFragment fragment = new EventsAttendDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_GADGET_ID, gadgetId);
        args.putLong(ARG_ITEM_ID, itemId);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is created from it.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_events_attend_dialog, container, false);
        getDialog().setTitle(getString(R.string.events_attend));

        etName = (MaterialEditText) rootView.findViewById(R.id.edit_text_name);
        Button btnCancel = (Button) rootView.findViewById(R.id.button_cancel);
        btnAttend = (Button) rootView.findViewById(R.id.button_attend);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
                // A name is required only from guests who are not logged in. For a logged-in user
                // no check is added, so the field may be left empty.
                if (!DataStore.LoginUser.isAuthorized()) {
                    validator.add(etName, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
                }
                if (validator.validate()) {
                    attend();
                }
            }
        });
        return rootView;
    }

    private void attend() {
        KeyboardUtil.hide(etName);
        startProgress();
        // The name is trimmed before sending, so a name of only spaces goes out as an empty
        // string.
        EventsAttendRequest request = new EventsAttendRequest(getActivity(), getArguments().getLong(ARG_GADGET_ID),
                getArguments().getLong(ARG_ITEM_ID), etName.getText().toString().trim());
        getSpiceManager().execute(request, new AppSpiceManager.ErrorRequestListener<EventsCheckGuestStatusResponse>() {
            @Override
            public void onRequestSuccess(EventsCheckGuestStatusResponse result) {
                // The listener is absent after the system recreates the dialog, and then success
                // only closes the dialog.
                if (mListener != null) {
                    mListener.onAttendeeCreated();
                }
                // dismissAllowingStateLoss is used because the result may arrive after the
                // activity has saved its state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                // The button is enabled again so the guest can retry. The toast needs the
                // activity, which getActivity no longer returns once the fragment is detached.
                stopProgress();
                if (isAdded()) {
                    Toaster.showError(getActivity(), errorResponse.error.message);
                }
            }

            @Override
            public void onNoNetwork() {
                stopProgress();
                if (isAdded()) {
                    Toaster.showError(getActivity(), R.string.no_network);
                }
            }
        });
    }

    @Override
    protected void startProgress() {
        super.startProgress();
        // Keeping Attend disabled while the request runs stops a second tap from sending a second
        // sign-up.
        btnAttend.setEnabled(false);
    }

    @Override
    protected void stopProgress() {
        super.stopProgress();
        btnAttend.setEnabled(true);
    }
}
