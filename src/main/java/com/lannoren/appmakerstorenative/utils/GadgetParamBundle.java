package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

/**
 * The arguments of a gadget screen: the gadget (gadget_id) and the parent it shows (param_id).
 */
public class GadgetParamBundle {

    private final Bundle mBundle = new Bundle();

    public void setGadgetId(long gadgetId) {
        mBundle.putLong(BaseRealmGadgetFragment.ARG_GADGET_ID, gadgetId);
    }

    public void setParentId(long parentId) {
        mBundle.putLong(BaseRealmGadgetFragment.ARG_PARAM_ID, parentId);
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
