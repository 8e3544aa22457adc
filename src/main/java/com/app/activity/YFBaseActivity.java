/*
 * The base of every screen. onCreate picks the layout, then calls onCreateWidget, onAfterCreate
 * and addViewAction in that order, so subclass hooks can rely on the layout and the widget already
 * existing. The class holds at most one progress dialog at a time, carries a serialized form
 * between screens under the PARAM extra, and answers the WidgetView callbacks that presenters
 * raise for network failures and errors. The widget it holds receives resume, stop, destroy and
 * key events.
 */
package com.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.model.form.BaseForm;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;
import com.app.ui.ToastManager;
import com.app.ui.WidgetView;

/**
 * Every screen of the app. It sets the screen's layout itself: "activity_" and the class name
 * without "Activity", lower-cased (LoginActivity: activity_login), else its parent screen's, or the
 * title bar alone; then it asks the screen for its widget, and forwards the life-cycle and keys to it.
 */
public abstract class YFBaseActivity extends Activity implements WidgetView {
	/**
	 * The Intent extra key under which goTo stores a form and getParam reads it back.
	 */
	public static final String PARAM = "param";
	private BaseWidget widget = null;
	private ProgressDialog progress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so the app-wide controller knows the application and tracks activities before
		// this screen's widget can start any request.
		AccountManager.getInstance().setApplication(getApplication());
		int layout = 0;
		// Walks up from the concrete class until a layout is found, stopping before YFBaseActivity
		// itself. For example, FooDetailActivity extending FooActivity tries activity_foodetail,
		// then activity_foo. getIdentifier returns 0 when no resource has that name.
		for (Class<?> c = getClass(); layout == 0 && c != YFBaseActivity.class; c = c.getSuperclass()) {
			// Only a trailing "Activity" is removed: "ActivityLog" stays whole and becomes
			// "activitylog".
			String name = c.getSimpleName().replaceFirst("Activity$", "").toLowerCase();
			layout = getResources().getIdentifier("activity_" + name, "layout", getPackageName());
		}
		setContentView(layout != 0 ? layout : AppResources.LayoutRes.title_top);
		// The widget is created after setContentView because onCreateWidget implementations look
		// the widget up in the layout.
		widget = onCreateWidget();
		onAfterCreate(savedInstanceState);
		addViewAction();
	}

	protected abstract BaseWidget onCreateWidget();

	protected void onAfterCreate(Bundle savedInstanceState) {
	}

	protected void addViewAction() {
	}

	protected Presenter getPresenter() {
		return null;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// In a layout without the title bar text view, only the platform title changes.
		TextView text = (TextView) findViewById(AppResources.IdRes.txt_top_center);
		if (text != null) {
			text.setText(title);
		}
	}

	/**
	 * The cast and calls throw if the layout has no such button, so title pictures need a layout
	 * that includes the title bar.
	 */
	private void setTitlePic(int buttonId, int drawableRes, View.OnClickListener listener) {
		ImageButton button = (ImageButton) findViewById(buttonId);
		button.setImageResource(drawableRes);
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
	}

	public void setLeftPic(int drawableRes, View.OnClickListener listener) {
		setTitlePic(AppResources.IdRes.btn_top_left, drawableRes, listener);
	}

	public void setRightPic(int drawableRes, View.OnClickListener listener) {
		setTitlePic(AppResources.IdRes.btn_top_right, drawableRes, listener);
	}

	public void showLeftBack(View.OnClickListener listener) {
		setLeftPic(AppResources.DrawableRes.back_arrow, listener);
	}

	/** The back picture, closing the screen. */
	public void showLeftBack() {
		showLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public String getResString(int strRes) {
		return getString(strRes);
	}

	public void showToast(String msg) {
		ToastManager.getInstance().show(this, msg);
	}

	public void showToast(int strRes) {
		showToast(getString(strRes));
	}

	public void showGreetToast() {
		ToastManager.getInstance().show(this, getString(AppResources.StringRes.txt_greet_send),
				AppResources.LayoutRes.toast_greet, AppResources.IdRes.txt_toast_greet);
	}

	public void showProgress(String msg, boolean cancelable) {
		// Any earlier dialog is dismissed first, so progress never leaves a dialog showing that
		// can no longer be hidden.
		hideProgress();
		progress = ProgressDialog.show(this, null, msg, true, cancelable);
	}

	public void showProgress(int strRes, boolean cancelable) {
		showProgress(getString(strRes), cancelable);
	}

	public void hideProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public void goTo(Class<?> cls, BaseForm form) {
		Intent intent = new Intent(this, cls);
		// A null form starts the screen with no extra, and getParam on that screen then returns
		// null.
		if (form != null) {
			intent.putExtra(PARAM, form);
		}
		startActivity(intent);
	}

	public BaseForm getParam() {
		// The cast relies on whatever sits under PARAM being a BaseForm, as goTo stores it.
		return (BaseForm) getIntent().getSerializableExtra(PARAM);
	}

	/** Leaving the app's first screen: the app goes to the background, as the home key does. */
	public void sendBackIntentToService(boolean back) {
		// With back false nothing happens. With true the home screen starts in a new task, leaving
		// this task and its screens in place.
		if (back) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
		}
	}

	@Override
	public void netUnable() {
		hideProgress();
		// The toast appears only when the device reports no connected network. A failure while
		// connected just hides the progress.
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			netUnablePrompt();
		}
	}

	@Override
	public void netUnablePrompt() {
		hideProgress();
		showToast(AppResources.StringRes.string_user_net_error);
	}

	@Override
	public void startRequestData() {
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void requestDataFail(String msg) {
		hideProgress();
		showToast(msg);
	}

	public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
		// A screen without a widget never consumes keys here.
		return widget != null && widget.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The widget sees each key first. Only keys it leaves unhandled reach the platform, for
		// example back closing the screen.
		return onKeyDownWidget(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (widget != null) {
			widget.onResume();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (widget != null) {
			widget.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity goes away so it is not left on a dying
		// window. The widget is then destroyed and detached before the platform's own teardown.
		hideProgress();
		if (widget != null) {
			widget.onDestroy();
			widget.onDetach();
		}
		super.onDestroy();
	}
}
