/*
 * Base for screens that have no widget of their own. No widget is created, and onAfterCreate adds
 * the back button. Subclasses add at most a title.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;

/** A screen the app opens that shows only its title bar and back button. */
public class PlainActivity extends YFBaseActivity {

	@Override
	protected BaseWidget onCreateWidget() {
		// Nothing is created, so subclasses work only with the views of their own layout.
		return null;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		showLeftBack();
	}
}
