/*
 * Tests the search dialog and its filter over three Tov items under Robolectric. setUp builds a
 * filter whose callback passes each result list to the dialog's search result callback, then shows
 * the dialog, and the select listener stores the chosen item in picked. Filter results do not
 * arrive at once, so each wait sleeps and drains the main looper until the expected state appears
 * or five seconds pass. The assertions after a wait then report a timeout as a plain mismatch.
 */
package com.fenlatec.myhospopd.ui.component.search;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.model.Tov;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.search.base.ItemSelectListener;
import com.fenlatec.myhospopd.ui.component.search.base.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchDialogTest {
    /**
     * Two names share the word "General", so the mixed-case query in the first test keeps exactly
     * two of the three items.
     */
    private final ArrayList<Tov> tovs = new ArrayList<>(Arrays.asList(
            new Tov(1, "General Medicine", "m1"), new Tov(2, "General Surgery", "m2"), new Tov(3, "Paediatrics", "m3")));
    private SearchDialog<Tov> dialog;
    /**
     * An AtomicReference lets the anonymous listener write a value that the tests read. It stays
     * null until an item is selected.
     */
    private final AtomicReference<Tov> picked = new AtomicReference<>();

    @Before
    public void setUp() {
        LanguagePrefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback reads the dialog field only when results arrive, and the dialog is assigned
        // at the next statement, so the forward target exists by then.
        SearchFilter<Tov> filter = new SearchFilter<>(tovs, new ResultCallback<Tov>() {
            @Override
            public void onResults(ArrayList<Tov> results) {
                dialog.getSearchResultCallback().onResults(results);
            }
        }, true, 0);
        dialog = new SearchDialog<>(activity, "TOV", "Search", filter, tovs, new ItemSelectListener<Tov>() {
            @Override
            public void onSelected(Tov item) {
                picked.set(item);
            }
        });
        dialog.show();
    }

    @Test
    public void typingNarrowsTheListAndTapPicks() throws Exception {
        assertEquals("TOV", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Search", dialog.getSearchInput().getHint().toString());
        // Before any query, the list shows one row for each of the three items.
        assertEquals(3, items().getChildCount());

        ((EditText) dialog.findViewById(R.id.txt_search)).setText("gEnEral");
        // Typing starts filtering. The loop waits until the list drops to two rows, and each turn
        // idles the main looper so that delivered results get applied.
        long end = System.currentTimeMillis() + 5000;
        while (items().getChildCount() != 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, items().getChildCount());
        assertEquals(View.VISIBLE, items().getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        // "gEnEral" matches regardless of case, keeping General Medicine and General Surgery in
        // their list order, so row 1 is General Surgery.
        assertEquals("General Surgery", ((TextView) items().getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        items().getChildAt(1).performClick();
        // The picked item is the same object as tovs.get(1), not a copy, and the dialog closes
        // after the pick.
        assertSame(tovs.get(1), picked.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapOutsideTheCardCloses() {
        // Tapping the area behind the card closes the dialog without calling the select listener.
        dialog.findViewById(R.id.dummy_background).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, picked.get());
    }

    @Test
    public void emptyQueryKeepsAllAndNoMatchKeepsNone() throws Exception {
        final AtomicReference<ArrayList<Tov>> results = new AtomicReference<>();
        SearchFilter<Tov> filter = new SearchFilter<>(tovs, new ResultCallback<Tov>() {
            @Override
            public void onResults(ArrayList<Tov> kept) {
                results.set(kept);
            }
        }, true, 0);
        // An empty query keeps all 3 items. A query matching nothing gives an empty list rather
        // than null, since isEmpty on null would throw.
        assertEquals(3, filterFor(filter, "", results).size());
        assertTrue(filterFor(filter, "dental", results).isEmpty());
    }

    private static ArrayList<Tov> filterFor(SearchFilter<Tov> filter, String query, AtomicReference<ArrayList<Tov>> results)
            throws InterruptedException {
        // Cleared first so the wait below stops on this query's results, not on those left by the
        // previous call.
        results.set(null);
        filter.filter(query);
        long end = System.currentTimeMillis() + 5000;
        while (results.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get();
    }

    /**
     * The result list is read as a plain ViewGroup, so its child count is the number of rows
     * shown.
     */
    private ViewGroup items() {
        return (ViewGroup) dialog.findViewById(R.id.rv_items);
    }
}
