/*
 * RecyclerView decoration that reserves a divider-sized gap before every item except adapter
 * position 0, along the axis of a LinearLayoutManager, and paints the drawable into those gaps.
 * getItemOffsets creates the gap and onDraw paints into it using the same intrinsic size, so the
 * two must agree on orientation. Optional flags also paint a divider before the first item and
 * after the last attached child. With a divider set, any other layout manager makes both methods
 * throw.
 */
package com.fenlatec.myhospopd.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	private Drawable divider;
	/**
	 * Both flags affect drawing only; neither reserves extra space.
	 */
	private boolean drawFirst = false, drawLast = false;

	public DividerItemDecoration(Drawable divider) {
		this.divider = divider;
	}

	public DividerItemDecoration(Drawable divider, boolean drawFirst,
			boolean drawLast) {
		this(divider);
		this.drawFirst = drawFirst;
		this.drawLast = drawLast;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		if (divider == null) {
			return;
		}
		// Views whose adapter position is below 1 get no space reserved.
		if (parent.getChildAdapterPosition(view) < 1) {
			return;
		}

		// Vertical lists get the divider's height above the item; horizontal lists get its width
		// to the left.
		if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
			outRect.top = divider.getIntrinsicHeight();
		} else {
			outRect.left = divider.getIntrinsicWidth();
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			super.onDraw(c, parent, state);
			return;
		}

		// The cross-axis extent is the same for every divider: the span between the parent's
		// paddings.
		int left, right, top, bottom, size;
		int orientation = getOrientation(parent);
		int childCount = parent.getChildCount();

		if (orientation == LinearLayoutManager.VERTICAL) {
			size = divider.getIntrinsicHeight();
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			// Placeholders; the loop sets the main-axis pair for each child.
			top = bottom = 0;
		} else {
			size = divider.getIntrinsicWidth();
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			left = right = 0;
		}

		// The item at adapter position 0 is skipped unless drawFirst is set, as it has no space
		// reserved. Each divider fills the space reserved above the child's margin: a child top of
		// 100, margin 8 and size 2 give 90 to 92.
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			if (!drawFirst && parent.getChildAdapterPosition(child) < 1) {
				continue;
			}
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();

			if (orientation == LinearLayoutManager.VERTICAL) {
				bottom = child.getTop() - params.topMargin;
				top = bottom - size;
			} else { // horizontal
				right = child.getLeft() - params.leftMargin;
				left = right - size;
			}
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}

		// Draws after the last attached child, which need not be the last adapter item: a child
		// bottom of 500, margin 8 and size 2 give 508 to 510. No gap is reserved there, so the
		// divider lies in whatever space follows.
		if (drawLast && childCount > 0) {
			View child = parent.getChildAt(childCount - 1);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();

			if (orientation == LinearLayoutManager.VERTICAL) {
				top = child.getBottom() + params.bottomMargin;
				bottom = top + size;
			} else { // horizontal
				left = child.getRight() + params.rightMargin;
				right = left + size;
			}
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	/**
	 * Called from both getItemOffsets and onDraw, so a grid or custom layout manager fails on the
	 * first layout pass.
	 */
	private int getOrientation(RecyclerView parent) {
		if (parent.getLayoutManager() instanceof LinearLayoutManager) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) parent
					.getLayoutManager();
			return layoutManager.getOrientation();
		} else {
			throw new IllegalStateException(
					"DividerItemDecoration can only be used with a LinearLayoutManager.");
		}
	}
}
