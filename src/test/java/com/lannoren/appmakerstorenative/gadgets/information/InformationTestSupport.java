package com.lannoren.appmakerstorenative.gadgets.information;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannoren.appmakerstorenative.GadgetActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The information gadget's screens opened as the app opens them, and their rows. */
final class InformationTestSupport {

    static final long GADGET_ID = 105;

    private InformationTestSupport() {
    }

    /** GadgetActivity showing the information screen of the entry (the gadget id: its top level). */
    static GadgetActivity openEntry(long paramId) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", GADGET_ID);
        args.putLong("param_id", paramId);
        return Robolectric.buildActivity(GadgetActivity.class, GadgetActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), InformationMainFragment.class.getName(), args)).setup().get();
    }

    /** Lays the list out tall enough for every row, then returns the row views. */
    static List<View> rows(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }
}
