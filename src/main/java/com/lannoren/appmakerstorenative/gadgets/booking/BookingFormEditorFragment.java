/*
 * Shows a booking form as a dialog for one time slot and sends the filled-in booking to the
 * server. The slot (day, month, year, hour, minutes), the gadget id and the form options come from
 * the arguments. These decide which optional fields appear, whether the urgent checkbox is offered
 * and, through the gadget stored in Realm, whether a service spinner is shown. On send,
 * createBooking validates the fields, builds a BookingCreateJson carrying a device id and the
 * client data, and runs a BookingCreateRequest through the spice manager. On success the form
 * closes and a dialog, once confirmed, reports RESULT_BOOKING_SENT to the target fragment; on
 * failure a toast is shown.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseDialogFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BookingServicesSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.network.request.BookingCreateRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookingFormEditorFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set only when the gadget has at least one booking service; createBooking sends a service id
     * only while this is non-null.
     */
    private BookingServicesSpinnerAdapter mBookingServiceAdapter;

    private MaterialEditText editTextName, editTextEmail, editTextPhone, editTextText;
    private CustomDatePicker datePicker;
    private TextView tvServiceLabel;
    private CheckBox checkBoxIsUrgent;
    private ProgressBar progressBar;
    private Spinner spinnerServices;
    /**
     * Flags from the arguments. phone and text both show their field and make it required; born
     * shows the date picker and adds its values to the request.
     */
    private boolean phone, born, text;
    /**
     * Day count that getUrgent multiplies by SECONDS_IN_DAY to size the urgent window.
     */
    private int urgentDays;

    /**
     * The booked slot; getUrgent treats month as 1-based, subtracting 1 before setting
     * Calendar.MONTH.
     */
    private int day, month, year, hour, minutes;
    private long gadgetId;


    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_booking_form_editor_freagment, container, false);

        getDialog().setTitle(getString(R.string.create_book));

        // Keys missing from the bundle read as 0 or false, so an absent urgent_days gives a
        // zero-length urgent window in getUrgent.
        Bundle bundle = getArguments();
        day = bundle.getInt("day");
        month = bundle.getInt("month");
        year = bundle.getInt("year");
        hour = bundle.getInt("hour");
        minutes = bundle.getInt("minutes");
        gadgetId = bundle.getLong("gadget_id");
        phone = bundle.getBoolean("phone");
        born = bundle.getBoolean("born");
        text = bundle.getBoolean("text");
        urgentDays = bundle.getInt("urgent_days");

        checkBoxIsUrgent = (CheckBox) rootView.findViewById(R.id.check_box_is_urgent);
        editTextName = (MaterialEditText) rootView.findViewById(R.id.edit_text_name);
        editTextEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_email);
        LinearLayout linearLayoutPhone = (LinearLayout) rootView.findViewById(R.id.linear_layout_phone);
        LinearLayout linearLayoutBirthdate = (LinearLayout) rootView.findViewById(R.id.linear_layout_birthdate);
        LinearLayout linearLayoutText = (LinearLayout) rootView.findViewById(R.id.linear_layout_text);
        editTextPhone = (MaterialEditText) rootView.findViewById(R.id.edit_text_phone);
        editTextText = (MaterialEditText) rootView.findViewById(R.id.edit_text_text);
        datePicker = (CustomDatePicker) rootView.findViewById(R.id.date_picker_birthdate);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        spinnerServices = (Spinner) rootView.findViewById(R.id.spinnerServices);
        tvServiceLabel = (TextView) rootView.findViewById(R.id.tvServiceLabel);

        // Limits the birth date to no later than the moment the form opens.
        datePicker.setMaxDate(new Date().getTime());

        // The checkbox is offered only when the booked day falls inside the urgent window, so
        // isUrgent can be 1 only in that case.
        if (getUrgent()) {
            checkBoxIsUrgent.setVisibility(View.VISIBLE);
        } else {
            checkBoxIsUrgent.setVisibility(View.GONE);
        }

        // setVisibility can only make a section visible and never hides one, so a section whose
        // flag is false keeps the visibility set in the layout.
        setVisibility(phone, linearLayoutPhone);
        setVisibility(born, linearLayoutBirthdate);
        setVisibility(text, linearLayoutText);

        rootView.findViewById(R.id.button_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.button_send).setOnClickListener(this);

        // Runs after spinnerServices and tvServiceLabel have been found above, since it fills and
        // shows them.
        initServices();

        return rootView;
    }

    /**
     * Loads the gadget matching gadgetId from the default Realm. If it has any booking services,
     * fills the spinner with them and shows it with its label; if not, both keep their layout
     * visibility and mBookingServiceAdapter stays null.
     */
    private void initServices() {
        Realm realm = Realm.getDefaultInstance();
        RealmGadget gadget;

        gadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();

        if (gadget != null) {
            if (gadget.getBookingServices() != null && !gadget.getBookingServices().isEmpty()) {
                mBookingServiceAdapter = new BookingServicesSpinnerAdapter();
                // copyFromRealm gives the adapter detached copies, so its data stays usable after
                // realm.close below.
                mBookingServiceAdapter.setData(realm.copyFromRealm(gadget.getBookingServices()));
                spinnerServices.setAdapter(mBookingServiceAdapter);

                spinnerServices.setVisibility(View.VISIBLE);
                tvServiceLabel.setVisibility(View.VISIBLE);
            }
        }

        realm.close();
    }

    /**
     * Returns true when the booked day ends within urgentDays multiples of
     * BookingMainFragment.SECONDS_IN_DAY from the start of today. Both ends are in seconds. With urgentDays 1 the limit is 86400: a booking
     * for today ends about 86399 after the start, so it counts as urgent. Tomorrow ends about
     * 172799 after the start, so it does not. With urgentDays 0 no future day counts as urgent.
     */
    private boolean getUrgent() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        long startTime = calendar.getTimeInMillis() / 1000;


        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis() / 1000;

        if (endTime - startTime <= (BookingMainFragment.SECONDS_IN_DAY * urgentDays)) {
            return true;
        } else {
            return false;
        }
    }

    private void setVisibility(boolean field, LinearLayout linearLayout) {
        if (field) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a required-field check only when the field's flag is set, so hidden fields never block
     * validation.
     */
    private void setValidateIsEmpty(boolean field, MaterialEditTextMassValidator massValidator, MaterialEditText editText) {
        if (field) {
            massValidator.add(editText, new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                getDialog().dismiss();
                break;
            case R.id.button_send:
                createBooking();
                break;
        }
    }

    /**
     * Validates the form and stops at the error dialog if any check fails. Otherwise it fills the
     * request body from the slot, the device id and the visible fields, then sends it while the
     * progress bar shows.
     */
    private void createBooking() {

        //Validations
        MaterialEditTextMassValidator massValidator = new MaterialEditTextMassValidator();
        // One empty-check instance serves both name and email; phone and text get their own
        // through setValidateIsEmpty.
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));

        massValidator.add(editTextName, emptyValidator);
        massValidator.add(editTextEmail, emptyValidator);
        // Email carries two checks: it must be non-empty and must pass the email format check.
        massValidator.add(editTextEmail, new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email)));

        setValidateIsEmpty(phone, massValidator, editTextPhone);
        setValidateIsEmpty(text, massValidator, editTextText);

        // When validate returns false nothing is sent and the form stays open for correction.
        if (!massValidator.validate()) {
            showErrorDialog();
            return;
        }

        //Send new booking
        BookingCreateJson bookingCreateJson = new BookingCreateJson(day, month, year, minutes, hour);
        BookingCreateJson.Request request = new BookingCreateJson.Request();
        request.setDeviceUdid(AndroidIdDeviceParameter.generateAndroidId(getActivity()));
        bookingCreateJson.setRequest(request);

        BookingCreateJson.WidgetBookingData widgetBookingData = new BookingCreateJson.WidgetBookingData();

        // isUrgent stays at its default of 0 unless the box is ticked.
        if (checkBoxIsUrgent.isChecked()) {
            widgetBookingData.setIsUrgent(1);
        }

        // The service id is the adapter's item id at the spinner's selected position. Without
        // services, bookingServiceId stays null.
        if (mBookingServiceAdapter != null) {
            long serviceId = mBookingServiceAdapter.getItemId(spinnerServices.getSelectedItemPosition());
            widgetBookingData.setBookingServiceId(serviceId);
        }

        widgetBookingData.setClientName(editTextName.getText().toString());
        widgetBookingData.setClientEmail(editTextEmail.getText().toString());
        if (phone) {
            widgetBookingData.setClientPhone(editTextPhone.getText().toString());
        }
        if (born) {
            // Each birth-date part is sent as a string. The month sent is the picker's month plus
            // one, so a picker month of 0 is sent as "1".
            widgetBookingData.setClientBornYear(String.valueOf(datePicker.getYear()));
            widgetBookingData.setClientBornMonth(String.valueOf(datePicker.getMonth() + 1));
            widgetBookingData.setClientBornDay(String.valueOf(datePicker.getDayOfMonth()));
        }

        if (text) {
            widgetBookingData.setClientText(editTextText.getText().toString());
        }
        bookingCreateJson.setWidgetBookingData(widgetBookingData);

        // The progress bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        getSpiceManager().execute(new BookingCreateRequest(getActivity(), gadgetId, bookingCreateJson), new RequestListener<Void>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The callback can arrive after the fragment is detached. Returning early then
                // avoids getString and getActivity calls that need it attached.
                if (!isAdded()) return;
                hideProgress();
                // Every request failure, whatever its cause, shows the interval-unavailable
                // message at the top of the screen.
                Toaster.showLongAndGravity(getActivity(), getString(R.string.this_interval_is_not_available), Gravity.TOP);
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                if (!isAdded()) return;
                hideProgress();
                // The form closes before the success dialog appears; that dialog is built on the
                // activity, not on this dialog.
                getDialog().dismiss();
                showSuccessDialog();
            }
        });
    }

    /**
     * Show dialog for error
     */
    private void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(getString(R.string.please_fix_errors_and_try_again))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Show dialog for success
     */
    private void showSuccessDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(getString(R.string.your_request_has_been_sent))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("request", true);
                        // Hands the result to the fragment the caller set as target, with
                        // RESULT_BOOKING_SENT and a "request" extra of true.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), BookingTimeListFragment.RESULT_BOOKING_SENT, intent);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void hideProgress() {
        // Guards against a callback that runs after the activity or the progress bar is gone.
        if (getActivity() == null || progressBar == null) return;
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Request body for BookingCreateRequest. request and widget_booking_data hold nested objects,
     * and the slot fields, having no SerializedName, keep their own names. The private constructor
     * lets only the enclosing fragment create it.
     */
    public static class BookingCreateJson {
        private Request request;
        @SerializedName("widget_booking_data")
        private WidgetBookingData widgetBookingData;
        private int day, month, year, min, hour;

        private BookingCreateJson(int day, int month, int year, int min, int hour) {
            this.day = day;
            this.month = month;
            this.year = year;
            this.min = min;
            this.hour = hour;
        }

        public Request getRequest() {
            return request;
        }

        public void setRequest(Request request) {
            this.request = request;
        }

        public WidgetBookingData getWidgetBookingData() {
            return widgetBookingData;
        }

        public void setWidgetBookingData(WidgetBookingData widgetBookingData) {
            this.widgetBookingData = widgetBookingData;
        }

        public static class Request {
            @SerializedName("device_udid")
            private String deviceUdid;

            public void setDeviceUdid(String deviceUdid) {
                this.deviceUdid = deviceUdid;
            }
        }

        public static class WidgetBookingData {
            @SerializedName("booking_service_id")
            private Long bookingServiceId;
            @SerializedName("client_name")
            private String clientName;
            @SerializedName("client_email")
            private String clientEmail;
            @SerializedName("client_phone")
            private String clientPhone;
            /**
             * The birth date travels as three separate keys: suffix (1i) holds the year, (2i) the
             * month and (3i) the day.
             */
            @SerializedName("client_born(1i)")
            private String clientBornYear;
            @SerializedName("client_born(2i)")
            private String clientBornMonth;
            @SerializedName("client_born(3i)")
            private String clientBornDay;
            @SerializedName("client_text")
            private String clientText;
            @SerializedName("is_urgent")
            private int isUrgent = 0;

            public void setBookingServiceId(long bookingServiceId) {
                this.bookingServiceId = bookingServiceId;
            }

            public void setClientText(String clientText) {
                this.clientText = clientText;
            }

            public void setClientBornYear(String clientBornYear) {
                this.clientBornYear = clientBornYear;
            }

            public void setClientBornMonth(String clientBornMonth) {
                this.clientBornMonth = clientBornMonth;
            }

            public void setClientBornDay(String clientBornDay) {
                this.clientBornDay = clientBornDay;
            }

            public void setIsUrgent(int isUrgent) {
                this.isUrgent = isUrgent;
            }

            public void setClientEmail(String clientEmail) {
                this.clientEmail = clientEmail;
            }

            public void setClientName(String clientName) {
                this.clientName = clientName;
            }

            public void setClientPhone(String clientPhone) {
                this.clientPhone = clientPhone;
            }
        }
    }
}
