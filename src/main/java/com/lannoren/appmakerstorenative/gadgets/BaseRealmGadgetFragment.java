package com.lannoren.appmakerstorenative.gadgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Base of a gadget's screens. The gadget is given by the argument gadget_id; param_id is the
 * parent, category or item the screen shows (the gadget itself when absent).
 */
public abstract class BaseRealmGadgetFragment extends BaseAppFragment {

    public static final String ARG_GADGET_ID = "gadget_id";
    public static final String ARG_PARAM_ID = "param_id";

    public long getGadgetId() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getLong(ARG_GADGET_ID);
    }

    public long getParentId() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_PARAM_ID)) {
            return getGadgetId();
        }
        return args.getLong(ARG_PARAM_ID);
    }

    public RealmGadget getRealmGadget() {
        return getRealm().where(RealmGadget.class).equalTo("id", getGadgetId()).findFirst();
    }

    /**
     * Shows the fragment in R.id.container in place of this one. The fragment gets this screen's
     * gadget_id, and its param_id unless it has its own.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putLong(ARG_GADGET_ID, getGadgetId());
        if (!args.containsKey(ARG_PARAM_ID)) {
            args.putLong(ARG_PARAM_ID, getParentId());
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
