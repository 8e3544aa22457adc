/*
 * Flows child views into rows. onMeasure measures every child, then runs arrange in measure-only
 * mode to get the total height. onLayout runs the same arrange pass with placing on, so both
 * passes wrap at the same points when the width matches. Every child must carry
 * MarginLayoutParams.
 */
package com.app.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out left to right, wrapping to a new line when one does not fit; margins count. */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// measureChildWithMargins subtracts this layout's padding and the child's margins from
			// the width spec, so no child is measured wider than the room left for it.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			// The widest child, margins included, sets the requested width. For example, children
			// 80 and 120 wide with 8-pixel side margins ask for 136 plus padding.
			widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
		}
		// With no width limit, arrange never wraps, so the height is that of a single line.
		int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width;
		int height = arrange(max, false) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the width actually given, and reuses the sizes that onMeasure measured.
		arrange(r - l, true);
	}

	/** Places the children in lines within the given width (or only measures them); the lines' height. */
	private int arrange(int width, boolean place) {
		int right = width - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			// The x > left padding test keeps at least one child on every line. A child wider than
			// the line therefore takes a line of its own and does not leave an empty line first.
			// For example, with width 300, children 200 and 150 wide wrap because 350 > 300.
			if (x > getPaddingLeft() && x + w > right) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			if (place) {
				int left = x + lp.leftMargin, top = y + lp.topMargin;
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}
			x += w;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
		}
		return y + lineHeight - getPaddingTop();
	}
}
