/*
 * Robolectric tests that drive the information gadget's list screen as a user would: one opens the
 * gadget's top level, checks row titles, counts and rating visibility, then taps a category; the
 * other opens an entry directly and filters its rows through the tags dialog reached from the
 * menu. Each check re-reads the rows through InformationTestSupport.rows, which lays the list out
 * first, and each click is followed by idle() so the fragment changes have run before the next
 * read. setUp must start the host before loading content.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lannoren.appmakerstorenative.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationMainFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The host is started before the content is loaded into it.
        TestHost.start();
        TestHost.loadContent();
    }

    @Test
    public void listsTheTopLevelAndOpensACategory() {
        // The gadget is opened as the home screen opens it, by type name and the shared gadget id,
        // and the activity is taken from the returned controller.
        GadgetActivity activity = TestHost.openGadget("information", InformationTestSupport.GADGET_ID).get();

        List<View> rows = InformationTestSupport.rows(list(activity));
        assertEquals(Arrays.asList("Cafes", "Sights", "Tourist office"), titles(rows));
        // The count shown on the first category equals the two cafes listed once it is opened.
        assertEquals("2", text(rows.get(0), R.id.count));
        // only items show ratings
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.llRating).getVisibility());
        // The third row, the tourist office, is an item and so shows its rating block.
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.llRating).getVisibility());
        // The ratings count is shown with a leading space inside the brackets, so the exact string
        // is compared.
        assertEquals(" (0)", text(rows.get(2), R.id.tvRatingsCount));

        // idle() lets the click's fragment transaction run before the rows are read again.
        rows.get(0).performClick();
        idle();

        // The rows must be read again because the list now belongs to the opened category.
        rows = InformationTestSupport.rows(list(activity));
        assertEquals(Arrays.asList("Fjord Cafe Harbour", "Fjord Cafe Park"), titles(rows));
        // The second text line shows the item's tags joined by a comma and a space.
        assertEquals("coffee, wifi", text(rows.get(0), android.R.id.text2));
        assertEquals(" (1)", text(rows.get(0), R.id.tvRatingsCount));
    }

    @Test
    public void filtersByTagsWithOrAndAnd() {
        // Opens entry 5001 directly; its rows are the two cafes that the assertions below name.
        GadgetActivity activity = InformationTestSupport.openEntry(5001);

        // Harbour: coffee, wifi; Park: coffee, terrace
        filter(activity, Arrays.asList("terrace", "wifi"), R.id.radio_button_or, R.id.button_show);
        // With OR, terrace matches Park and wifi matches Harbour, so both rows stay.
        assertEquals(Arrays.asList("Fjord Cafe Harbour", "Fjord Cafe Park"), titles(InformationTestSupport.rows(list(activity))));

        // now coffee and terrace
        filter(activity, Arrays.asList("coffee", "wifi"), R.id.radio_button_and, R.id.button_show);
        // Each toggle flips the tick left from the last Show: wifi goes off and coffee comes on
        // while terrace stays, and AND on coffee and terrace matches only Park.
        assertEquals(Arrays.asList("Fjord Cafe Park"), titles(InformationTestSupport.rows(list(activity))));

        // unchecking every tag lists all again
        filter(activity, Arrays.asList("coffee", "terrace"), R.id.radio_button_and, R.id.button_show);
        // Both remaining ticks are flipped off, so no tag is ticked and both cafes are listed.
        assertEquals(2, InformationTestSupport.rows(list(activity)).size());

        // a tick left with Cancel is gone when the dialog opens again: terrace alone filters
        filter(activity, Arrays.asList("wifi"), R.id.radio_button_and, R.id.button_cancel);
        filter(activity, Arrays.asList("terrace"), R.id.radio_button_and, R.id.button_show);
        // Had the Cancelled wifi tick survived, toggling terrace would AND wifi with terrace and
        // match nothing; Park alone shows that only terrace is ticked.
        assertEquals(Arrays.asList("Fjord Cafe Park"), titles(InformationTestSupport.rows(list(activity))));
    }

    /** Opens the tags dialog from the menu, toggles the named tags, picks OR or AND and presses the button. */
    private static void filter(GadgetActivity activity, List<String> toggle, int radioButton, int button) {
        // idle() after the menu click lets the dialog fragment be added before the fragment list
        // is searched.
        shadowOf(activity).clickMenuItem(R.id.action_tags);
        idle();
        // The loop keeps the last tags dialog in the fragment list, so the dialog must be showing
        // when this runs.
        InformationDialogTagsFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            dialog = fragment instanceof InformationDialogTagsFragment ? (InformationDialogTagsFragment) fragment : dialog;
        }
        View root = dialog.getView();
        ListView listView = (ListView) root.findViewById(R.id.listView);
        // Rows are built straight from the adapter, so every tag can be reached without laying the
        // list out.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            if (toggle.contains(text(row, R.id.text_view_title))) {
                // A click toggles the box, so a listed tag flips whatever state it had.
                row.findViewById(R.id.check_box).performClick();
            }
        }
        ((RadioGroup) root.findViewById(R.id.radio_group)).check(radioButton);
        // The radio choice is set before the button is pressed so that Show applies it; idle()
        // then lets the dialog close and the list refresh.
        root.findViewById(button).performClick();
        idle();
    }

    private static RecyclerView list(GadgetActivity activity) {
        // The list is the one in whichever fragment currently fills the activity's container.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.recyclerView);
    }

    private static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            // Titles come from the row's first standard text line, in row order.
            titles.add(text(row, android.R.id.text1));
        }
        return titles;
    }

    private static String text(View view, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
