package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;

import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

/**
 * Base of the take-away screens: the gadget (argument gadget_id) and its currency.
 */
public abstract class TakeAwayBaseFragment extends BaseRealmGadgetFragment {

    /**
     * The gadget's currency, shown after prices; empty when the gadget has none.
     */
    protected String currency = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmGadget gadget = getRealmGadget();
        GadgetSettings settings = gadget == null ? null : gadget.getSettings();
        if (settings != null && settings.getCurrency() != null) {
            currency = settings.getCurrency();
        }
    }
}
