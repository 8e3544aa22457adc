/*
 * The contract that screens and managers use for app-wide state. AccountManager implements it, and
 * Presenter.getAppController returns it.
 */
package com.app.controller;

import android.app.Activity;

import com.app.model.StartProcess;

/** The app-wide state the screens share: login, open screens, broadcasts, counts. */
public interface AppController {
	void init();

	String getTabAction();

	String getRefreshAction();

	void onTabSwitched();

	Activity getTopActivity();

	void exitApp();

	int getUnreadCount();

	void handleChat(int count);

	void afterLogin();

	void setStartProcess(StartProcess startProcess);

	boolean hasNewNotify();

	NotifyManager getNotifyManager();
}
