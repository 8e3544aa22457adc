/*
 * Builds a flat list of display names from one of three option sources and renders each as a row
 * whose check mark shows only for the name equal to the current value. The three public
 * constructors differ only in how names are collected. All of them delegate to the private one
 * first, so the context and current value are set before any name is added.
 */
package com.app.userinfowidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.bean.EditListB;
import com.app.resources.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The select popup's rows, one per option in order; the row equal to the current value is marked. */
public class SelectPopupAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> names = new ArrayList<String>();
	private final String check;

	public SelectPopupAdapter(Context context, List<EditListB> options, String check) {
		this(context, check);
		for (EditListB option : options) {
			names.add(option.getName());
		}
	}

	/** mode "country": the country list. */
	public SelectPopupAdapter(Context context, List<EditListSexB> options, String check, String mode) {
		// The extra mode argument gives this constructor a signature distinct from the
		// List<EditListB> one, since both list types erase to List.
		this(context, check);
		for (EditListSexB option : options) {
			names.add(option.getName());
		}
	}

	/** mode "wh": weights or heights such as "75kg". */
	public SelectPopupAdapter(Context context, String[] values, String check, String mode) {
		this(context, check);
		names.addAll(Arrays.asList(values));
	}

	private SelectPopupAdapter(Context context, String check) {
		this.context = context;
		this.check = check;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.list_item_hobby, parent, false);
		}
		String name = names.get(position);
		((TextView) convertView.findViewById(AppResources.IdRes.txt_speak_item)).setText(name);
		// Comparison is by equals on the name, so a null current value marks no row and equal
		// duplicate names are all marked; INVISIBLE rather than GONE keeps the mark's space so the
		// rows line up.
		convertView.findViewById(AppResources.IdRes.check_hobby_item)
				.setVisibility(name.equals(check) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
