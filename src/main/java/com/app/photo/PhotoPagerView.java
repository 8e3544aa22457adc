/*
 * Contract for the pager's host: it supplies the PhotoParams form and hears index changes, such as
 * (0, 5).
 */
package com.app.photo;

import com.app.model.params.PhotoParams;
import com.app.ui.WidgetView;

/** The photo pager: which photos to show, and which one is shown. */
public interface PhotoPagerView extends WidgetView {
	void photoIndexChanged(int index, int count);

	PhotoParams getPhotoForm();
}
