package com.lannoren.appmakerstorenative;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Common base of the app's activities: an AppCompat activity with the support action bar, whose
 * Up arrow, where shown, goes back.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    protected void showUpButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
