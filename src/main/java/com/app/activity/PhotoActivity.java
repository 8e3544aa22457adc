/*
 * A full-screen photo pager. The widget found in the layout through widgetId() pages through the
 * PhotoParams that the opening screen passed in, reads them back through getPhotoForm(), and
 * reports each page change so the title shows the 1-based position.
 */
package com.app.activity;

import android.os.Bundle;

import com.app.model.params.PhotoParams;
import com.app.photo.PhotoPagerController;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;

/** Pages through a feed's photos; the title shows "n/count". */
public class PhotoActivity extends YFBaseActivity implements PhotoPagerController {

	@Override
	protected BaseWidget onCreateWidget() {
		// The widget is looked up in the layout that YFBaseActivity has already set, so widgetId()
		// must name a view in that layout. A subclass may override widgetId() to use another
		// widget.
		BaseWidget widget = (BaseWidget) findViewById(widgetId());
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	protected int widgetId() {
		return AppResources.IdRes.widget_photo_pager;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		showLeftBack();
	}

	@Override
	public void photoIndexChanged(int index, int count) {
		// Index 2 of 10 photos reads "3/10". With no photos the title is "0/0" rather than "1/0".
		setTitle((count == 0 ? 0 : index + 1) + "/" + count);
	}

	@Override
	public PhotoParams getPhotoForm() {
		return (PhotoParams) getParam();
	}
}
