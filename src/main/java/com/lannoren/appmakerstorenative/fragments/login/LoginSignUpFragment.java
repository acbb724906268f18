/*
 * Runs the sign-up form for an app's end users and posts it to the server. onCreateView binds the
 * views, fills the country spinner from Realm and again when a country-list request succeeds, and
 * may prefill name, email, gender and avatar from Facebook when the arguments carry a "facebook"
 * social model. onViewCreated then reads RealmAppStatus to show the privacy-policy checkbox, the
 * configured end-user fields with their validators, and any custom fields. On submit,
 * validateAndSend turns the configured fields into a multipart body and hands it to
 * LoginSignUpAsyncTask, which posts it to the signup endpoint. On success the task stores the
 * returned token and navigates to the fragment named in the arguments.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.LoginCountriesSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.fb.FacebookUser;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.gcm.DeviceRegister;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.BitmapUtils;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.lannoren.appmakerstorenative.utils.CustomDatePicker;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.KeyboardUtil;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Acts as the click listener for the cancel, submit and add-avatar buttons; onClick tells them
 * apart by view id.
 */
public class LoginSignUpFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * Argument key for the SocialModel that newInstance stores; loadFBUser and validateAndSend
     * read it back, and a null value means a plain sign-up with no social authentication
     * attributes.
     */
    public static final String SOCIAL_MODEL_KEY = "social_model_key";

    public static final String REGISTRATION = "registration";
    /**
     * These keys are compared with EndUserField.getKey(). prepareValidationFormAndValidate
     * switches on them to show views and add validators, and validateAndSend switches on the same
     * keys to build form parts, so a new key needs a case in both switches. A key matching no case
     * is ignored by both.
     */
    public static final String REG_OBLIGATORY_FIELD_EMAIL = "email";
    public static final String REG_OBLIGATORY_FIELD_GENDER = "gender";
    public static final String REG_OBLIGATORY_FIELD_AVATAR = "avatar";
    public static final String REG_OBLIGATORY_FIELD_NAME = "name";
    public static final String REG_OBLIGATORY_FIELD_LOGIN = "login";
    public static final String REG_OBLIGATORY_FIELD_PHONE = "phone";
    public static final String REG_OBLIGATORY_FIELD_CONTACT_EMAIL = "contact_email";
    public static final String REG_OBLIGATORY_FIELD_BIRTHDATE = "birthdate";
    public static final String REG_OBLIGATORY_FIELD_ZIP = "zip";
    public static final String REG_OBLIGATORY_FIELD_COUNTRY = "country_id";
    public static final String REG_OBLIGATORY_FIELD_CITY = "city";
    public static final String REG_OBLIGATORY_FIELD_ADDRESS = "address";

    /**
     * Fragment arguments, read in onCreateView; they hold "bundle" and "fragment" for navigation
     * after success and the social model under SOCIAL_MODEL_KEY.
     */
    private Bundle mBundle;
    private ProgressBar progressBar;
    private LinearLayout llBirth, llGender, llCountry, llPhoto, llPolicy, llCustomFields;
    private MaterialEditText etLogin, etPassword, etEmail, etFirstName, etLastName, etPhone,
            etContactEmail, etCity, etZipCode, etAddress;
    private TextView tvPolicy;
    private CheckBox chbPolicy;
    private Spinner spinnerCountry;
    private Button btnSubmit, btnAvatar;
    private ImageView ivAvatar;
    private CustomDatePicker datePickerBirthdate;
    private RadioGroup rgGender;
    /**
     * Path of the picked or Facebook-downloaded avatar file. Null means no avatar:
     * changeButtonAvatarTitle then shows the add title and validateAndSend sends no avatar part.
     */
    private String mAvatarPath;
    /**
     * Countries in the same order as the spinner adapter, so validateAndSend can turn the spinner
     * position into an index into this list.
     */
    private List<Country> mCountriesList;

    /**
     * Validator for the password and the configured fixed fields; prepareValidationFormAndValidate
     * rebuilds it and validateAndSend calls it.
     */
    private MaterialEditTextMassValidator mValidator;

    /**
     * Overload for a plain sign-up: the social model is null, so no Facebook prefill happens and
     * no authentication attributes are sent.
     */
    public static LoginSignUpFragment newInstance(String fragmentNameAfterLogin, Bundle fragmentBundleAfterLogin) {
        return newInstance(fragmentNameAfterLogin, fragmentBundleAfterLogin, null);
    }

    /**
     * "fragment" holds the class name that finishSignUp instantiates after success and "bundle"
     * holds its arguments; socialModel may be null.
     */
    public static LoginSignUpFragment newInstance(String fragmentNameAfterLogin, Bundle fragmentBundleAfterLogin, SocialModel socialModel) {
        Bundle bundle = new Bundle();
        bundle.putBundle("bundle", fragmentBundleAfterLogin);
        bundle.putString("fragment", fragmentNameAfterLogin);
        bundle.putParcelable(SOCIAL_MODEL_KEY, socialModel);

        LoginSignUpFragment loginSignUpFragment = new LoginSignUpFragment();
        loginSignUpFragment.setArguments(bundle);

        return loginSignUpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_sign_up, container, false);

        // Stored in a field because loadFBUser below and the async task's finishSignUp read it
        // later.
        mBundle = getArguments();

        llPolicy = view.findViewById(R.id.text_view_privacy_policy_layout);
        tvPolicy = view.findViewById(R.id.text_view_privacy_policy_text);
        chbPolicy = view.findViewById(R.id.text_view_privacy_policy_check_box);

        etLogin = view.findViewById(R.id.edit_text_login);
        etPassword = view.findViewById(R.id.edit_text_password);
        etEmail = view.findViewById(R.id.edit_text_email);
        etFirstName = view.findViewById(R.id.edit_text_first_name);
        etLastName = view.findViewById(R.id.edit_text_last_name);
        btnAvatar = view.findViewById(R.id.button_edit_text_add_avatar);
        ivAvatar = view.findViewById(R.id.image_view_avatar_edit_text);
        etPhone = view.findViewById(R.id.edit_text_phone);
        spinnerCountry = view.findViewById(R.id.spinner_country);
        etCity = view.findViewById(R.id.edit_text_city);
        etZipCode = view.findViewById(R.id.edit_text_zip_code);
        etAddress = view.findViewById(R.id.edit_text_address);
        datePickerBirthdate = view.findViewById(R.id.date_picker_birthdate);
        rgGender = view.findViewById(R.id.radio_group_gender);
        etContactEmail = view.findViewById(R.id.edit_text_contact_email);
        Button buttonCancel = view.findViewById(R.id.button_cancel);
        btnSubmit = view.findViewById(R.id.button_submit);
        progressBar = view.findViewById(R.id.progressBar);
        // Kept hidden until a request is in flight; validateAndSend shows it and error or
        // finishSignUp hides it again.
        progressBar.setVisibility(View.INVISIBLE);

        llCountry = view.findViewById(R.id.linear_layout_country);
        llPhoto = view.findViewById(R.id.linear_layout_photo);
        llBirth = view.findViewById(R.id.linear_layout_birthdate);
        llGender = view.findViewById(R.id.linear_layout_gender);
        llCustomFields = view.findViewById(R.id.linear_layout_custom_fields);

        // Shows countries already stored in Realm right away. When the request below succeeds, its
        // listener calls initCountries again, which rebuilds the adapter from Realm and redoes the
        // device-country preselection.
        initCountries();
        getSpiceManager().execute(new CountriesListRequest(getActivity()), mCountriesRequestListener);

        // Prevents picking a birthdate later than the current moment.
        datePickerBirthdate.setMaxDate(new Date().getTime());

        buttonCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnAvatar.setOnClickListener(this);

        // A long press on the avatar asks for confirmation. OK clears the path and the image, so
        // no avatar part is sent and the button goes back to the add title.
        ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.remove_avatar))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAvatarPath = null;
                                ivAvatar.setImageDrawable(null);
                                changeButtonAvatarTitle();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return false;
            }
        });

        // Created after the views are bound. onClick, onActivityResult and
        // onRequestPermissionsResult all go through this helper.
        mChooseImageHelper = new ChooseImageHelper(this);

        // Called after the views are bound because the Graph callback writes into the edit texts
        // and the gender group.
        loadFBUser();


        return view;
    }

    private ChooseImageHelper mChooseImageHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on so the helper can carry on with image selection once the
        // user answers the permission prompt.
        mChooseImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Set when the first Facebook request starts and never reset, so later onCreateView calls on
     * the same instance do not start another prefill.
     */
    private boolean mIsFBAlreadyLoading;

    private void loadFBUser() {
        SocialModel socialModel = mBundle.getParcelable(SOCIAL_MODEL_KEY);

        // Only the "facebook" provider triggers a prefill. Other providers get no prefill but
        // still have their provider, uid and token sent by validateAndSend.
        if (!mIsFBAlreadyLoading
                && socialModel != null && socialModel.provider.equals("facebook")) {
            mIsFBAlreadyLoading = true;

            FacebookManager.getUserInfo(new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    // A Graph error or a null object leaves the form as the user typed it.
                    if (response.getError() == null && object != null) {
                        fillFields(object);
                    }
                }
            });
        }
    }

    private void fillFields(JSONObject object) {
        // The Graph JSON is converted to a string and mapped onto FacebookUser with Gson.
        FacebookUser facebookUser = new Gson().fromJson(object.toString(), FacebookUser.class);

        etFirstName.setText(facebookUser.getFirstName());
        etLastName.setText(facebookUser.getLastName());
        etEmail.setText(facebookUser.getEmail());

        // Any gender value other than "male" selects the female radio button.
        if (facebookUser.getGender().equals("male")) {
            rgGender.check(R.id.radio_button_male);
        } else {
            rgGender.check(R.id.radio_button_female);
        }

        // The picture is only fetched when llPhoto is visible. prepareValidationFormAndValidate
        // shows llPhoto when the avatar field is configured, and this check runs when the Graph
        // response arrives.
        if (llPhoto.getVisibility() == View.VISIBLE) {
            Glide.with(this)
                    .load(FacebookManager.getUserPictureURL())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Does not replace an avatar the user already chose, and skips the
                            // work if the image view is gone.
                            if (TextUtils.isEmpty(mAvatarPath) && ivAvatar != null) {
                                ivAvatar.setImageBitmap(resource);

                                // The bitmap is written as JPEG at quality 100 to a fixed file in
                                // the app's files directory, so each download overwrites the
                                // previous one. validateAndSend later resizes this file and
                                // uploads it.
                                File destination = new File(getActivity().getFilesDir() + "/" + "avatar_fb.jpg");
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(destination);
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    // The path is recorded only if opening and compressing do not
                                    // throw. On an exception the image is still shown, but
                                    // mAvatarPath stays empty and no avatar is uploaded.
                                    mAvatarPath = destination.getCanonicalPath();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (out != null) {
                                            out.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkAppStatus builds mValidator through prepareValidationFormAndValidate.
        // validateAndSend dereferences mValidator, so a submit depends on this step having run
        // first.
        checkAppStatus();
        initCustomFields();
    }

    /**
     * Non-empty privacy-policy text makes acceptance obligatory. onClick then requires the
     * checkbox to be ticked, and validateAndSend adds privacy_policy_accepted=yes to the form.
     */
    private void checkAppStatus() {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        String privacyPolicy = appStatus.getPrivacyPolicyText();
        if (!TextUtils.isEmpty(privacyPolicy)) {
            mIsPrivacyObligatory = true;
            llPolicy.setVisibility(View.VISIBLE);
            tvPolicy.setText(privacyPolicy);
        } else {
            mIsPrivacyObligatory = false;
            llPolicy.setVisibility(View.GONE);
        }

        prepareValidationFormAndValidate();
    }

    /**
     * Maps each custom field id to its edit text. As a TreeMap it yields entries in ascending id
     * order, so custom parts are sent sorted by id. It is null when no custom fields are
     * configured.
     */
    private TreeMap<Long, EditText> mSortedMapCustomFields;
    private boolean mIsPrivacyObligatory;
    /**
     * Holds empty checks only for obligatory custom fields. It stays null when none are
     * configured, and validateAndSend then treats custom fields as valid.
     */
    private MaterialEditTextMassValidator mCustomFieldsValidator;

    private void initCustomFields() {
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        List<EndUserCustomField> customFieldList = appStatus.getCustomFields();
        if (customFieldList != null && !customFieldList.isEmpty()) {
            llCustomFields.setVisibility(View.VISIBLE);
            // Clears old inputs first, so running this again does not add the custom edit texts
            // twice.
            llCustomFields.removeAllViews();
            mSortedMapCustomFields = new TreeMap<>();
            MaterialEditTextMassValidator.EmptyValidator emptyValidator =
                    new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));

            mCustomFieldsValidator = new MaterialEditTextMassValidator();

            for (EndUserCustomField customField : customFieldList) {
                boolean isObligatory = customField.isObligatory();
                // One edit text is inflated per field. The cast requires the root of that layout
                // to be a MaterialEditText.
                MaterialEditText editText = (MaterialEditText) View.inflate(getActivity(), R.layout.fragment_login_sign_up_edit_custom_field, null);
                String hint = customField.getTitle();
                // An obligatory field's hint is its title followed by the obligatory string in
                // parentheses, and it serves as both hint and floating label.
                if (isObligatory) {
                    hint += (" (" + getString(R.string.obligatory) + ")");
                }
                editText.setHint(hint);
                editText.setFloatingLabelText(hint);
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
                // If two custom fields share an id, the later edit text replaces the earlier one
                // in the map, so only the later value is sent, although both views are added.
                mSortedMapCustomFields.put(customField.getId(), editText);

                if (isObligatory) {
                    mCustomFieldsValidator.add(editText, emptyValidator);
                }

                llCustomFields.addView(editText);
            }
        } else {
            mSortedMapCustomFields = null;
            llCustomFields.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header's minimum height to the theme's action bar height, resolved through the
     * actionBarSize attribute. getDimensionPixelSize falls back to -1 when that attribute has no
     * dimension.
     */
    private void setTopPadding(View view) {
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
        TypedArray a = getActivity().obtainStyledAttributes(tv.resourceId, actionBarSizeAttr);
        int actionBarHeight = a.getDimensionPixelSize(0, -1);
        View header = view.findViewById(R.id.header);
        header.setMinimumHeight(actionBarHeight);
        a.recycle();
    }

    /**
     * Shows the end user fields configured for the app and registers their validators.
     */
    private void prepareValidationFormAndValidate() {
        // A fresh validator on each call means that running it again does not register the same
        // checks twice.
        mValidator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator =
                new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));

        MaterialEditTextMassValidator.EmailValidator emailValidator =
                new MaterialEditTextMassValidator.EmailValidator(getString(R.string.formvalidations_not_email));

        // The password must be non-empty and at least 6 characters long; the same 6 fills the
        // placeholder in the error message.
        String minLengthMessage = getString(R.string.formvalidations_length_min, 6);
        MaterialEditTextMassValidator.LengthValidator lengthValidator =
                new MaterialEditTextMassValidator.LengthValidator(minLengthMessage, 6);

        // The password is validated and sent whatever fields the app configures.
        mValidator.add(etPassword, emptyValidator);
        mValidator.add(etPassword, lengthValidator);
        setObligatoryHint(etPassword, R.string.password);

        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        // Each configured field makes its view visible, and only obligatory ones get a starred
        // hint and a validator. Fields not in the list keep their layout visibility. Avatar,
        // birthdate and gender get no validator even when obligatory.
        List<EndUserField> fields = appStatus.getEndUserObligatoryFields();
        if (fields != null) {
            for (EndUserField field : fields) {
                boolean isObligatory = field.isObligatory();
                String key = field.getKey();
                switch (key) {
                    case REG_OBLIGATORY_FIELD_ADDRESS:
                        etAddress.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etAddress, R.string.address);
                            mValidator.add(etAddress, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_AVATAR:
                        llPhoto.setVisibility(View.VISIBLE);
                        break;
                    case REG_OBLIGATORY_FIELD_CITY:
                        etCity.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etCity, R.string.city);
                            mValidator.add(etCity, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_COUNTRY:
                        llCountry.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            // Runs once while the form is set up and only puts an error on the
                            // spinner's selected view when nothing is selected. Nothing is added
                            // to mValidator for the country.
                            if (spinnerCountry.getSelectedItemPosition() == -1) {
                                TextView errorText = (TextView) spinnerCountry.getSelectedView();
                                if (errorText != null) {
                                    errorText.setError("Nothing selected");
                                }
                            }
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_EMAIL:
                        etEmail.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etEmail, R.string.email);
                            mValidator.add(etEmail, emptyValidator);
                            mValidator.add(etEmail, emailValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_ZIP:
                        etZipCode.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etZipCode, R.string.zip_code);
                            mValidator.add(etZipCode, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_BIRTHDATE:
                        llBirth.setVisibility(View.VISIBLE);
                        break;
                    case REG_OBLIGATORY_FIELD_CONTACT_EMAIL:
                        etContactEmail.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etContactEmail, R.string.contact_email);
                            // Only the email-format validator is added for the contact email, not
                            // the empty check used for the main email.
                            mValidator.add(etContactEmail, emailValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_LOGIN:
                        etLogin.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etLogin, R.string.login);
                            mValidator.add(etLogin, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_PHONE:
                        etPhone.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etPhone, R.string.phone);
                            mValidator.add(etPhone, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_NAME:
                        etFirstName.setVisibility(View.VISIBLE);
                        etLastName.setVisibility(View.VISIBLE);
                        if (isObligatory) {
                            setObligatoryHint(etFirstName, R.string.first_name);
                            setObligatoryHint(etLastName, R.string.last_name);
                            mValidator.add(etFirstName, emptyValidator);
                            mValidator.add(etLastName, emptyValidator);
                        }
                        break;
                    case REG_OBLIGATORY_FIELD_GENDER:
                        llGender.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Appends " *" to the resource text, so "Password" becomes "Password *". The result is used as
     * both the hint and the floating label.
     */
    private void setObligatoryHint(MaterialEditText editText, int hintId) {
        String hint = getString(hintId) + " *";
        editText.setHint(hint);
        editText.setFloatingLabelText(hint);
    }

    /**
     * Static so other screens can show the same error toast; it takes the activity because it has
     * no fragment state.
     */
    public static void pleaseFixErrors(Activity activity) {
        Toaster.showError(activity, R.string.please_fix_errors_and_try_again);
    }

    /**
     * Copies the picker's year, 0-based month and day onto a Calendar for now in the default time
     * zone. The hour and minute stay those of the current moment. For example, picking 15 March
     * 1990 at 14:05 gives that date at 14:05 local time.
     */
    public static long datePickerToDate(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }


    /**
     * A failed request is ignored and the spinner keeps the countries Realm already had. On
     * success, isAdded guards against a response that arrives after the fragment is detached, when
     * getActivity would be null.
     */
    private RequestListener<Country.CountryList> mCountriesRequestListener = new RequestListener<Country.CountryList>() {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
        }

        @Override
        public void onRequestSuccess(Country.CountryList countries) {
            if (isAdded()) {
                initCountries();
            }
        }
    };

    /**
     * Reads every Country row into the spinner. If the device country matches a row's iso2,
     * ignoring case (so "de" matches "DE"), that row is preselected. Otherwise the adapter's
     * default position is kept.
     */
    private void initCountries() {
        mCountriesList = getRealm().where(Country.class).findAll();

        spinnerCountry.setAdapter(new LoginCountriesSpinnerAdapter(getActivity(), mCountriesList));

        String currentIsoCode = getDeviceCountryIso();
        if (!TextUtils.isEmpty(currentIsoCode)) {
            for (int i = 0; i < mCountriesList.size(); i++) {
                String isoCode = mCountriesList.get(i).getIso2();
                if (currentIsoCode.equalsIgnoreCase(isoCode)) {
                    spinnerCountry.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Uses the network country first and falls back to the default locale's country. For example,
     * with no mobile network it might return "US" from the locale. The result can still be empty,
     * and initCountries then skips the preselection.
     */
    private String getDeviceCountryIso() {
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String currentIsoCode = telephonyManager.getNetworkCountryIso();

        if (TextUtils.isEmpty(currentIsoCode)) {
            currentIsoCode = Locale.getDefault().getCountry();
        }

        return currentIsoCode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cancel:
                // Cancel behaves like the back key and leaves the form unsent.
                getActivity().onBackPressed();
                break;
            case R.id.button_submit:
                // When the policy is obligatory, an unticked box stops the submit with a toast,
                // before any field validation runs.
                if (mIsPrivacyObligatory) {
                    if (chbPolicy.isChecked()) {
                        validateAndSend();
                    } else {
                        Toaster.showError(getActivity(), R.string.privacy_policy_is_not_accepted);
                    }
                } else {
                    validateAndSend();
                }
                break;
            case R.id.button_edit_text_add_avatar:
                // The helper decides between camera and gallery; the result comes back through
                // onActivityResult.
                if (mChooseImageHelper != null) {
                    mChooseImageHelper.selectImage();
                }
                break;
        }
    }

    /**
     * Skips null or empty values, so blank optional fields are left out rather than sent as empty
     * strings. Zip, city, address, birthdate, gender and custom fields call builder.addTextBody
     * directly, so they are sent even when empty.
     */
    private void addTextBody(MultipartEntityBuilder builder, String key, String value, ContentType contentType) {
        if (!TextUtils.isEmpty(value)) {
            builder.addTextBody(key, value, contentType);
        }
    }

    private void validateAndSend() {
        // Custom fields are validated first, and mValidator.validate() is still evaluated in the
        // condition below. Both groups therefore show their errors on the same submit.
        boolean customFieldsAreValid = true;
        if (mCustomFieldsValidator != null) {
            customFieldsAreValid = customFieldsAreValid && mCustomFieldsValidator.validate();
        }

        if (mValidator.validate() && customFieldsAreValid) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            // Text parts are plain text in UTF-8, so non-ASCII names and addresses reach the
            // server intact.
            ContentType contentType = ContentType.create("text/plain", Charset.forName("UTF-8"));

            String password = etPassword.getText().toString();
            addTextBody(builder, "end_user[password]", password, contentType);

            RealmAppStatus appStatus = RealmAppStatus.getInstance();

            // Walks the configured fields again and sends only those, obligatory or not. Fields
            // the app does not configure are never sent, even if a view holds text.
            List<EndUserField> fields = appStatus.getEndUserObligatoryFields();
            if (fields != null) {
                for (EndUserField field : fields) {
                    String key = field.getKey();

                    switch (key) {
                        case REG_OBLIGATORY_FIELD_EMAIL:
                            String emailValue = etEmail.getText().toString();
                            addTextBody(builder, "end_user[email]", emailValue, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_GENDER:
                            // Sent as end_user[female] with true or false; when neither button is
                            // checked, no gender part is added.
                            switch (rgGender.getCheckedRadioButtonId()) {
                                case R.id.radio_button_male:
                                    builder.addTextBody("end_user[female]", String.valueOf(false), contentType);
                                    break;
                                case R.id.radio_button_female:
                                    builder.addTextBody("end_user[female]", String.valueOf(true), contentType);
                                    break;
                            }
                            break;
                        case REG_OBLIGATORY_FIELD_AVATAR:
                            // The avatar is resized and cropped to 512x512, compressed to JPEG at
                            // quality 90, and sent with its file path as the part's filename. A
                            // null bitmap adds no part.
                            if (mAvatarPath != null) {
                                Bitmap bitmap = BitmapUtils.resizeAndCrop(mAvatarPath, 512, 512);
                                if (bitmap != null) {
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                                    byte[] data = bos.toByteArray();
                                    builder.addBinaryBody("end_user[avatar]", data, ContentType.create("image/jpeg"), mAvatarPath);
                                }
                            }
                            break;
                        case REG_OBLIGATORY_FIELD_NAME:
                            String firstName = etFirstName.getText().toString();
                            addTextBody(builder, "end_user[first_name]", firstName, contentType);
                            String lastName = etLastName.getText().toString();
                            addTextBody(builder, "end_user[last_name]", lastName, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_PHONE:
                            String phone = etPhone.getText().toString();
                            addTextBody(builder, "end_user[phone]", phone, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_CONTACT_EMAIL:
                            String contactEmail = etContactEmail.getText().toString();
                            addTextBody(builder, "end_user[contact_email]", contactEmail, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_LOGIN:
                            String login = etLogin.getText().toString();
                            addTextBody(builder, "end_user[login]", login, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_BIRTHDATE:
                            // The date is formatted as yyyy-MM-dd in Latin digits whatever the
                            // device language, e.g. 15 March 1990 becomes "1990-03-15".
                            long dateMillis = datePickerToDate(datePickerBirthdate);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            String birthdate = sdf.format(new Date(dateMillis));
                            builder.addTextBody("end_user[birthdate]", birthdate, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_ZIP:
                            String zip = etZipCode.getText().toString();
                            builder.addTextBody("end_user[zip]", zip, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_COUNTRY:
                            // The position is bounds-checked because it indexes mCountriesList.
                            // The Realm country id is sent, not the iso code.
                            if (spinnerCountry.getSelectedItemPosition() != -1 && spinnerCountry.getSelectedItemPosition() < mCountriesList.size()) {
                                long countryId = mCountriesList.get(spinnerCountry.getSelectedItemPosition()).getId();
                                addTextBody(builder, "end_user[country_id]", String.valueOf(countryId), contentType);
                            }
                            break;
                        case REG_OBLIGATORY_FIELD_CITY:
                            String city = etCity.getText().toString();
                            builder.addTextBody("end_user[city]", city, contentType);
                            break;
                        case REG_OBLIGATORY_FIELD_ADDRESS:
                            String address = etAddress.getText().toString();
                            builder.addTextBody("end_user[address]", address, contentType);
                            break;
                    }
                }
            }

            // Adds one part per custom field named like end_user[custom_fields][42], holding that
            // edit text's value even when it is empty.
            if (mSortedMapCustomFields != null) {
                for (Map.Entry<Long, EditText> entry : mSortedMapCustomFields.entrySet()) {
                    String value = entry.getValue().getText().toString();
                    Long id = entry.getKey();

                    builder.addTextBody("end_user[custom_fields]" + "[" + id + "]", value, contentType);
                }
            }

            if (mIsPrivacyObligatory) {
                builder.addTextBody("end_user[privacy_policy_accepted]", "yes", contentType);
            }


            // A social sign-up sends its provider, uid and token as the first entry of
            // authentications_attributes, so the server can link the account to that login.
            SocialModel socialModel = mBundle.getParcelable(SOCIAL_MODEL_KEY);
            if (socialModel != null) {

                builder.addTextBody("end_user[authentications_attributes][0][provider]", socialModel.provider, contentType);
                builder.addTextBody("end_user[authentications_attributes][0][uid]", socialModel.uid, contentType);
                builder.addTextBody("end_user[authentications_attributes][0][token]", socialModel.token, contentType);

            }


            // The push registration id and device id are sent only when both are non-empty, so the
            // device is never registered with a partial pair.
            String registrationId = DeviceRegister.getRegistrationId(getActivity());
            String udid = AndroidIdDeviceParameter.generateAndroidId(getActivity());

            if (!TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(udid)) {
                builder.addTextBody("android_device[reg_identifier]", registrationId, contentType);
                builder.addTextBody("android_device[udid]", udid, contentType);
            }


            // When offline, nothing is sent and no message is shown, and submit stays enabled.
            // When online, submit is disabled until error or success.
            if (CheckInternetConnection.isConnected(getActivity())) {
                LoginSignUpAsyncTask loginSignUpAsyncTask = new LoginSignUpAsyncTask(getActivity());
                loginSignUpAsyncTask.execute(builder);
                progressBar.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(false);
            }
        } else {
            pleaseFixErrors(getActivity());
        }
    }

    /**
     * Posts the built multipart body off the main thread and returns the HTTP status.
     * onPostExecute then branches on it: 200 leads to finishSignUp, 422 shows the server's
     * validation message, and anything else brings a generic error.
     */
    private class LoginSignUpAsyncTask extends AsyncTask<MultipartEntityBuilder, Void, Integer> {
        private static final int STATUS_CODE_RESPONSE_SUCCESS = 200;
        private static final int STATUS_CODE_RESPONSE_UNPROCESSABLE_ENTITY = 422;
        private static final int STATUS_CODE_RESPONSE_ERROR = -1;

        /**
         * Written in doInBackground and read on the main thread in onPostExecute; it stays null if
         * the body cannot be read or parsed.
         */
        private LoginUserTokenResponse loginUserTokenResponse;
        private Context context;
        /**
         * The raw response body, kept so that showError can parse it again as an ErrorResponse on
         * a 422.
         */
        private String json;
        /**
         * Read on the main thread in onPreExecute and appended as force_locale, so server messages
         * come back in the device language.
         */
        private String locale;

        public LoginSignUpAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            locale = getActivity().getResources().getConfiguration().locale.getLanguage();
        }

        @Override
        protected Integer doInBackground(MultipartEntityBuilder... multipartEntityBuilders) {
            // Stays -1 when the request throws IOException, which sends onPostExecute to the
            // default branch: re-enable submit and ask the user to retry. A body that is not JSON
            // (an error page) leaves no token response.
            int status = STATUS_CODE_RESPONSE_ERROR;

            // The URL is assembled from string resources as
            // <api_url>/native/api/v<api_version>/apps/<api_key>/end_users/signup.json, with
            // ?force_locale=<language> added when a language is known.
            String url = context.getString(R.string.api_url) + "/native/api/v" +
                    context.getString(R.string.api_version) + "/apps/" +
                    context.getString(R.string.api_key) +
                    "/end_users/signup.json";

            if (!TextUtils.isEmpty(locale)) {
                url += ("?force_locale=" + locale);
            }

            HttpPost post = new HttpPost(url);

            // Only the first builder is used; validateAndSend always passes exactly one.
            HttpEntity httpEntity = multipartEntityBuilders[0].build();
            post.setEntity(httpEntity);
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpResponse response = httpClient.execute(post);
                // The status is stored before the body is read, so a failure while reading still
                // keeps the real code. On a 422 with an unreadable body, json stays null, Gson
                // returns null for it, and showError shows nothing.
                status = response.getStatusLine().getStatusCode();
                json = EntityUtils.toString(response.getEntity(), "UTF-8");
                // The body is parsed as a token response whatever the status; on a 200 the result
                // is null only for an empty or malformed body.
                loginUserTokenResponse = new Gson().fromJson(json, LoginUserTokenResponse.class);
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            // The user may have left the screen while the form was sent; there is no form left.
            if (!isAdded()) {
                return;
            }

            switch (status) {
                case STATUS_CODE_RESPONSE_SUCCESS:
                    KeyboardUtil.hide(getView());
                    // The 200 ms delay gives the keyboard time to hide before the back stack is
                    // popped and the next fragment is shown, unless the user left meanwhile.
                    // finishSignUp runs only if the body parsed into a token response; otherwise
                    // the form is restored for another try.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            if (loginUserTokenResponse != null) {
                                finishSignUp();
                            } else {
                                error();
                                pleaseFixErrors(getActivity());
                            }
                        }
                    }, 200L);
                    break;
                case STATUS_CODE_RESPONSE_UNPROCESSABLE_ENTITY:
                    // The server's message is shown first, then error restores the form so the
                    // user can fix the fields and send again.
                    showError();
                    error();
                    break;
                default:
                    error();
                    pleaseFixErrors(getActivity());
                    break;
            }
        }

        /**
         * Prefers the first email detail, then the first login detail, each prefixed with its type
         * string. For example, an email detail "has already been taken" becomes that prefix
         * followed by the detail. Otherwise it uses the top-level message, and falls back to the
         * fill-all-fields string when that is empty.
         */
        private void showError() {
            ErrorResponse errorResponse = new Gson().fromJson(json, ErrorResponse.class);
            if (errorResponse != null) {
                if (errorResponse.error != null) {
                    ErrorResponse.Details details = errorResponse.error.details;
                    String message = errorResponse.error.message;
                    Resources res = getActivity().getResources();
                    if (details != null && details.email != null && details.email.size() > 0) {
                        message = res.getString(R.string.error_email_type) + " " + details.email.get(0);
                    } else if (details != null && details.login != null && details.login.size() > 0) {
                        message = res.getString(R.string.error_login_type) + " " + details.login.get(0);
                    }
                    if (TextUtils.isEmpty(message)) {
                        message = res.getString(R.string.error_fill_all_fields);
                    }
                    Toaster.showError(getActivity(), message);
                }
            }
        }

        /**
         * Saves the token both through LoginFragment.saveUserToken and in DataStore.LoginUser. It
         * then pops this fragment and puts the named target fragment, or the gadget list when
         * there are no arguments, into the container. The activity's LoginListener is notified
         * last.
         */
        private void finishSignUp() {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            progressBar.setVisibility(View.INVISIBLE);
            Toaster.showShort(activity, getString(R.string.registration_is_successful));
            LoginFragment.saveUserToken(activity, loginUserTokenResponse.getToken());
            DataStore.LoginUser.setToken(loginUserTokenResponse.getToken());
            // The pop runs immediately so that the sign-up entry is off the back stack before the
            // replace transaction is committed.
            fragmentManager.popBackStackImmediate();
            if (mBundle != null) {
                Bundle bundle = mBundle.getBundle("bundle");
                String fragmentName = mBundle.getString("fragment");
                // When arguments exist but name no fragment, the screen is only popped and nothing
                // new is shown.
                if (fragmentName != null) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, Fragment.instantiate(activity, fragmentName, bundle))
                            .commit();
                }
            } else {
                fragmentManager.beginTransaction()
                        .replace(R.id.container, GadgetListFragment.newInstance())
                        .commit();
            }

            if (activity instanceof LoginFragment.LoginListener) {
                ((LoginFragment.LoginListener) activity).onLoginSuccess();
            }
        }

        /**
         * Hides the progress bar and re-enables submit, so the same form can be sent again.
         */
        private void error() {
            progressBar.setVisibility(View.INVISIBLE);
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Takes photo/choose image intent result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // The non-short-circuit & evaluates all three checks. The helper result is used only for
        // an OK result, an existing helper and an attached activity.
        boolean result = (Activity.RESULT_OK == resultCode) &
                (null != mChooseImageHelper) &
                (null != getActivity());

        if (result) {
            String avatarPath = mChooseImageHelper.onActivityResult(requestCode, imageReturnedIntent);
            // A null path from the helper leaves the avatar, its image view and button title as
            // they were.
            if (avatarPath != null) {
                // A new pick replaces any earlier avatar, including a Facebook download, because
                // fillFields only writes when the path is empty.
                mAvatarPath = avatarPath;
                Glider.show(getActivity(), new File(mAvatarPath), ivAvatar);
                ivAvatar.setVisibility(View.VISIBLE);
                changeButtonAvatarTitle();
            }
        }
    }

    /**
     * Shows the add title when there is no avatar and the change title once one is set. It is
     * called after a pick and after removal so the button matches mAvatarPath.
     */
    private void changeButtonAvatarTitle() {
        String newTitle = mAvatarPath == null ? getString(R.string.button_edit_text_add_avatar_title) : getString(R.string.button_edit_text_change_avatar_title);
        btnAvatar.setText(newTitle);
    }

}
