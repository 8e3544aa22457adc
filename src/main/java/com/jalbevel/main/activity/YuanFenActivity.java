/*
 * Supplies YuanfenWidget's view callbacks. A load failure goes to the base class's
 * requestDataFail, greetings end in toasts, and visite opens DetailsActivity. A successful load
 * needs nothing from this screen.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.activity.YFBaseActivity;
import com.app.model.form.FeedParam;
import com.app.ui.BaseWidget;
import com.app.yuanfen.YuanfenBaseView;
import com.app.yuanfen.YuanfenWidget;

/** MainActivity's search tab: hosts the YuanfenWidget, which draws its own title bar. */
public class YuanFenActivity extends YFBaseActivity implements YuanfenBaseView {
	private YuanfenWidget widget = null;

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (YuanfenWidget) findViewById(R.id.widget_yuanfen);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void getDataSuccess() {
	}

	@Override
	public void getDataFail(String message) {
		// The failure message is handed to the base class unchanged.
		requestDataFail(message);
	}

	@Override
	public void greetSuccess(String msg) {
		// The base class's showGreetToast is shown on success.
		showGreetToast();
	}

	@Override
	public void greetFirst(String msg) {
		showToast(msg);
	}

	@Override
	public void greetFail(String msg, String userId, ImageView imgGreetFav) {
		// A null or empty message falls back to the app_great_fail string.
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_fail) : msg);
	}

	/** Opens the user's details; the form carries the user id. */
	@Override
	public void visite(String userId) {
		FeedParam form = new FeedParam();
		form.setUserId(userId);
		goTo(DetailsActivity.class, form);
	}
}
