// Stand-in for android-wheel's text adapter (not served by any registry): one centred TextView per item.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	protected final Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView text = getEmptyItem(convertView, parent);
		text.setText(getItemText(index));
		return text;
	}

	/**
	 * convertView is ignored and a new TextView is always built, unlike android-wheel, which
	 * reuses a given convertView.
	 */
	public TextView getEmptyItem(View convertView, ViewGroup parent) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(18);
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		return text;
	}
}
