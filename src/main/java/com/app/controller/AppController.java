package com.app.controller;

import android.app.Activity;

import com.app.model.StartProcess;
import com.app.model.protocol.UserDetailP;

/** The app-wide state the screens share: the signed-in user, open screens, broadcasts, counts. */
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

	UserDetailP getCurrentUser();
}
