/*
 * Checks the BaseFragment life cycle with a minimal Page that records each hook in the shared
 * calls list. Adding the page to a real activity should call only initViews. Recreating the
 * activity should run the old page's unbinder, then have the new page restore the saved query and
 * build its views, in that order. calls is static so the recreated instance writes to the same
 * list, and tearDown clears it.
 */
package com.fenlatec.myhospopd.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatec.myhospopd.TestApp;
import com.fenlatec.myhospopd.util.FragmentUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    static final List<String> calls = new ArrayList<>();

    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }

        @Override
        protected void initViews(View view) {
            calls.add("initViews");
            // The unbinder logs its run, so the test can see when BaseFragment releases it.
            setUnbinder(new Unbinder() {
                @Override
                public void unbind() {
                    calls.add("unbind");
                }
            });
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saved so the recreated page must receive "eye" in restoreState.
            outState.putString("query", "eye");
        }

        @Override
        public void restoreState(Bundle savedInstanceState) {
            calls.add("restoreState " + savedInstanceState.getString("query"));
        }

        @Override
        protected void refreshView() {
        }
    }

    @After
    public void tearDown() {
        calls.clear();
        TestApp.closeAll();
    }

    @Test
    public void addedFragmentRunsItsHooks() throws Exception {
        // Drops any helper an earlier test left before the host activity starts.
        TestApp.freshDatabase();
        ActivityController<DownloadOptDataActivity> controller = Robolectric.buildActivity(DownloadOptDataActivity.class).setup();
        DownloadOptDataActivity activity = controller.get();
        Page page = new Page();

        FragmentUtil.addFragment(new FragmentManager(activity.getFragmentManager()), page, android.R.id.content);
        // Runs the commit now, so initViews has already been called before the assertions.
        activity.getFragmentManager().executePendingTransactions();

        assertSame(activity, page.getBaseActivity());
        assertEquals("[initViews]", calls.toString());

        calls.clear();
        // Recreation saves state, destroys the old page and builds a new instance from the saved
        // bundle.
        controller.recreate();
        Page restored = (Page) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("[unbind, restoreState eye, initViews]", calls.toString());
        // The old instance loses its activity reference once it is detached.
        assertNull(page.getBaseActivity());
        assertSame(controller.get(), restored.getBaseActivity());
        // Ends the recreated activity so nothing from it outlives the test.
        controller.pause().stop().destroy();
    }
}
