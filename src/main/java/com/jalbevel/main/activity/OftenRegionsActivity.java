/*
 * Hosts the often-regions widget and registers the screen as its view. The widget's title becomes
 * the screen title. getForm hands the widget the interest form from the screen parameter. The
 * check button asks the widget to submit, and the widget's back callback closes the screen.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.newinterest.InterestForm;
import com.app.oftenregions.OftenRegionsView;
import com.app.oftenregions.OftenRegionsWidget;
import com.app.ui.BaseWidget;

/** The often-visited regions; the title bar's right button submits them. */
public class OftenRegionsActivity extends YFBaseActivity implements OftenRegionsView {
	private OftenRegionsWidget widget;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (OftenRegionsWidget) findViewById(R.id.widget_oftenregions);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		// widget is set in onCreateWidget; if that has not run by now, this line throws.
		setTitle(widget.getTitle());
		showLeftBack();
		setRightPic(R.drawable.iv_item_true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The screen does no saving itself; submitting is entirely the widget's job.
				widget.submit();
			}
		});
	}

	@Override
	public void back() {
		// Closing waits for the widget's call, so the screen stays open until the widget asks for
		// it.
		finish();
	}

	@Override
	public InterestForm getForm() {
		// A null parameter gives null, and any other type makes the cast throw.
		return (InterestForm) getParam();
	}
}
