/*
 * Shows the list of users who viewed the current user, driven by the looked widget. That widget
 * reads the opening parameter through getUserFrom and reports back here for progress, greeting
 * toasts and opening a user's details screen.
 */
package com.jalbevel.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.activity.form.UserListParam;
import com.app.lookedmewidget.LookedView;
import com.app.lookedmewidget.LookedWidget;
import com.app.model.form.FeedParam;
import com.app.ui.BaseWidget;

public class LookedMeActivity extends YFBaseActivity implements LookedView{

	public LookedWidget iwidget;
	
	@Override
	protected BaseWidget onCreateWidget() {
		iwidget = (LookedWidget) findViewById(R.id.looked_widget);
		iwidget.setWidgetView(this);
		iwidget.initWidget();
		return iwidget;
	}
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setTitle(R.string.looked_title);
	}
	
	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}
	
	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void requestDataFail(String msg) {
		super.requestDataFail(msg);
	}

	@Override
	public void shoeToast(String string) {
		showToast(string);
	}

	@Override
	public UserListParam getUserFrom() {
		// The cast requires that whoever opened this screen passed a UserListParam. Any other
		// parameter type throws ClassCastException.
		UserListParam userFrom = (UserListParam) getParam();
		return userFrom;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 from a child screen closes this one too. Other results are ignored,
		// and the base handler is not called.
		if(resultCode == 100){
			finish();
		}
	}

	@Override
	public void greetSuccess(String msg) {
		// The message argument is unused; a fixed greeting toast is shown instead.
		showGreetToast();
	}

	@Override
	public void greetFail(String msg) {
		// A null or empty message falls back to the generic greeting-failure text. For example, ""
		// shows app_great_fail.
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_fail) : msg);
	}

	@Override
	public void toUserDetail(FeedParam form) {
		goTo(DetailsActivity.class, form);
	}
}
