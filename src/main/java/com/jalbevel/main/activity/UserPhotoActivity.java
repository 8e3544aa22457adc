/*
 * Reuses PhotoActivity and points it at this layout's pager through widgetId.
 */
package com.jalbevel.main.activity;

import com.app.activity.PhotoActivity;
import com.app.photo.user.UserPhotoPagerController;

/** Pages through a user's album; the title shows "n/count". */
public class UserPhotoActivity extends PhotoActivity implements UserPhotoPagerController {

	@Override
	protected int widgetId() {
		return R.id.widget_userphoto_pager;
	}
}
