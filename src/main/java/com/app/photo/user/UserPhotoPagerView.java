package com.app.photo.user;

import com.app.model.params.PhotoParams;
import com.app.ui.WidgetView;

/** The album pager: whose photos to show, and which one is shown. */
public interface UserPhotoPagerView extends WidgetView {
	void photoIndexChanged(int index, int count);

	PhotoParams getPhotoForm();
}
