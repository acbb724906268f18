package com.lannoren.appmakerstorenative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

import io.realm.Realm;

/**
 * Shows one gadget: the fragment named in the start intent, in R.id.container, titled with the
 * gadget's title.
 */
public class GadgetActivity extends BaseAppActivity implements OnGadgetChildFragmentInteractionListener {

    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_ARGS = "args";

    public static void start(Context context, String fragmentClassName, Bundle args) {
        context.startActivity(getStartIntent(context, fragmentClassName, args));
    }

    public static Intent getStartIntent(Context context, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, GadgetActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClassName);
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
        showUpButton();
        setGadgetTitle(args);

        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    private void setGadgetTitle(Bundle args) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmGadget gadget = realm.where(RealmGadget.class)
                    .equalTo("id", args.getLong(BaseRealmGadgetFragment.ARG_GADGET_ID))
                    .findFirst();
            if (gadget != null) {
                setTitle(gadget.getTitle());
            }
        } finally {
            realm.close();
        }
    }

    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> fragmentClass, Bundle args, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, fragmentClass.getName(), args));
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
