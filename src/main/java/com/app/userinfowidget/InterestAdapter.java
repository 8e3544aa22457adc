/*
 * Wraps the shared checklist adapter for the profile editor and forwards every change of its
 * checked flags to UserInfoPresenter as list 1, which passes it on to the widget.
 */
package com.app.userinfowidget;

import android.content.Context;

import java.util.List;
import java.util.Map;

/** The spoken languages checklist: several choices, each toggle reported as selection 1. */
public class InterestAdapter extends com.app.newinterest.show.InterestAdapter {

	public InterestAdapter(Context context, List<Map<String, Object>> data, boolean[] checked,
			final UserInfoPresenter presenter) {
		super(context, checked, data, 2);
		setOnCheckChangedListener(new OnCheckChangedListener() {
			@Override
			public void onCheckChanged(boolean[] selection) {
				presenter.selectionChanged(1, selection);
			}
		});
	}
}
