/*
 * Backs a list or grid with the gifts of the user the presenter already holds. The presenter must
 * have loaded that user before this adapter is built, because the constructor takes the gift list
 * reference once. Each cell is a centered TextView, reused when the list recycles one.
 */
package com.app.details;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** The gifts a user received, one cell (the gift's name) each. */
public class GiftAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<?> gifts;

	public GiftAdapter(Activity activity, DetailsPresenter presenter) {
		this.activity = activity;
		this.gifts = presenter.getUserDetail().getGifts();
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView == null ? new TextView(activity) : (TextView) convertView;
		cell.setGravity(Gravity.CENTER);
		// Each gift is read as a Map. A gift with no name entry shows the text null, since
		// String.valueOf turns null into that word.
		cell.setText(String.valueOf(((Map<?, ?>) gifts.get(position)).get("name")));
		return cell;
	}
}
