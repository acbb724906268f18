/*
 * Robolectric tests of the change-password dialog opened from the profile screen's menu. Each test
 * starts from a loaded app and a remembered login as demo with secret1, then opens the profile
 * through LoginScreens. The tests fill the dialog's three fields through change and check the
 * toast, field error or dialog state that follows. A change is proven by clearing the stored token
 * and logging in again with the new password. One test recreates the activity while the request
 * runs, and one checks that the logout menu item ends the screen with the logout result.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.ApacheHttpTestRunner;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ApacheHttpTestRunner.class)
public class LoginChangePasswordTest {

    /**
     * Kept besides the activity so a test can recreate the screen as a rotation does; activity and
     * dialog still point at the instances from before.
     */
    private ActivityController<ShowUserActivity> profile;
    private ShowUserActivity activity;
    private LoginChangePassword dialog;

    @Before
    public void setUp() throws Exception {
        LoginScreens.loadApp();
        LoginScreens.logIn("demo", "secret1");
        profile = LoginScreens.open(true);
        activity = profile.get();
        // The login must be stored before the profile opens. The pending transactions are then run
        // so the fragment the menu click committed is attached before it is looked up by the
        // simple name of its class.
        shadowOf(activity).clickMenuItem(R.id.menu_item_change_password);
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog = (LoginChangePassword) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginChangePassword.class.getSimpleName());
    }

    /**
     * Sets the fields and presses Change without running the looper, so any request it starts is
     * answered later and callers poll with waitFor before checking the result.
     */
    private void change(String current, String next, String confirm) {
        View root = dialog.getView();
        ((TextView) root.findViewById(R.id.edit_text_current_password)).setText(current);
        ((TextView) root.findViewById(R.id.edit_text_new_password)).setText(next);
        ((TextView) root.findViewById(R.id.edit_text_confirm_new_password)).setText(confirm);
        root.findViewById(R.id.button_change).performClick();
    }

    @Test
    public void changesThePasswordThenLogsInWithTheNewOne() throws Exception {
        assertTrue(TestHost.shows(dialog.getDialog().getWindow().getDecorView(), "Change password"));
        change("secret1", "brand-new", "brand-new");

        // LoginScreens.waitFor lets the main looper's clock run 50 ms on each poll, which gives
        // the reply time to arrive and post its toast.
        waitFor(() -> "The password has been changed".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog counts as closed whether the fragment has dropped its Dialog or only hidden
        // it.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());

        // Without a token the next logIn is a real sign-in, so being authorized afterwards shows
        // the server accepts the new password.
        DataStore.LoginUser.setToken(null);
        LoginScreens.logIn("demo", "brand-new");
        assertTrue(DataStore.LoginUser.isAuthorized());
    }

    @Test
    public void aWrongCurrentPasswordOrAMismatchKeepsTheDialogOpen() throws Exception {
        change("secret1", "brand-new", "brand-old");
        // The mismatch is found on the device: the error is read straight after the click, with no
        // wait for a reply.
        assertEquals("Passwords do not match",
                ((MaterialEditText) dialog.getView().findViewById(R.id.edit_text_confirm_new_password)).getError());

        // Now the new fields agree, so the request is sent and the server's refusal comes back as
        // a toast while the dialog stays up.
        change("wrong-one", "brand-new", "brand-new");
        waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void turningTheScreenWhileTheChangeIsSentKeepsTheAppRunning() throws Exception {
        change("secret1", "brand-new", "brand-new");
        // Returns once the serial AsyncTask executor reaches a marker queued now, so the request's
        // background work is done while its delivery on the main looper is still pending.
        LoginScreens.awaitTasks();
        // the reply is handed to the dialog of the screen before it was turned
        profile.recreate();
        // Running the looper delivers that pending reply after recreation; the test passes only if
        // the delivery leaves the app running.
        TestHost.idle();
        // The old dialog belonged to the destroyed activity and is no longer attached.
        assertFalse(dialog.isAdded());

        DataStore.LoginUser.setToken(null);
        LoginScreens.logIn("demo", "brand-new");
        assertTrue(DataStore.LoginUser.isAuthorized());
    }

    @Test
    public void loggingOutReportsItToTheHomeScreen() {
        // Logout waits for no reply, so finishing and the result code are checked straight after
        // the click.
        shadowOf(activity).clickMenuItem(R.id.menu_item_logout);

        assertTrue(activity.isFinishing());
        assertEquals(ShowUserActivity.RESULT_LOGOUT, shadowOf(activity).getResultCode());
    }
}
