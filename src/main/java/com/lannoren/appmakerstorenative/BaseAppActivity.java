package com.lannoren.appmakerstorenative;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's activities: an AppCompat activity with the support action bar.
 */
public abstract class BaseAppActivity extends AppCompatActivity {
}
