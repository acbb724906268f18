/*
 * Robolectric tests of the profile editor. After a remembered login as demo, the profile screen
 * opens and setUp waits until the fetched e-mail fills the form. The tests edit fields, a custom
 * field and the photo, submit, and then check the toast, the login_user row read through the
 * content provider, and the Realm copy of the user. Other tests cover the Facebook link button,
 * saving a birthdate under an Arabic locale, and the required-field check made before anything is
 * sent.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.ApacheHttpTestRunner;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper;
import com.facebook.AccessToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.click;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.loginUser;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.screen;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.type;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.view;
import static com.lannoren.appmakerstorenative.fragments.login.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(ApacheHttpTestRunner.class)
public class LoginEditProfileTest {

    private ShowUserActivity activity;

    @Before
    public void setUp() throws Exception {
        LoginScreens.loadApp();
        LoginScreens.logIn("demo", "secret1");
        activity = LoginScreens.openProfile();
        // The profile loads asynchronously, so the tests act on the form only after it holds the
        // server's data.
        waitFor(() -> "demo@example.com".equals(((TextView) view(activity, R.id.edit_text_email)).getText().toString()));
    }

    private static TextView memberNo(ShowUserActivity profile) {
        // The first view in the custom-fields container. The tests treat it as the member number;
        // it is null until the fields are built, which is why the reopened screen polls for it.
        return (TextView) ((ViewGroup) view(profile, R.id.linear_layout_custom_fields)).getChildAt(0);
    }

    /** The custom field value kept in Realm; it is stored after the login_user row. */
    private static String storedMemberNo() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmUser user = realm.where(RealmUser.class).findFirst();
            // Returns null both when no user is stored and when the user has no custom fields, so
            // waitFor keeps polling in either case.
            return user == null || user.getCustomFields().isEmpty() ? null : user.getCustomFields().get(0).getValue();
        } finally {
            // Closed in finally because a Realm instance is opened on every poll.
            realm.close();
        }
    }

    @Test
    public void savesTheProfileWithANewPhotoAndShowsItWhenReopened() throws Exception {
        assertEquals("Oslo", ((TextView) view(activity, R.id.edit_text_city)).getText().toString());
        type(activity, R.id.edit_text_city, "Bergen");
        memberNo(activity).setText("B-2002");
        // A real 640x480 PNG is written to the cache directory so the Uri passed on points at a
        // file that can be decoded.
        File picked = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked image as the chooser's result would arrive, straight to the fragment
        // in the container and under the helper's request code.
        screen(activity).onActivityResult(ChooseImageHelper.REQUEST_CODE_CHOOSE_IMAGE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        click(activity, R.id.button_submit);

        // The screen finishes only after the save succeeds.
        waitFor(activity::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Bergen", loginUser("city"));

        // The saved profile is fetched from the server again (the photo's URL comes only from
        // there), so the reopened profile shows what was saved.
        waitFor(() -> "B-2002".equals(storedMemberNo()));
        // The avatar URL carries the server's upload path, showing that the photo was uploaded.
        assertTrue(loginUser("avatar_original").contains("/static/uploads/"));
        ShowUserActivity reopened = LoginScreens.openProfile();
        waitFor(() -> memberNo(reopened) != null);
        assertEquals("B-2002", memberNo(reopened).getText().toString());
        assertEquals("Bergen", ((TextView) view(reopened, R.id.edit_text_city)).getText().toString());
    }

    @Test
    public void unlinksAndLinksTheFacebookAccount() throws Exception {
        TextView facebook = (TextView) view(activity, R.id.btnFacebook);
        // the profile fetched at opening tells the link
        waitFor(() -> "Disconnect Facebook account".equals(facebook.getText().toString()));
        // One click unlinks the account; the button text then turns to Connect.
        click(activity, R.id.btnFacebook);

        waitFor(() -> "Connect Facebook account".equals(facebook.getText().toString()));
        // logIn also accepts a profile stored earlier, so the next line polls until the refreshed
        // row no longer lists Facebook.
        LoginScreens.logIn("demo", "secret1");
        waitFor(() -> !loginUser("authentications").contains("facebook"));

        // The sign-in stand-in cancels at once, which enables the button again; a token set as
        // the SDK sets it when a sign-in ends is then linked.
        click(activity, R.id.btnFacebook);
        assertTrue(facebook.isEnabled());
        // The token's second value is the id that the authentications column is later checked for.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-9", "fb-9009"));
        waitFor(() -> "Disconnect Facebook account".equals(facebook.getText().toString()));
        LoginScreens.logIn("demo", "secret1");
        waitFor(() -> loginUser("authentications").contains("fb-9009"));
    }

    @Test
    public void savesTheBirthdateInAnyLanguage() throws Exception {
        ((DatePicker) view(activity, R.id.date_picker_birthdate)).updateDate(1985, Calendar.FEBRUARY, 3);
        // The default locale is saved and restored in finally so that a failed wait cannot leave
        // Arabic set for later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            click(activity, R.id.button_submit);
            waitFor(activity::isFinishing);
        } finally {
            Locale.setDefault(before);
        }

        // The success toast shows the server accepted a birthdate sent while the Arabic locale was
        // active.
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        Calendar birth = Calendar.getInstance();
        // The birth column holds epoch milliseconds; read in the device zone, they must give 3
        // February 1985 again.
        birth.setTimeInMillis(Long.parseLong(loginUser("birth")));
        assertEquals(1985, birth.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, birth.get(Calendar.MONTH));
        assertEquals(3, birth.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void anEmptyEmailIsNotSent() throws Exception {
        type(activity, R.id.edit_text_email, "");
        click(activity, R.id.button_submit);

        // The empty e-mail is refused on the device: the error and toast are there right after the
        // click, and the screen stays open.
        assertEquals("This field is required", ((MaterialEditText) view(activity, R.id.edit_text_email)).getError());
        assertEquals("Please fix the errors and try again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
