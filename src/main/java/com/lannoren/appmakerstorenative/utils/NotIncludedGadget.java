package com.lannoren.appmakerstorenative.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The gadget keys this build can open; only those gadgets are listed.
 */
public class NotIncludedGadget {

    private static final Set<String> FINISHED_GADGET_KEYS = new HashSet<>(Arrays.<String>asList("take_away", "booking", "you_tube", "news", "photo", "stamp", "events", "information"));

    /**
     * True exactly for the keys in the set; false for a null key.
     */
    public static boolean isFinished(String gadgetKey) {
        return FINISHED_GADGET_KEYS.contains(gadgetKey);
    }
}
