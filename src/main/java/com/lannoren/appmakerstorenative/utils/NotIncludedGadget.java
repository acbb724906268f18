package com.lannoren.appmakerstorenative.utils;

import com.lannoren.appmakerstorenative.MainActivity;

/**
 * A gadget is finished when this build has a screen for its key; only those gadgets are listed.
 */
public class NotIncludedGadget {

    /**
     * True exactly for the keys MainActivity can open; false for a null key.
     */
    public static boolean isFinished(String gadgetKey) {
        return MainActivity.getGadgetFragmentClass(gadgetKey) != null;
    }
}
