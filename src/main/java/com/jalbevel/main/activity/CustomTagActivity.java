/*
 * Hosts the custom-tag widget from the layout and registers the screen as the widget's view. The
 * widget gets the interest form from the screen parameter through getForm. Every close that goes
 * through finish first tells the widget to commit its tags.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;

import com.app.activity.YFBaseActivity;
import com.app.customtag.CustomTagView;
import com.app.customtag.CustomTagWidget;
import com.app.newinterest.InterestForm;
import com.app.ui.BaseWidget;

/** The custom tags; leaving the screen commits them. */
public class CustomTagActivity extends YFBaseActivity implements CustomTagView {
	private CustomTagWidget widget;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (CustomTagWidget) findViewById(R.id.widget_customtag);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setTitle(R.string.string_interest_custom_tag_title);
		showLeftBack();
	}

	@Override
	public InterestForm getForm() {
		// A missing parameter gives null. A parameter of another type makes the cast throw.
		return (InterestForm) getParam();
	}

	@Override
	public void finish() {
		// The commit runs before super.finish, so it happens on every route that calls finish: the
		// back key, the title bar's back button, or code closing the screen.
		widget.commitTags();
		super.finish();
	}
}
