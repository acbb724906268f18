/*
 * Checks search end to end. After content is loaded into Realm, an ACTION_SEARCH intent for "JAZZ"
 * must list exactly one match, and tapping it must start GadgetActivity with the events detail
 * fragment.
 */
package com.lannoren.appmakerstorenative;

import android.app.SearchManager;
import android.content.Intent;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.gadgets.events.EventsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void listsTheStoredItemsWhoseTitleMatchesAndOpensOne() throws Exception {
        TestHost.start();
        TestHost.loadContent();
        // The upper-case query still matches the title "Jazz evening", so the test requires
        // matching that ignores case.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "JAZZ");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();

        ListView results = (ListView) activity.findViewById(R.id.lvSearchResults);
        assertEquals(1, results.getAdapter().getCount());
        // Each row reads as the item title followed by its gadget in parentheses.
        assertEquals("Jazz evening (Events)", results.getAdapter().getItem(0));

        shadowOf(results).performItemClick(0);
        // The click only records the start request; Robolectric does not launch the next activity,
        // so the intent is read from the shadow.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GadgetActivity.class.getName(), opened.getComponent().getClassName());
        // GadgetActivity learns which fragment to show from the "fragment" string extra, which
        // holds the class name.
        assertEquals(EventsDetailFragment.class.getName(), opened.getStringExtra("fragment"));
    }
}
