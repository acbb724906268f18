/*
 * Robolectric tests of the login screen and of what a login stores. Each test starts from a loaded
 * app with nobody logged in and drives the screen through the LoginScreens helpers. They cover a
 * password login that keeps the token and profile in the login_user row and in Realm, and refusals
 * that re-enable the button. They also cover required-field checks made on the device, a Facebook
 * sign-in that passes through sign-up and then logs in directly, and a closed, protected app that
 * offers only an access request.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.view.View;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.ApacheHttpTestRunner;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.facebook.AccessToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.click;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.loginUser;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.openLogin;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.screen;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.type;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.view;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(ApacheHttpTestRunner.class)
public class LoginFragmentTest {

    @Before
    public void setUp() throws Exception {
        LoginScreens.loadApp();
    }

    @Test
    public void logsInRemembersTheTokenAndStoresTheProfile() throws Exception {
        // logIn ticks remember me and waits until both the login_user row and the Realm user are
        // stored.
        LoginScreens.logIn("demo", "secret1");

        String token = DataStore.LoginUser.getToken();
        // The token kept in memory is non-empty and matches the stored column.
        assertTrue(token.length() > 0);
        assertEquals(token, loginUser("token"));
        assertEquals("demo@example.com", loginUser("email"));
        assertEquals("Oslo", loginUser("city"));
        Realm realm = Realm.getDefaultInstance();
        // The custom field value comes from the profile fetched after login and is kept only in
        // Realm.
        assertEquals("A-1001", realm.where(RealmUser.class).findFirst().getCustomFields().get(0).getValue());
        realm.close();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ShowUserActivity activity = openLogin();
        type(activity, R.id.editTextLogin, "demo");
        type(activity, R.id.editTextPassword, "wrong-one");
        click(activity, R.id.buttonLogin);

        // The refusal arrives as a toast after the reply; the button is enabled again and no token
        // is kept.
        waitFor(() -> "Login or password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(view(activity, R.id.buttonLogin).isEnabled());
        assertFalse(activity.isFinishing());
        assertNull(DataStore.LoginUser.getToken());
    }

    @Test
    public void aWrongPasswordAfterAFacebookTryIsRefused() throws Exception {
        ShowUserActivity activity = openLogin();
        // Waits for the Facebook button, as the sign-up test below does, before using it.
        waitFor(() -> view(activity, R.id.facebook_container).getVisibility() == View.VISIBLE);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-2", "fb-2002"));
        click(activity, R.id.facebook_button);
        // An id with no account makes the app move to the sign-up screen.
        waitFor(() -> screen(activity) instanceof LoginSignUpFragment);
        // Cancelling sign-up returns to the login screen, where a wrong password must still be
        // refused and the login screen must stay in the container.
        click(activity, R.id.button_cancel);

        type(activity, R.id.editTextLogin, "demo");
        type(activity, R.id.editTextPassword, "wrong-one");
        click(activity, R.id.buttonLogin);
        waitFor(() -> "Login or password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(activity) instanceof LoginFragment);
    }

    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        ShowUserActivity activity = openLogin();
        // Nothing is typed, so both fields get their required errors at once and no request goes
        // out.
        click(activity, R.id.buttonLogin);

        assertEquals("This field is required", ((MaterialEditText) view(activity, R.id.editTextLogin)).getError());
        assertEquals("This field is required", ((MaterialEditText) view(activity, R.id.editTextPassword)).getError());
        assertTrue(view(activity, R.id.buttonLogin).isEnabled());
    }

    @Test
    public void facebookLoginWithoutAnAccountOpensSignUpThenLogsIn() throws Exception {
        ShowUserActivity activity = openLogin();
        // The button shows once the app's credentials are fetched and saved.
        waitFor(() -> view(activity, R.id.facebook_container).getVisibility() == View.VISIBLE);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-2", "fb-2002"));
        // A current token is set before the click, and its id has no account yet, so sign-up
        // opens.
        click(activity, R.id.facebook_button);

        waitFor(() -> screen(activity) instanceof LoginSignUpFragment);
        type(activity, R.id.edit_text_email, "finn@example.com");
        type(activity, R.id.edit_text_first_name, "Finn");
        type(activity, R.id.edit_text_last_name, "Fisk");
        type(activity, R.id.edit_text_password, "secret22");
        // The privacy policy must be accepted, or submit only shows a toast.
        click(activity, R.id.text_view_privacy_policy_check_box);
        click(activity, R.id.button_submit);
        waitFor(activity::isFinishing);

        // The account is linked now: the same Facebook login goes straight in.
        DataStore.LoginUser.setToken(null);
        ShowUserActivity again = openLogin();
        waitFor(() -> view(again, R.id.facebook_container).getVisibility() == View.VISIBLE);
        click(again, R.id.facebook_button);
        waitFor(again::isFinishing);
        assertTrue(DataStore.LoginUser.isAuthorized());
    }

    @Test
    public void closedProtectedAppOffersOnlyAnAccessRequestWhichIsSent() throws Exception {
        // The status is written before the login screen opens so its layout reflects closed
        // registration with protection on.
        RealmAppStatus.update(new Gson().fromJson("{\"can_register\":false,\"protection\":true}", RealmAppStatus.class));
        ShowUserActivity activity = openLogin();
        // With registration closed, the sign-up area is hidden and only the access request
        // remains.
        assertEquals(View.GONE, view(activity, R.id.llSignUpContainer).getVisibility());

        click(activity, R.id.btnRequestRegistration);

        // This dialog is tagged with its class's simple name, unlike the forgot-password dialog.
        LoginRequestAccessFragment dialog = (LoginRequestAccessFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginRequestAccessFragment.class.getSimpleName());
        assertTrue(TestHost.shows(dialog.getDialog().getWindow().getDecorView(), "Request access"));
        MaterialEditText email = (MaterialEditText) dialog.getView().findViewById(R.id.edit_text_email);
        email.setText("not-an-address");
        dialog.getView().findViewById(R.id.button_continue).performClick();
        // The malformed address is caught before sending.
        assertEquals("Not a valid e-mail address", email.getError());

        email.setText("newcomer@example.com");
        dialog.getView().findViewById(R.id.button_continue).performClick();
        waitFor(() -> "Your request has been sent to the app's owner".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog counts as closed whether its Dialog is gone or only hidden.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
