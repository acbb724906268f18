/*
 * Runs the login screen. It supports a password login and a Facebook login, and it offers sign-up
 * or a request for access, depending on the app's registration settings. Both login paths end in
 * loginStart(LoginModel), which sends an EndUserLoginRequest handled by LoginUserRequestListener.
 * On success the token goes into DataStore and, when the checkbox is ticked, into the login_user
 * table. The user info is refreshed, the fragment named in the arguments replaces this one, and an
 * activity that implements LoginListener is told. mSocialModel is shared state: a Facebook login
 * sets it and a password login clears it. A 400 reply therefore opens sign-up with the Facebook
 * data after a Facebook try, and reports a wrong password otherwise.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppCredentialsRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.managers.FacebookManager;
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment extends BaseAppFragment implements View.OnClickListener
{
    /**
     * Back-stack name used for sign-up, and tag used for the reset-password dialog.
     */
    public static final String LOGIN = "login";

    /**
     * Argument keys. BUNDLE holds the target fragment's arguments and FRAGMENT holds its class
     * name, both read after login or on sign-up.
     */
    public static final String BUNDLE = "bundle";
    public static final String FRAGMENT = "fragment";

    public static final int CODE_RESPONSE_BAD_REQUEST = 400;

    public interface LoginListener {
        void onLoginSuccess();
    }

    private FacebookManager mFacebookManager;
    /**
     * Facebook login data from the last Facebook try. It is null before any such try and after a
     * password login.
     */
    private SocialModel mSocialModel;

    private Button mButtonLogin;
    private Button mFBLoginButton;

    private CheckBox checkBox;

    /**
     * getArguments() is read without a null check in openSignUpFragment and after login, so this
     * fragment needs the arguments set here. A null fragment name means login succeeds without
     * replacing the screen.
     */
    public static LoginFragment newInstance(String fragmentNameAfterLogin, Bundle fragmentBundleAfterLogin)
    {
        Bundle bundle = new Bundle();
        bundle.putBundle(BUNDLE, fragmentBundleAfterLogin);
        bundle.putString(FRAGMENT, fragmentNameAfterLogin);

        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFacebookManager = new FacebookManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ActionBarUtils.show(getActivity(), false);

        final MaterialEditText editTextLogin = (MaterialEditText) rootView.findViewById(R.id.editTextLogin);
        final MaterialEditText editTextPassword = (MaterialEditText) rootView.findViewById(R.id.editTextPassword);
        checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        Button buttonForgotPassword = (Button) rootView.findViewById(R.id.buttonForgotPassword);
        mButtonLogin = (Button) rootView.findViewById(R.id.buttonLogin);
        mFBLoginButton = (Button) rootView.findViewById(R.id.facebook_button);
        mFBLoginButton.setOnClickListener(this);

        // Only the combination canRegister false with protection on shows the request-access
        // button. Any other combination, for example canRegister true with protection on, shows
        // sign-up and possibly the Facebook login.
        boolean canRegister = RealmAppStatus.getInstance().getCanRegister();
        boolean isProtected = RealmAppStatus.getInstance().isProtection();

        if (!canRegister && isProtected) {
            Button requestRegistration = (Button) rootView.findViewById(R.id.btnRequestRegistration);
            requestRegistration.setVisibility(View.VISIBLE);

            requestRegistration.setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.llSignUpContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.button_signup).setOnClickListener(this);

            View fbContainer = rootView.findViewById(R.id.facebook_container);
            checkFBContainerVisibility(fbContainer);
        }
        buttonForgotPassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is built from its class name, and its tag is LOGIN.
                DialogFragment dialogFragment = (DialogFragment) DialogFragment.instantiate(getActivity(), LoginForgotFragment.class.getCanonicalName());
                dialogFragment.show(getFragmentManager(), LOGIN);
            }
        });

        // Both fields only have to be non-empty before the request goes out.
        final MaterialEditTextMassValidator validator = new MaterialEditTextMassValidator();
        MaterialEditTextMassValidator.EmptyValidator emptyValidator = new MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty));
        validator.add(editTextLogin, emptyValidator);
        validator.add(editTextPassword, emptyValidator);

        mButtonLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (validator.validate())
                {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the request so it does not cover the progress
                    // or the reply.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String login = editTextLogin.getText().toString();
                    String password = editTextPassword.getText().toString();
                    loginStart(login, password);
                }
            }
        });
        return rootView;
    }

    private void checkFBContainerVisibility(final View fbContainer) {
        // When no Facebook app ID is available yet, the app credentials are fetched. A failed
        // fetch is ignored, and the container keeps the visibility the layout gave it.
        if (mFacebookManager.hasActiveAppId()) {
            fbContainer.setVisibility(View.VISIBLE);
        } else {
            getSpiceManager().execute(new AppCredentialsRequest(getActivity()), new RequestListener<AppCredentials>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {

                }

                @Override
                public void onRequestSuccess(AppCredentials appCredentials) {
                    if (null != fbContainer && isAdded()) {
                        // The manager is built again after the credentials arrive, and
                        // hasActiveAppId is asked again. isAdded guards against a fragment that
                        // has closed during the fetch.
                        mFacebookManager = new FacebookManager(getActivity());
                        if (mFacebookManager.hasActiveAppId()) {
                            fbContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets FacebookManager receive the outcome of the Facebook login
        // screen.
        mFacebookManager.deliverActivityResult(requestCode, resultCode, data);
    }

    /**
     * This passes the current mSocialModel, which is null unless a Facebook login was tried since
     * the last password login. The transaction goes on the back stack under LOGIN, so Back returns
     * to this screen.
     */
    private void openSignUpFragment() {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, LoginSignUpFragment.newInstance(getArguments().getString(FRAGMENT),
                        getArguments().getBundle(BUNDLE),
                        mSocialModel))
                .addToBackStack(LoginFragment.LOGIN)
                .commit();
    }

    private void loginStart(String login, String password)
    {
        // A password login drops an earlier social try, so its 400 reads as a wrong password.
        mSocialModel = null;
        LoginModel loginModel = new LoginModel(login, password);
        loginStart(loginModel);
    }

    private void loginStart(LoginModel loginModel) {
        // Without an activity nothing is sent and progress never starts.
        if (getActivity() != null) {
            startProgress();
            EndUserLoginRequest request = new EndUserLoginRequest(getActivity(), loginModel);
            getSpiceManager().execute(request, new LoginUserRequestListener(getActivity()));
        }
    }

    @Override
    public void stopProgress(boolean isEmpty) {
        super.stopProgress(isEmpty);
        // The null checks let progress calls run before the view, and so the buttons, exist.
        if (mButtonLogin != null)
            mButtonLogin.setEnabled(true);
        if (mFBLoginButton != null)
            mFBLoginButton.setEnabled(true);
    }

    @Override
    public void startProgress() {
        super.startProgress();
        if (mButtonLogin != null)
            mButtonLogin.setEnabled(false);
        if (mFBLoginButton != null)
            mFBLoginButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebook_button:
                // When a Facebook token already exists, the login goes ahead at once. Otherwise a
                // tracker waits for a token to appear.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    loginWithFacebook(accessToken);
                } else {
                    mFacebookManager.startTracking(this, new AccessTokenTracker() {
                        @Override
                        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                            if (currentAccessToken != null) {
                                loginWithFacebook(currentAccessToken);
                                //чтобы не возвращаться сюда после логина стопаем трекер
                                stopTracking();
                            }
                        }
                    }, null);
                }
                break;
            case R.id.button_signup:
                openSignUpFragment();
                break;
            case R.id.btnRequestRegistration:
                requestAccessToApp();
                break;
        }

    }

    private void requestAccessToApp() {
        new LoginRequestAccessFragment().show(getFragmentManager(), LoginRequestAccessFragment.class.getSimpleName());
    }

    private void loginWithFacebook(AccessToken accessToken) {
        Log.d(FacebookManager.class.getSimpleName(), "onCurrentAccessTokenChanged");
        mSocialModel = new SocialModel("facebook", accessToken.getUserId(), accessToken.getToken());
        LoginModel loginModel = new LoginModel(mSocialModel);
        loginStart(loginModel);
    }

    /**
     * Keeps at most one token row up to date. If a row exists, the first one found gets the new
     * token by its _id; otherwise a new row is inserted. The cursor is closed in both cases.
     */
    public static void saveUserToken(Activity activity, String token) {
        ContentValues cv = new ContentValues();
        cv.put("token", token);

        Cursor cursor = activity.getContentResolver().query(AppProvider.contentUriNoNotify("login_user"), null, null, null, null);
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex("_id"));

            activity.getContentResolver().update(AppProvider.contentUriNoNotify("login_user"), cv, "_id" + " = ?",
                    new String[] { id });
        } else {
            activity.getContentResolver().insert(AppProvider.contentUriNoNotify("login_user"), cv);
        }

        cursor.close();
    }

    private class LoginUserRequestListener extends BaseErrorRequestListener<LoginUserTokenResponse>
    {

        public LoginUserRequestListener(Activity context)
        {
            super(context);
        }

        @Override
        public void onNoNetwork()
        {
            super.onNoNetwork();
            stopProgress(false);
        }

        @Override
        public void onRequestFailure(int statusCode, ErrorResponse errorResponse)
        {
            View view = getView();
            // Without a view (fragment detached) no toast is shown, but progress is still stopped
            // below.
            if (null != view)
            {
                if (CODE_RESPONSE_BAD_REQUEST == statusCode)
                {
                    // A 400 after a Facebook login opens sign-up with the Facebook data. After a
                    // password login the same code means a wrong login or password.
                    if (null != mSocialModel) {
                        openSignUpFragment();
                    } else {
                        Toaster.showShort(getActivity(), R.string.login_password_is_incorrect);
                    }
                }
                else
                {
                    // Any other failure shows the server's own message.
                    Toaster.showShort(getActivity(), errorResponse.error.message);
                }
            }
            stopProgress(false);
        }

        @Override
        public void onRequestSuccess(LoginUserTokenResponse response)
        {
            String token = response.getToken();
            stopProgress(false);

            // The token goes into DataStore before the checkbox is read and before the user info
            // refresh starts.
            DataStore.LoginUser.setToken(token);
            Activity activity = getActivity();

            if (checkBox.isChecked())
            {
                // With the checkbox unticked, the token lives only in DataStore and is not written
                // to the table.
                saveUserToken(activity, token);
            }
            LoginUpdateUserInfo loginUpdateUserInfo = new LoginUpdateUserInfo(getActivity(), getSpiceManager());
            loginUpdateUserInfo.updateUserFromServer();

            Bundle bundleToFragment = getArguments().getBundle(BUNDLE);

            String fragmentName = getArguments().getString(FRAGMENT);
            if (null != fragmentName)
            {
                // This replacement is not added to the back stack, so Back from the new screen
                // does not return to login.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, Fragment.instantiate(activity, fragmentName, bundleToFragment))
                        .commit();
            }
            // The activity is told after the replacement is committed, and only if it implements
            // LoginListener.
            if (activity instanceof LoginListener) {
                ((LoginListener) activity).onLoginSuccess();
            }
        }
    }
}
