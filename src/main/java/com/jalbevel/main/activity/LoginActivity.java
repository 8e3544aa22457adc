/*
 * Runs the login screen and acts as the view callback for the login widget. The widget does the
 * login work, and it calls back here to show or hide progress, show failure toasts, control the
 * title bar, and open the register, forgot-password or main screens. On success, sendIntent
 * reports back to the service and closes this screen.
 */
package com.jalbevel.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.activity.YFBaseActivity;
import com.app.login.LoginView;
import com.app.login.LoginWidget;
import com.app.model.StartProcess;
import com.app.ui.BaseWidget;
import com.jalbevel.main.process.StartProcessImpl;

public class LoginActivity extends YFBaseActivity implements LoginView{
	/**
	 * Found in onCreateWidget. The back arrow and result forwarding use it, so both need
	 * onCreateWidget to have run.
	 */
	private LoginWidget loginWidget = null;
	private RelativeLayout title_include_login = null;
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		netUnable();
		// The back arrow does not finish the screen directly. It hands the press to the widget's
		// own back handling.
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginWidget.handleBackPress();
			}
		});
	}
	
	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.app_login);
	}
	
	@Override
	protected BaseWidget onCreateWidget() {
		loginWidget = (LoginWidget)findViewById(R.id.widget_login);
		// Must be looked up before hideTitle below, which sets this layout's visibility.
		title_include_login = (RelativeLayout)findViewById(R.id.title_include_login);
		hideTitle();
		// The callback is set before initWidget so the widget already has its view when it
		// initializes.
		loginWidget.setWidgetView(this);
		loginWidget.initWidget();
		
		return loginWidget;
	}
	
	@Override
	public void startRequestData() {
		showProgress(this.getResString(R.string.login_being), true);
	}

	@Override
	public void loginFail(String msg) {
		hideProgress();
		showToast(msg);
	}

	/**
	 * This no-argument form shows the fixed login-failure text instead of a passed message.
	 */
	public void loginFail() {
		hideProgress();
		showToast(R.string.login_err_fail);
	}

	@Override
	public void toRegister() {
		goTo(RegisterActivity.class, null);
	}

	@Override
	public void toFindPassword() {
		goTo(ForgotPassWordActivity.class, null);
	}

	@Override
	public StartProcess getStartProcess() {
		return new StartProcessImpl();
	}
	
	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public void toMainActivity(){
		goTo(MainActivity.class, null);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void sendIntent() {
		// Passes true back to the service and then closes the login screen.
		sendBackIntentToService(true);
		finish();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from screens the widget started are forwarded to it after the base class has
		// handled them.
		loginWidget.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showTitle() {
		title_include_login.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTitle() {
		title_include_login.setVisibility(View.GONE);
	}
}
