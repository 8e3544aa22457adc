/*
 * A grid that sizes itself to all its rows when its parent does not fix its height.
 */
package com.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid inside a list row: unless its height is fixed, it is as tall as all its rows. */
public class FeedImageGridview extends GridView {

	public FeedImageGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Any non-exact height is replaced by AT_MOST with a very large size, so the grid measures
		// every row; shifting right by two keeps the size within the 30 bits a MeasureSpec leaves
		// beside its mode.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
