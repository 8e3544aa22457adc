/*
 * A wheel adapter that picks one list out of the search options by a type string at construction
 * and shows each item's name.
 */
package com.app.yuanfen;

import android.content.Context;

import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.bean.EditListB;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/** The wheel of one search option list ("age", "country", "language" or "sex"); empty without options. */
public class InterestAdapter extends AbstractWheelTextAdapter {
	private final List<?> items;

	public InterestAdapter(Context context, SearchOptionB options, String type) {
		super(context);
		if (options == null) {
			items = null;
		} else if (type.equals("age")) {
			items = options.getAge_options().getList();
		} else if (type.equals("country")) {
			items = options.getCountry_id_options().getList();
		} else if (type.equals("language")) {
			items = options.getLanguage_options().getList();
		} else {
			items = options.getSex_options().getList();
		}
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		Object item = items.get(index);
		// An item is read as EditListB if it is one and is otherwise cast to EditListSexB.
		return item instanceof EditListB ? ((EditListB) item).getName() : ((EditListSexB) item).getName();
	}
}
