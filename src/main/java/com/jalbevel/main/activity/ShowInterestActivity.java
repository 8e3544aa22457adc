/*
 * Hosts the show-interest widget and registers the screen as its view. The widget's title is used
 * for the screen, and getForm passes it the interest form from the screen parameter. The check
 * button hands the decision to the widget's confirmSelection.
 */
package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.newinterest.InterestForm;
import com.app.newinterest.show.ShowInterestView;
import com.app.newinterest.show.ShowInterestWidget;
import com.app.ui.BaseWidget;

/** One interest category's options; the title bar's right button confirms the choice. */
public class ShowInterestActivity extends YFBaseActivity implements ShowInterestView {
	private ShowInterestWidget widget;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (ShowInterestWidget) findViewById(R.id.widget_showinterest);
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
				widget.confirmSelection();
			}
		});
	}

	@Override
	public InterestForm getForm() {
		// A null parameter gives null, and any other type makes the cast throw.
		return (InterestForm) getParam();
	}
}
