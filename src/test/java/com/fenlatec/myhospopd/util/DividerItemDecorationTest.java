/*
 * Checks DividerItemDecoration on a RecyclerView holding three 10px-high rows in a list 100px
 * wide. The test Divider records the bounds of each draw instead of painting and reports a height
 * of 2px, so tests can assert both the reserved gaps and where dividers land. By default a divider
 * goes before every row but the first. The three-argument constructor also draws above the first
 * row and below the last, and a layout manager that is not a LinearLayoutManager makes list()
 * throw.
 */
package com.fenlatec.myhospopd.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    /** A 2px divider that notes where it was drawn. */
    private static class Divider extends ColorDrawable {
        /**
         * Bounds of each draw, in the order the decoration drew them.
         */
        final List<Rect> drawn = new ArrayList<>();

        Divider() {
            super(0xFF000000);
        }

        @Override
        public int getIntrinsicHeight() {
            // The divider thickness used for the gap and the drawn height.
            return 2;
        }

        @Override
        public void draw(Canvas canvas) {
            // Copied because getBounds returns the drawable's own Rect, which the next setBounds
            // would overwrite.
            drawn.add(new Rect(getBounds()));
        }
    }

    private static RecyclerView list(RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration decoration) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setHeight(10);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The width is exactly 100 and the height is unspecified, so the measured height is the
        // sum of the rows and their decoration offsets.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recyclerView.layout(0, 0, 100, recyclerView.getMeasuredHeight());
        return recyclerView;
    }

    @Test
    public void dividersGoBeforeEveryItemButTheFirst() {
        Divider divider = new Divider();
        RecyclerView recyclerView = list(new LinearLayoutManager(null), new DividerItemDecoration(divider));

        // 34 = 3 rows of 10 plus 2 gaps of 2; the first row gets no gap, so row 1 starts at 10 + 2
        // = 12.
        assertEquals(34, recyclerView.getMeasuredHeight());
        assertEquals(0, recyclerView.getChildAt(0).getTop());
        assertEquals(12, recyclerView.getChildAt(1).getTop());
        recyclerView.draw(new Canvas(Bitmap.createBitmap(100, 34, Bitmap.Config.ARGB_8888)));
        // Two draws, one for each of rows 1 and 2. The first fills the 10..12 gap between row 0's
        // bottom and row 1's top.
        assertEquals(2, divider.drawn.size());
        // In the gap left above the second item, not over it.
        assertEquals(new Rect(0, 10, 100, 12), divider.drawn.get(0));
    }

    @Test
    public void firstAndLastAreDrawnWhenAsked() {
        Divider divider = new Divider();
        RecyclerView recyclerView = list(new LinearLayoutManager(null), new DividerItemDecoration(divider, true, true));

        recyclerView.draw(new Canvas(Bitmap.createBitmap(100, 34, Bitmap.Config.ARGB_8888)));
        // Four draws. The extra ones sit just above row 0's top at 0 and just below the last row's
        // bottom at 34, outside the 34px of rows, so no extra space is reserved for them.
        assertEquals(4, divider.drawn.size());
        assertEquals(new Rect(0, -2, 100, 0), divider.drawn.get(0));
        assertEquals(new Rect(0, 34, 100, 36), divider.drawn.get(3));
    }

    @Test(expected = IllegalStateException.class)
    public void anotherLayoutManagerThrows() {
        // The anonymous manager is not a LinearLayoutManager, and the exception surfaces while
        // list() measures the rows.
        list(new RecyclerView.LayoutManager() {
        }, new DividerItemDecoration(new Divider()));
    }
}
