/*
 * Robolectric tests of the forgot-password dialog opened from the login screen. send fills the
 * e-mail field and presses Continue, and the tests then check the success alert, the address check
 * made on the device, and the server's refusal shown inside the dialog.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.AlertDialog;

import com.lannoren.appmakerstorenative.ApacheHttpTestRunner;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.click;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.openLogin;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(ApacheHttpTestRunner.class)
public class LoginForgotFragmentTest {

    private ShowUserActivity activity;
    private LoginForgotFragment dialog;

    @Before
    public void setUp() throws Exception {
        LoginScreens.loadApp();
        activity = openLogin();
        click(activity, R.id.buttonForgotPassword);
        // The dialog is looked up under the LoginFragment.LOGIN tag, not its class name; the
        // helper's click has already run the looper, so the fragment is attached.
        dialog = (LoginForgotFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.LOGIN);
    }

    private void send(String email) {
        ((MaterialEditText) dialog.getView().findViewById(R.id.edit_text_email)).setText(email);
        dialog.getView().findViewById(R.id.button_continue).performClick();
    }

    @Test
    public void sendsResetInstructions() throws Exception {
        send("demo@example.com");

        // Success is reported in a separate AlertDialog, and the reset dialog itself closes.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(done.isShowing());
        assertTrue(TestHost.shows(done.getWindow().getDecorView(), activity.getString(
                R.string.instructions_to_reset_your_password_have_been_emailed_to_you_please_check_your_email)));
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void checksTheAddressAndShowsTheServersAnswer() throws Exception {
        send("not-an-address");
        // A malformed address is rejected before sending, so the error is read without waiting.
        assertEquals("Not a valid e-mail address",
                ((MaterialEditText) dialog.getView().findViewById(R.id.edit_text_email)).getError());

        send("nobody@example.com");
        // The server's refusal appears as text in the dialog's own window rather than as a toast.
        // The dialog stays open and Continue is enabled again so the user can retry.
        waitFor(() -> TestHost.shows(dialog.getDialog().getWindow().getDecorView(),
                "No account with this e-mail address"));
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.getView().findViewById(R.id.button_continue).isEnabled());
    }
}
