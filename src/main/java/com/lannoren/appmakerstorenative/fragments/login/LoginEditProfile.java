/*
 * Runs the screen where the signed-in end user edits their profile and links or unlinks a Facebook
 * account. onCreateView binds the views, starts the countries and profile requests, and starts a
 * loader on the local login_user row. When the row arrives, onLoadFinished fills the form, builds
 * the country spinner and applies the app status field list, which decides which fields are
 * visible and validated, then adds the custom fields. Submitting validates the form, builds a
 * multipart body from the same field list, and sends it in a PUT on a background task. On a 200
 * response the values collected in mUpdatedUserValues are written back to the local row and the
 * screen closes.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.LoginCountriesSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserAuthLinkRequest;
import com.lannoren.appmakerstorenative.data.network.request.LoginShowProfileRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.BitmapUtils;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoginEditProfile extends BaseAppFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    /**
     * Loader id used for the login_user cursor; onCreateLoader and onLoadFinished act only on this
     * id.
     */
    public static final int LOADER = 1;

    /**
     * Created in onCreateView; permission results and activity results are forwarded to it so the
     * chosen image path can be returned.
     */
    private ChooseImageHelper mChooseImageHelper;
    /**
     * Rebuilt in prepareValidationFormAndValidate on every load; validateAndPost calls it without
     * a null check, so submitting relies on onLoadFinished having run first.
     */
    private MaterialEditTextMassValidator mValidator;
    /**
     * Stays null until initCustomFields finds custom fields; validateAndPost treats null as valid.
     */
    private MaterialEditTextMassValidator mCustomFieldsValidator;
    /**
     * Realm results backing the country spinner, so a spinner position is an index into this list.
     */
    private List<Country> mCountriesList;
    /**
     * Custom field edit texts keyed by field id; the TreeMap makes validateAndPost add the parts
     * in ascending id order.
     */
    private TreeMap<Long, EditText> mSortedMapCustomFields;
    /**
     * File path of the image picked in this session; while it is null no avatar part is sent.
     */
    private String mAvatarPath;
    /**
     * Country id read from the local row; initCountries selects the spinner entry with this id.
     */
    private long mUserCountry;
    /**
     * Shown while the update request runs and dismissed in onPostExecute.
     */
    private ProgressDialog progressDialog;
    private MaterialEditText etLogin, etEmail,
            etFirstName, etLastName,
            etPhone, etCity,
            etZip, etAddress,
            etContactEmail;
    private LinearLayout llPhoto,
            llBirthdate,
            llGender,
            llCountry,
            llCustomFields;
    private CustomDatePicker datePickerBirthdate;
    private Button btnAvatar;
    private ImageView ivAvatar;
    private Spinner spinnerCountry;
    private RadioGroup rgGender;
    private Button btnFacebook;
    private FacebookManager mFacebookManager;
    /**
     * Social accounts from the server profile; isSocialModelLinked searches them by provider name.
     */
    private List<SocialModel> mSocialModels;
    /**
     * Built on submit and written to the local login_user row only after a 200 response.
     */
    private ContentValues mUpdatedUserValues;
    /**
     * Chooses between unlinking and linking when the Facebook button is pressed, and chooses the
     * button label.
     */
    private boolean mIsFacebookLinked;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public LoginEditProfile() {
    }

    public static LoginEditProfile newInstance() {
        return new LoginEditProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any view exists so onActivityResult can always pass results to it.
        mFacebookManager = new FacebookManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_edit_profile, container, false);

        etLogin = (MaterialEditText) rootView.findViewById(R.id.edit_text_login);
        etEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_email);
        etFirstName = (MaterialEditText) rootView.findViewById(R.id.edit_text_first_name);
        etLastName = (MaterialEditText) rootView.findViewById(R.id.edit_text_last_name);
        btnAvatar = (Button) rootView.findViewById(R.id.button_edit_text_add_avatar);
        ivAvatar = (ImageView) rootView.findViewById(R.id.edit_profile_avatar_image);
        etPhone = (MaterialEditText) rootView.findViewById(R.id.edit_text_phone);
        spinnerCountry = (Spinner) rootView.findViewById(R.id.spinner_country);
        etCity = (MaterialEditText) rootView.findViewById(R.id.edit_text_city);
        etZip = (MaterialEditText) rootView.findViewById(R.id.edit_text_zip_code);
        etAddress = (MaterialEditText) rootView.findViewById(R.id.edit_text_address);
        rgGender = (RadioGroup) rootView.findViewById(R.id.radio_group_gender);
        etContactEmail = (MaterialEditText) rootView.findViewById(R.id.edit_text_contact_email);
        llCustomFields = (LinearLayout) rootView.findViewById(R.id.linear_layout_custom_fields);
        datePickerBirthdate = (CustomDatePicker) rootView.findViewById(R.id.date_picker_birthdate);
        llCountry = (LinearLayout) rootView.findViewById(R.id.linear_layout_country);
        llPhoto = (LinearLayout) rootView.findViewById(R.id.linear_layout_photo);
        llBirthdate = (LinearLayout) rootView.findViewById(R.id.linear_layout_birthdate);
        llGender = (LinearLayout) rootView.findViewById(R.id.linear_layout_gender);
        btnFacebook = (Button) rootView.findViewById(R.id.btnFacebook);

        Button buttonCancel = (Button) rootView.findViewById(R.id.button_cancel);
        Button buttonSubmit = (Button) rootView.findViewById(R.id.button_submit);

        // On success the listener rebuilds the spinner from Realm, so the list can appear after
        // the loader has already run.
        getSpiceManager().execute(
                new CountriesListRequest(getActivity()),
                mCountriesRequestListener);

        // The server profile is used only for the Facebook link state; the form itself is filled
        // from the local row.
        getSpiceManager().execute(
                new LoginShowProfileRequest(getActivity()),
                mLoginUserRequestListener);

        buttonCancel.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        btnAvatar.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);

        // The form is filled and configured in onLoadFinished once this cursor loads.
        getLoaderManager().initLoader(LOADER, Bundle.EMPTY, this);

        // Birthdates cannot be set in the future.
        datePickerBirthdate.setMaxDate(new Date().getTime());

        mChooseImageHelper = new ChooseImageHelper(this);

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets the helper continue picking an image once storage or camera permission is granted.
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Appends the localized obligatory suffix, for example "Phone" becoming "Phone (obligatory)",
     * to the hint and the floating label. The contains check keeps repeated loads from adding it
     * twice. A field with no hint is left unchanged.
     */
    private void setObligatoryHint(MaterialEditText editText) {
        String obligatoryHint = " (" + getString(R.string.obligatory) + ")";
        CharSequence originalText = editText.getHint();
        if (originalText != null && !originalText.toString().contains(obligatoryHint)) {
            editText.setHint(originalText + obligatoryHint);
            editText.setFloatingLabelText(originalText + obligatoryHint);
        }
    }

    /**
     * Builds a fresh validator and walks the app status field list. It shows each listed field and
     * registers empty or email checks. Email always gets both checks, whatever the obligatory
     * flag. Contact email gets only the email check when obligatory. Avatar, gender and birthdate
     * are only made visible. Unknown keys are ignored.
     */
    private void prepareValidationFormAndValidate() {

        mValidator = new MaterialEditTextMassValidator();

        MaterialEditTextMassValidator.EmptyValidator emptyValidator =
                new MaterialEditTextMassValidator.EmptyValidator(
                getString(R.string.formvalidations_empty));
        MaterialEditTextMassValidator.EmailValidator emailValidator =
                new MaterialEditTextMassValidator.EmailValidator(
                getString(R.string.formvalidations_not_email));

        RealmAppStatus status = RealmAppStatus.getInstance();

        List<EndUserField> fields = status.getEndUserObligatoryFields();

        if (fields != null) {
            for(EndUserField endUserField : fields) {
                String field = endUserField.getKey();
                boolean isObligatory = endUserField.isObligatory();
                switch (field) {
                    case "email":
                        mValidator.add(etEmail, emptyValidator);
                        mValidator.add(etEmail, emailValidator);
                        etEmail.setVisibility(View.VISIBLE);
                        setObligatoryHint(etEmail);
                        break;
                    case "avatar":
                        llPhoto.setVisibility(View.VISIBLE);
                        break;
                    case "name":
                        etFirstName.setVisibility(View.VISIBLE);
                        etLastName.setVisibility(View.VISIBLE);

                        if (isObligatory) {
                            setObligatoryHint(etFirstName);
                            setObligatoryHint(etLastName);
                            mValidator.add(etFirstName, emptyValidator);
                            mValidator.add(etLastName, emptyValidator);
                        }
                        break;
                    case "gender":
                        llGender.setVisibility(View.VISIBLE);
                        break;
                    case "phone":
                        etPhone.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etPhone);
                            mValidator.add(etPhone, emptyValidator);
                        }
                        break;
                    case "contact_email":
                        etContactEmail.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etContactEmail);
                            mValidator.add(etContactEmail, emailValidator);
                        }
                        break;
                    case "login":
                        etLogin.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etLogin);
                            mValidator.add(etLogin, emptyValidator);
                        }
                        break;
                    case "birthdate":
                        llBirthdate.setVisibility(View.VISIBLE);
                        break;
                    case "zip":
                        etZip.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etZip);
                            mValidator.add(etZip, emptyValidator);
                        }
                        break;
                    case "country_id":
                        llCountry.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            // Position -1 means nothing is selected, for example when the country
                            // list is empty. The error goes on the selected view only if one
                            // exists, and no validator is added, so it does not block submitting.
                            if (spinnerCountry.getSelectedItemPosition() == -1) {
                                TextView viewCountry = (TextView) spinnerCountry.getSelectedView();
                                if (viewCountry != null) {
                                    viewCountry.setError("Nothing selected");
                                }
                            }
                        }
                        break;
                    case "city":
                        etCity.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etCity);
                            mValidator.add(etCity, emptyValidator);
                        }
                        break;
                    case "address":
                        etAddress.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etAddress);
                            mValidator.add(etAddress, emptyValidator);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        CursorLoader cursorLoader = null;

        switch (id) {
            case LOADER:
                // Queries every column of the login_user table with no selection; onLoadFinished
                // reads only the first row.
                cursorLoader = new CursorLoader(getActivity(),
                        AppProvider.contentUriNoNotify("login_user"),
                        null, null, null, null);
                break;
        }

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        switch (loader.getId()) {
            case LOADER:
                if (cursor.moveToFirst()) {

                    String login = cursor.getString(cursor.getColumnIndex("login"));
                    String email = cursor.getString(cursor.getColumnIndex("email"));
                    String firstName = cursor.getString(cursor.getColumnIndex("name"));
                    String lastName = cursor.getString(cursor.getColumnIndex("last_name"));
                    String avatarUrl = CursorUtils.getString(cursor, "avatar_original");
                    String phone = cursor.getString(cursor.getColumnIndex("phone"));
                    mUserCountry = cursor.getLong(cursor.getColumnIndex("country_id"));
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    String zipCode = cursor.getString(cursor.getColumnIndex("zip"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    // Gender is kept in the "female" column as a number: 0 checks male, 1 checks
                    // female, any other number leaves the group unchanged.
                    String gender = cursor.getString(cursor.getColumnIndex("female"));
                    String contactEmail = cursor.getString(cursor.getColumnIndex("contact_email"));
                    // The birthdate is kept as milliseconds in text form and converted with the
                    // default time zone. Calendar months start at 0 and are passed to the picker
                    // as they are.
                    String birthdate = cursor.getString(cursor.getColumnIndex("birth"));

                    if (login != null) {
                        etLogin.setText(login);
                    }

                    if (email != null) {
                        etEmail.setText(email);
                    }

                    if (firstName != null) {
                        etFirstName.setText(firstName);
                    }

                    if (lastName != null) {
                        etLastName.setText(lastName);
                    }

                    if (avatarUrl != null) {
                        setButtonAvatarName(false);
                        Glider.show(getActivity(), avatarUrl, ivAvatar);
                    }

                    if (phone != null) {
                        etPhone.setText(phone);
                    }

                    if (city != null) {
                        etCity.setText(city);
                    }

                    if (zipCode != null) {
                        etZip.setText(zipCode);
                    }

                    if (address != null) {
                        etAddress.setText(address);
                    }

                    if (contactEmail != null) {
                        etContactEmail.setText(contactEmail);
                    }

                    if (gender != null) {
                        switch (Integer.parseInt(gender)) {
                            case 0:
                                rgGender.check(R.id.radio_button_male);
                                break;
                            case 1:
                                rgGender.check(R.id.radio_button_female);
                                break;
                        }
                    }

                    if (birthdate != null) {
                        try {
                            long birthDateMs = Long.parseLong(birthdate);
                            Calendar cal = Calendar.getInstance(Locale.getDefault());
                            cal.setTimeInMillis(birthDateMs);
                            datePickerBirthdate.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                        } catch (NumberFormatException e) {
                            // wrong format, won't set
                        }
                    }
                }

                // initCountries must run before prepareValidationFormAndValidate, which checks the
                // spinner selection.
                initCountries();
                prepareValidationFormAndValidate();
                initCustomFields();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Receives the server profile. isAdded guards against a response arriving after the fragment
     * has left its activity, when its views and strings are no longer usable.
     */
    private RequestListener<DataStore.LoginUser> mLoginUserRequestListener =
            new RequestListener<DataStore.LoginUser>() {

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                }

                @Override
                public void onRequestSuccess(DataStore.LoginUser loginUser) {

                    if (isAdded()) {

                        // The Facebook button appears only when the manager reports an active app
                        // id.
                        if (mFacebookManager.hasActiveAppId()) {
                            btnFacebook.setVisibility(View.VISIBLE);
                        }

                        mSocialModels = loginUser.getSocialModelsList();
                        mIsFacebookLinked = isSocialModelLinked("facebook");
                        setFacebookBtnText();
                    }
                }
            };

    /**
     * Needs no data from the response; initCountries reads the countries again from Realm.
     */
    private RequestListener<Country.CountryList> mCountriesRequestListener =
            new RequestListener<Country.CountryList>() {

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                }

                @Override
                public void onRequestSuccess(Country.CountryList countryResponse) {
                    initCountries();
                }
            };

    /**
     * Replaces the adapter on every call and selects the first country whose id equals
     * mUserCountry. If none matches, the spinner keeps whatever the new adapter selects by
     * default.
     */
    private void initCountries() {
        mCountriesList = getRealm().where(Country.class).findAll();

        LoginCountriesSpinnerAdapter countryAdapter = new LoginCountriesSpinnerAdapter(
                getActivity(), mCountriesList);
        spinnerCountry.setAdapter(countryAdapter);

        for (int i = 0; i < mCountriesList.size(); i++) {
            Country country = mCountriesList.get(i);
            if (country.getId() == mUserCountry) {
                spinnerCountry.setSelection(i);
                break;
            }
        }
    }

    /**
     * Reads saved values from the first RealmUser and the field definitions from the app status.
     * Each definition gets an inflated edit text with its title, plus the obligatory suffix when
     * required, and the saved value with the same id. Each edit text is registered in the map and,
     * if obligatory, in the empty validator. removeAllViews keeps repeated loads from duplicating
     * the fields.
     */
    private void initCustomFields() {
        RealmUser user = getRealm().where(RealmUser.class).findFirst();

        RealmAppStatus status = RealmAppStatus.getInstance();
        if (status != null && status.getCustomFields() != null && !status.getCustomFields().isEmpty()) {
            llCustomFields.setVisibility(View.VISIBLE);
            llCustomFields.removeAllViews();
            mSortedMapCustomFields = new TreeMap<>();
            mCustomFieldsValidator = new MaterialEditTextMassValidator();
            MaterialEditTextMassValidator.EmptyValidator emptyValidator =
                    new MaterialEditTextMassValidator.EmptyValidator(
                    getString(R.string.formvalidations_empty));

            for (EndUserCustomField customField : status.getCustomFields()) {
                MaterialEditText editText = (MaterialEditText) getActivity().getLayoutInflater()
                        .inflate(R.layout.fragment_login_sign_up_edit_custom_field,
                                llCustomFields, false);

                // set hint with title
                String title = customField.getTitle();
                // Value matching against the user's saved custom fields uses this id.
                long fieldId = customField.getId();
                boolean obligatory = customField.isObligatory();
                if (obligatory) {
                    title = title + " (" + getString(R.string.obligatory) + ")";
                }
                editText.setHint(title);
                editText.setFloatingLabelText(title);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);

                // set value
                String fieldValue = null;
                if (user != null) {
                    for (EndUserCustomField field : user.getCustomFields()) {
                        if (field.getId() == fieldId) {
                            fieldValue = field.getValue();
                            break;
                        }
                    }
                }
                // With no saved value this passes null, which leaves the field empty.
                editText.setText(fieldValue);

                // If two definitions share an id, the later edit text replaces the earlier one in
                // the map, so only its value is sent, although both are shown.
                mSortedMapCustomFields.put(fieldId, editText);

                if (obligatory) {
                    mCustomFieldsValidator.add(editText, emptyValidator);
                }

                llCustomFields.addView(editText);
            }
        } else {
            // With no custom fields defined the container is hidden, and the map and validator are
            // not rebuilt.
            llCustomFields.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the add-avatar label and false the change-avatar label; here it is only called
     * with false, after an avatar is shown.
     */
    private void setButtonAvatarName(boolean isNew) {
        if (isNew) {
            btnAvatar.setText(getString(R.string.button_edit_text_add_avatar_title));
        } else {
            btnAvatar.setText(getString(R.string.button_edit_text_change_avatar_title));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the four buttons registered in onCreateView; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.button_cancel:
                // Cancel leaves without saving, the same as the back key.
                getActivity().onBackPressed();
                break;
            case R.id.button_edit_text_add_avatar:
                if (mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
                break;
            case R.id.button_submit:
                validateAndPost();
                break;
            case R.id.btnFacebook:
                connectFacebook();
                break;
        }
    }

    /**
     * Disables the button until a request listener re-enables it, so double taps cannot start two
     * link or unlink requests. Unlinking sends a social model with null uid and token. Linking
     * waits for the Facebook SDK to report a new access token and then sends its user id and
     * token; a cancelled or failed sign-in enables the button again.
     */
    private void connectFacebook() {
        btnFacebook.setEnabled(false);
        if (mIsFacebookLinked) {
            SocialModel socialModel = new SocialModel(
                    "facebook",
                    null,
                    null);
            getSpiceManager().execute(
                    new EndUserAuthLinkRequest(getActivity(), socialModel, false),
                    unlinkFacebookRequestListener);

        } else {
            //activate FacebookSdk tracker
            mFacebookManager.startTracking(this, new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    // A null token, for example after a logout, is ignored and tracking continues.
                    if (currentAccessToken != null) {
                        SocialModel socialModel = new SocialModel(
                                "facebook",
                                currentAccessToken.getUserId(),
                                currentAccessToken.getToken());
                        getSpiceManager().execute(
                                new EndUserAuthLinkRequest(getActivity(), socialModel, true),
                                linkFacebookRequestListener);
                        // Tracking stops after the first token, so later token changes do not send
                        // more link requests.
                        stopTracking();
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    btnFacebook.setEnabled(true);
                }
            });
        }
    }

    /**
     * Returns true when any social model has exactly this provider name; a null list means not
     * linked.
     */
    private boolean isSocialModelLinked(String provider) {
        if (mSocialModels != null) {
            for (SocialModel model : mSocialModels) {
                if (model.provider.equals(provider)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both paths enable the button again; on success setFacebookBtnText enables it and switches
     * the label to disconnect.
     */
    private RequestListener<SocialModel> linkFacebookRequestListener = new RequestListener<SocialModel>() {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            btnFacebook.setEnabled(true);
        }

        @Override
        public void onRequestSuccess(SocialModel socialModel) {
            mIsFacebookLinked = true;
            setFacebookBtnText();
        }
    };

    /**
     * On success also ends the Facebook SDK session, so a later link asks for sign-in again.
     */
    private RequestListener<SocialModel> unlinkFacebookRequestListener = new RequestListener<SocialModel>() {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            btnFacebook.setEnabled(true);
        }

        @Override
        public void onRequestSuccess(SocialModel socialModel) {
            FacebookManager.logout(getActivity());
            mIsFacebookLinked = false;
            setFacebookBtnText();
        }
    };

    /**
     * The single place that enables the Facebook button after success, and it sets the label from
     * mIsFacebookLinked.
     */
    private void setFacebookBtnText() {
        String btnString = mIsFacebookLinked ? getString(R.string.facebook_disconnect_account)
                : getString(R.string.facebook_connect_account);
        btnFacebook.setEnabled(true);
        btnFacebook.setText(btnString);
    }

    /**
     * Both validators run before the check, so errors are shown on the standard fields and on the
     * custom fields together. Only fields listed in the app status are added to the request, but
     * mUpdatedUserValues stores all standard fields for the local row (the birthdate when it is
     * sent).
     */
    private void validateAndPost() {
        boolean isCustomFieldsValid = true;

        // Without custom fields there is nothing to check, so they count as valid.
        if (mCustomFieldsValidator != null) {
            isCustomFieldsValid = mCustomFieldsValidator.validate();
        }

        if (mValidator.validate() && isCustomFieldsValid) {

            // no country is selected when the list is empty
            int countryPosition = spinnerCountry.getSelectedItemPosition();
            Country selectedCountry = countryPosition >= 0 && countryPosition < mCountriesList.size()
                    ? mCountriesList.get(countryPosition) : null;

            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            // Browser-compatible mode writes the parts the way an HTML form post does.
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Every text part is sent as UTF-8 plain text so non-Latin names survive.
            final ContentType contentTypeText =
                    ContentType.create("text/plain", Charset.forName("UTF-8"));
            // If no gender radio button is checked, this counts as not female.
            boolean female = rgGender.getCheckedRadioButtonId() == R.id.radio_button_female;

            mUpdatedUserValues = new ContentValues();
            mUpdatedUserValues.put("login", etLogin.getText().toString());
            mUpdatedUserValues.put("email", etEmail.getText().toString());
            mUpdatedUserValues.put("name", etFirstName.getText().toString());
            mUpdatedUserValues.put("last_name", etLastName.getText().toString());
            mUpdatedUserValues.put("address", etAddress.getText().toString());
            mUpdatedUserValues.put("zip", etZip.getText().toString());
            mUpdatedUserValues.put("city", etCity.getText().toString());
            mUpdatedUserValues.put("phone", etPhone.getText().toString());
            // Stored as a boolean here, while the row read back in onLoadFinished is parsed as 0
            // or 1.
            mUpdatedUserValues.put("female", female);
            mUpdatedUserValues.put("contact_email", etContactEmail.getText().toString());

            // Without a selection, country and country_id are left out, so the local row keeps its
            // old values.
            if (selectedCountry != null) {
                mUpdatedUserValues.put("country", selectedCountry.getName());
                mUpdatedUserValues.put("country_id", selectedCountry.getId());
            }

            RealmAppStatus status = RealmAppStatus.getInstance();
            List<EndUserField> fields = status.getEndUserObligatoryFields();
            if (fields != null) {
                for (EndUserField endUserField : fields) {
                    switch (endUserField.getKey()) {
                        case "email":
                            builder.addTextBody("end_user[email]", etEmail.getText().toString(),
                                    contentTypeText);
                            break;
                        case "avatar":
                            // An avatar part is added only for an image picked in this session. It
                            // is cropped to 512 by 512, compressed as JPEG at quality 90, and
                            // named by its path. If the bitmap cannot be made, the part is
                            // skipped.
                            if (mAvatarPath != null) {
                                Bitmap bitmapForUpload = BitmapUtils.resizeAndCrop(mAvatarPath, 512, 512);
                                if (bitmapForUpload != null) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmapForUpload.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                                    builder.addBinaryBody("end_user[avatar]", stream.toByteArray(),
                                            ContentType.create("image/jpeg"), mAvatarPath);
                                }
                            }
                            break;
                        case "name":
                            builder.addTextBody("end_user[first_name]",
                                    etFirstName.getText().toString(), contentTypeText);
                            builder.addTextBody("end_user[last_name]",
                                    etLastName.getText().toString(), contentTypeText);
                            break;
                        case "gender":
                            builder.addTextBody("end_user[female]", String.valueOf(female),
                                    contentTypeText);
                            break;
                        case "phone":
                            builder.addTextBody("end_user[phone]", etPhone.getText().toString(),
                                    contentTypeText);
                            break;
                        case "contact_email":
                            String contactEmail = etContactEmail.getText().toString();
                            // An empty contact email is left out of the request rather than sent
                            // as an empty value.
                            if (!TextUtils.isEmpty(contactEmail)) {
                                builder.addTextBody("end_user[contact_email]",
                                        contactEmail, contentTypeText);
                            }
                            break;
                        case "login":
                            builder.addTextBody("end_user[login]", etLogin.getText().toString(),
                                    contentTypeText);
                            break;
                        case "birthdate":
                            // The picker date as milliseconds; the same value goes into the
                            // request as text and into the local row.
                            long birthdateMs = LoginSignUpFragment.datePickerToDate(datePickerBirthdate);
                            // The server gets the date as text in Latin digits whatever the
                            // device language, for example 1990-05-17.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                                    Locale.US);
                            String sBirthdate = sdf.format(new Date(birthdateMs));
                            builder.addTextBody("end_user[birthdate]", sBirthdate,
                                    contentTypeText);
                            // Stored like the other fields, so the screen shows it at once.
                            mUpdatedUserValues.put("birth", birthdateMs);
                            break;
                        case "zip":
                            builder.addTextBody("end_user[zip]", etZip.getText().toString(),
                                    contentTypeText);
                            break;
                        case "country_id":
                            // Sent as the numeric id in text, for example "42"; with no selection
                            // the part is skipped.
                            if (selectedCountry != null) {
                                builder.addTextBody("end_user[country_id]",
                                        String.valueOf(selectedCountry.getId()), contentTypeText);
                            }
                            break;
                        case "city":
                            builder.addTextBody("end_user[city]", etCity.getText().toString(),
                                    contentTypeText);
                            break;
                        case "address":
                            builder.addTextBody("end_user[address]",
                                    etAddress.getText().toString(), contentTypeText);
                            break;
                    }
                }
            }

            // Every custom field is sent, empty ones included, in ascending id order; for example,
            // id 7 becomes the part end_user[custom_fields][7].
            if (mSortedMapCustomFields != null) {
                for (Map.Entry<Long, EditText> entry : mSortedMapCustomFields.entrySet()) {
                    String fieldValue = entry.getValue().getText().toString();
                    Long fieldId = entry.getKey();
                    String bodyName = "end_user[custom_fields][" + fieldId + "]";
                    builder.addTextBody(bodyName, fieldValue, contentTypeText);
                }
            }

            // When offline nothing is sent and no dialog appears. The dialog is shown after
            // execute, but the result is delivered on the main thread, so it exists before
            // onPostExecute runs.
            if (CheckInternetConnection.isConnected(getActivity())) {
                LoginUpdateAsyncTask loginUpdateAsyncTask = new LoginUpdateAsyncTask(getActivity(), DataStore.LoginUser.getToken());
                loginUpdateAsyncTask.execute(builder);

                progressDialog = new ProgressDialog(getActivity());

                progressDialog.setIndeterminate(true);
                // The dialog cannot be closed by the user, so the form stays blocked until the
                // result arrives.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                progressDialog.setContentView(R.layout.progressdialog);
            }

        } else {
            // Both validators have already marked their fields; this adds a general message.
            LoginSignUpFragment.pleaseFixErrors(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Every result goes to the Facebook manager first, so the sign-in started by
        // connectFacebook can finish.
        mFacebookManager.deliverActivityResult(requestCode, responseCode, intent);

        if (mChooseImageHelper != null && getActivity() != null) {
            String avatarPath = mChooseImageHelper.onActivityResult(requestCode, intent);

            TagLog.d(this, "Chosen image url " + avatarPath);

            // Another result (a Facebook sign-in) or no picture keeps the image picked before.
            if (avatarPath != null) {
                mAvatarPath = avatarPath;
                Glider.show(getActivity(), new File(mAvatarPath), ivAvatar);

                setButtonAvatarName(false);
            }
        }
    }

    /**
     * Sends the multipart profile update as an authorized PUT and returns the HTTP status code, or
     * -1 when the request throws. As an inner class it uses the fragment's dialog, values and
     * spice manager when the result arrives.
     */
    private class LoginUpdateAsyncTask extends AsyncTask<MultipartEntityBuilder, Void, Integer> {

        /**
         * Marks a request that got no response; onPostExecute handles it in the default branch.
         */
        private static final int STATUS_CODE_RESPONSE_ERROR = -1;
        private static final int STATUS_CODE_RESPONSE_SUCCESS = 200;
        private static final int STATUS_CODE_RESPONSE_UNPROCESSABLE_ENTITY = 422;
        private Context context;
        /**
         * The raw response body, kept for showError to parse; it stays null when the request
         * fails.
         */
        private String json;
        private String token;
        /**
         * Read on the main thread in onPreExecute because doInBackground runs off it.
         */
        private String locale;

        public LoginUpdateAsyncTask(Context context, String token) {
            this.context = context;
            this.token = token;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            locale = getActivity().getResources().getConfiguration().locale.getLanguage();
        }

        @Override
        protected Integer doInBackground(MultipartEntityBuilder... builder) {

            Integer statusCode = STATUS_CODE_RESPONSE_ERROR;

            // Built from string resources: api_url, then /native/api/v, the API version, /apps/,
            // the API key and /end_users/me/update.json.
            String urlBase = context.getString(R.string.api_url) + "/native/api/v" + context.getString(R.string.api_version) + "/apps/" +
                    context.getString(R.string.api_key) +
                    "/end_users/me/update.json";

            String newUrl;
            // Asks the server to answer in the device language, for example force_locale=de on a
            // German device.
            if (!TextUtils.isEmpty(locale)) {
                newUrl = urlBase + "?force_locale=" + locale;
            } else {
                newUrl = urlBase;
            }

            HttpEntity httpEntity = null;
            HttpPut httpPut = new HttpPut(newUrl);
            HttpResponse httpResponse;
            HttpClient httpClient;

            // Without a token the request goes out with no Authorization header.
            if (token != null) {
                httpPut.setHeader("Authorization", "Token token=" + token);
            }

            // Only the first builder is used; validateAndPost always passes exactly one.
            httpEntity = builder[0].build();
            httpPut.setEntity(httpEntity);
            httpClient = new DefaultHttpClient();

            try {
                httpResponse = httpClient.execute(httpPut);

                statusCode = httpResponse.getStatusLine().getStatusCode();
                // The body is read for every status code, though only a 422 response uses it.
                json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

            } catch (IOException e) {
                // On an IO failure the status stays -1.
                e.printStackTrace();
            }

            return statusCode;
        }

        @Override
        protected void onPostExecute(Integer statusCode) {
            super.onPostExecute(statusCode);

            // 200 saves locally, fetches the saved profile again, shows a confirmation and closes
            // the screen. 422 shows the server's validation message. Anything else, including -1,
            // shows a generic message.
            switch (statusCode) {
                case STATUS_CODE_RESPONSE_SUCCESS:
                    // context is the activity passed in at creation.
                    if (context != null) {

                        if (mUpdatedUserValues != null) {
                            // Writes the submitted values straight into the local row, then asks
                            // the server for the stored profile.
                            context.getContentResolver().update(
                                    AppProvider.contentUriNoNotify("login_user"),
                                    mUpdatedUserValues, null, null);
                        }
                        new LoginUpdateUserInfo(context, getSpiceManager()).updateUserFromServer();

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toaster.showShort(context, getString(R.string.profile_updated));
                        // Leaves the screen the same way Cancel does.
                        getActivity().onBackPressed();
                    }
                    break;
                case STATUS_CODE_RESPONSE_UNPROCESSABLE_ENTITY:
                    error();
                    showError();
                    break;
                default:
                    error();
                    Toaster.showError(getActivity(), getString(R.string.please_fix_errors_and_try_again));
                    break;
            }
        }

        /**
         * Parses the body as an ErrorResponse. An email detail wins, then a login detail,
         * otherwise the server message is used. An empty message falls back to the generic
         * fill-all-fields text. If the body is null Gson returns null and no message is shown.
         */
        private void showError() {
            ErrorResponse errorResponse = new Gson().fromJson(json, ErrorResponse.class);

            if (errorResponse != null && errorResponse.error != null) {
                ErrorResponse.Details details = errorResponse.error.details;
                String errorText = errorResponse.error.message;

                Resources resources = getActivity().getResources();
                if (details != null && details.email != null && details.email.size() > 0) {
                    errorText = resources.getString(R.string.error_email_type) + " " + details.email.get(0);
                } else if (details != null && details.login != null && details.login.size() > 0) {
                    errorText = resources.getString(R.string.error_login_type) + " " + details.login.get(0);
                }

                if (TextUtils.isEmpty(errorText)) {
                    errorText = resources.getString(R.string.error_fill_all_fields);
                }

                Toaster.showError(getActivity(), errorText);
            }
        }

        /**
         * Only dismisses the progress dialog so the form can be edited again; the messages are
         * shown by the callers.
         */
        private void error() {
            if (context != null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }

}
