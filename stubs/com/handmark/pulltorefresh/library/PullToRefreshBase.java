// Stand-in for Android-PullToRefresh's base view (not served by any registry): a layout holding the refreshable view; a drag past its top or bottom starts a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		/** Pulled down from the start. */
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		/** Pulled up from the end. */
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;
	private boolean pulled;

	protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.refreshableView = refreshableView;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/** The stand-in draws no indicator. */
	public void setShowIndicator(boolean show) {
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Ends the refresh. */
	public void onRefreshComplete() {
		// Only clears the flag here; the library also scrolls its loading header or footer back
		// out of sight.
		refreshing = false;
	}

	/** Starts a refresh from that end: PULL_FROM_END pulls up, any other pulls down. */
	public void setRefreshing(Mode from) {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		if (from == Mode.PULL_FROM_END) {
			listener.onPullUpToRefresh(this);
		} else {
			listener.onPullDownToRefresh(this);
		}
	}

	/** Watches every drag, whatever the list does with it: a pull counts from where the list could scroll no further that way. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulled = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
			float dy = event.getY() - downY;
			float threshold = 48 * getResources().getDisplayMetrics().density;
			boolean start = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
			boolean end = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
			if (dy > 0 && refreshableView.canScrollVertically(-1) || dy < 0 && refreshableView.canScrollVertically(1)) {
				downY = event.getY();
			} else if (dy > threshold && start || dy < -threshold && end) {
				// Refreshes mid-drag once 48 dp is passed; the library shows the pulled header or
				// footer and refreshes only when it is released past it.
				pulled = true;
				setRefreshing(dy > 0 ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
