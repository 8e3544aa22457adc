package com.jalbevel.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.params.PhotoParams;
import com.app.photo.user.UserPhotoPagerController;
import com.app.photo.user.UserPhotoPagerWidget;
import com.app.ui.BaseWidget;

/** Pages through a user's album; the title shows "n/count". */
public class UserPhotoActivity extends YFBaseActivity implements UserPhotoPagerController {

	@Override
	protected BaseWidget onCreateWidget() {
		UserPhotoPagerWidget widget = (UserPhotoPagerWidget) findViewById(R.id.widget_userphoto_pager);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		showLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void photoIndexChanged(int index, int count) {
		setTitle((count == 0 ? 0 : index + 1) + "/" + count);
	}

	@Override
	public PhotoParams getPhotoForm() {
		return (PhotoParams) getParam();
	}
}
