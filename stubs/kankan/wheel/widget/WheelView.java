// Stand-in for android-wheel's WheelView (not served by any registry): shows the items around the current one; a vertical drag or a tap on an item moves it.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private AbstractWheelTextAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	private float downY;
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showItems();
	}

	public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
		adapter = viewAdapter;
		showItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to a valid index other than the current one and tells the listeners. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	/** The current item in the middle, visibleItems / 2 rows on each side, empty rows past the ends. */
	private void showItems() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int half = visibleItems / 2;
		for (int index = currentItem - half; index <= currentItem + half; index++) {
			boolean valid = index >= 0 && index < adapter.getItemsCount();
			View item = valid ? adapter.getItem(index, null, this) : adapter.getEmptyItem(null, this);
			item.setAlpha(index == currentItem ? 1f : 0.4f);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || getChildCount() == 0) {
			return false;
		}
		float rowHeight = (float) getHeight() / getChildCount();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves one whole row per row height dragged; android-wheel scrolls smoothly and
			// flings, which this does not.
			int rows = rowHeight > 0 ? (int) ((event.getY() - lastY) / rowHeight) : 0;
			if (rows != 0) {
				lastY += rows * rowHeight;
				setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - rows)));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop() && rowHeight > 0) {
				setCurrentItem(currentItem - visibleItems / 2 + (int) (event.getY() / rowHeight));
			}
			break;
		}
		return true;
	}
}
