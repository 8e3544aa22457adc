/*
 * Lays out one view per adapter row in a single horizontal strip and moves the strip by a scroll
 * offset driven by a GestureDetector. Scrolling only changes offset and requests layout. onLayout
 * builds the row views when their number differs from the adapter's count, measures them, clamps
 * offset to the strip's range and places every child shifted left by offset.
 */
package com.app.userwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The adapter's rows side by side in one strip, dragged sideways; a tap clicks the row under it. */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter = null;
	private int offset = 0;
	private final GestureDetector gestures;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true here makes onTouchEvent claim ACTION_DOWN, so the view keeps
				// receiving the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx is the distance moved since the last scroll event and is positive when the
				// finger goes left, so dragging left reveals later rows.
				offset += (int) dx;
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Children already sit at their shifted positions, so the tap's x compares
					// directly with their bounds, and the child index equals the adapter position.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						return performItemClick(child, i, adapter.getItemId(i));
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		adapter = newAdapter;
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void reset() {
		removeAllViewsInLayout();
		offset = 0;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (adapter == null) {
			return;
		}
		// Views are rebuilt only when the count differs; otherwise the existing children are kept
		// as they are.
		if (getChildCount() != adapter.getCount()) {
			removeAllViewsInLayout();
			for (int i = 0; i < adapter.getCount(); i++) {
				addViewInLayout(adapter.getView(i, null, this), -1,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.AT_MOST));
			width += child.getMeasuredWidth();
		}
		// Clamps offset to the range from 0 to strip width minus view width. For example, strip
		// 900, view 400 and offset 700 give 500, and a strip narrower than the view gives 0.
		offset = Math.max(0, Math.min(offset, width - (r - l)));
		int left = -offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestures.onTouchEvent(event);
	}
}
