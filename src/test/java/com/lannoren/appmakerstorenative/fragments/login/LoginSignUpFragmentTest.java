/*
 * Robolectric tests of the sign-up screen reached from the login screen's sign-up button. fill
 * types the e-mail, a fixed first and last name and the password, and the tests tick the privacy
 * policy and submit. They check the success toast and the stored token, a later login with the new
 * account, and the server's report of a taken e-mail. They also check the checks made on the
 * device before any request, and leaving the screen while the request runs.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import com.lannoren.appmakerstorenative.ApacheHttpTestRunner;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.click;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.loginUser;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.openLogin;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.screen;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.type;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.view;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(ApacheHttpTestRunner.class)
public class LoginSignUpFragmentTest {

    private ShowUserActivity activity;

    @Before
    public void setUp() throws Exception {
        LoginScreens.loadApp();
        activity = openLogin();
        click(activity, R.id.button_signup);
        // The sign-up fragment has replaced the login fragment in the container.
        assertTrue(screen(activity) instanceof LoginSignUpFragment);
    }

    private void fill(String email, String password) {
        type(activity, R.id.edit_text_email, email);
        type(activity, R.id.edit_text_first_name, "Kari");
        type(activity, R.id.edit_text_last_name, "Nord");
        type(activity, R.id.edit_text_password, password);
    }

    @Test
    public void signsUpThenLogsInWithTheNewAccount() throws Exception {
        fill("kari@example.com", "kari-pass");
        click(activity, R.id.text_view_privacy_policy_check_box);
        click(activity, R.id.button_submit);

        waitFor(activity::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // Registration also logs the user in: the token in memory matches the stored row.
        assertEquals(DataStore.LoginUser.getToken(), loginUser("token"));

        DataStore.LoginUser.setToken(null);
        LoginScreens.logIn("kari@example.com", "kari-pass");
        // Clearing the token first makes this a fresh login, and the stored name is the first name
        // that fill typed.
        assertEquals("Kari", loginUser("name"));
    }

    @Test
    public void leavingWhileTheFormIsSentKeepsTheAppRunning() throws Exception {
        fill("lena@example.com", "lena-pass");
        click(activity, R.id.text_view_privacy_policy_check_box);
        // Clicks without running the looper, then waits for the request's background work, so the
        // reply's delivery is still queued when the user cancels.
        view(activity, R.id.button_submit).performClick();
        LoginScreens.awaitTasks();
        // the reply waits for the keyboard to hide, and the user leaves meanwhile
        click(activity, R.id.button_cancel);
        LoginScreens.waitFor(() -> screen(activity) instanceof LoginFragment);

        // The account is made all the same, and the new one logs in.
        LoginScreens.logIn("lena@example.com", "lena-pass");
        // fill types the same first name for every account, so this account's stored name matches
        // too.
        assertEquals("Kari", loginUser("name"));
    }

    @Test
    public void theBirthdateIsSentInLatinDigitsInAnyLanguage() throws Exception {
        Locale before = Locale.getDefault();
        // The locale is switched before fill and the submit, and restored in finally. The success
        // toast shows the server accepted the birthdate sent under it.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            fill("kari@example.com", "kari-pass");
            click(activity, R.id.text_view_privacy_policy_check_box);
            click(activity, R.id.button_submit);
            waitFor(activity::isFinishing);
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTakenEmailIsReported() throws Exception {
        // This e-mail already belongs to the demo account that the other tests log in with.
        fill("demo@example.com", "secret22");
        click(activity, R.id.text_view_privacy_policy_check_box);
        click(activity, R.id.button_submit);

        waitFor(() -> "E-mail has already been taken".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, submit is enabled again and the screen stays open.
        assertTrue(view(activity, R.id.button_submit).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void policyAndFieldsAreCheckedBeforeSending() throws Exception {
        // The password has 5 characters, below the 6 that the error asks for. The policy check
        // runs first, so the first submit only toasts about the policy.
        fill("kari@example.com", "short");
        click(activity, R.id.button_submit);
        assertEquals("Please accept the privacy policy", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.text_view_privacy_policy_check_box);
        click(activity, R.id.button_submit);
        // With the policy accepted, the field check runs and shows both its error and the summary
        // toast.
        assertEquals("At least 6 characters", ((MaterialEditText) view(activity, R.id.edit_text_password)).getError());
        assertEquals("Please fix the errors and try again", ShadowToast.getTextOfLatestToast());
    }
}
