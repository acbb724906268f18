package com.lannoren.appmakerstorenative;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.lannoren.appmakerstorenative.fragments.login.LoginChangePassword;
import com.lannoren.appmakerstorenative.fragments.login.LoginEditProfile;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;

/**
 * The signed-in user's screen: the login, or the profile. It is started for result with
 * REQUEST_CODE and finishes with RESULT_LOGOUT when the user logs out; the caller then clears
 * the login. Its screens go in R.id.container.
 */
public class ShowUserActivity extends BaseAppActivity implements LoginFragment.LoginListener {

    public static final int REQUEST_CODE = 11;
    public static final int RESULT_LOGOUT = 11;

    private static final String EXTRA_SHOW_PROFILE = "show_profile";

    private boolean mShowProfile;

    public static void startWithLogin(Fragment fragment) {
        start(fragment, false);
    }

    public static void startShowProfile(Fragment fragment) {
        start(fragment, true);
    }

    private static void start(Fragment fragment, boolean showProfile) {
        Intent intent = new Intent(fragment.getActivity(), ShowUserActivity.class);
        intent.putExtra(EXTRA_SHOW_PROFILE, showProfile);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        showUpButton();
        mShowProfile = getIntent().getBooleanExtra(EXTRA_SHOW_PROFILE, false);
        setTitle(mShowProfile ? R.string.profile_title : R.string.login_title);

        if (savedInstanceState == null) {
            // Login with no screen named to follow it: this activity is told, and closes.
            Fragment fragment = mShowProfile ? LoginEditProfile.newInstance() : LoginFragment.newInstance(null, null);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mShowProfile) {
            getMenuInflater().inflate(R.menu.menu_show_user, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_change_password:
                new LoginChangePassword().show(getSupportFragmentManager(), LoginChangePassword.class.getSimpleName());
                return true;
            case R.id.menu_item_logout:
                setResult(RESULT_LOGOUT);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
