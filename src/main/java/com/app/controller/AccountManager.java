/*
 * The app-wide singleton. It registers for the activity lifecycle, so it knows the live activities
 * and the resumed one, and it lazily creates the shared RequestManager and WebManager. It sends
 * the local broadcasts that tabs listen for and owns the notification manager, which afterLogin
 * replaces and reloads. setApplication must run before any method that uses AppModel's context;
 * every screen calls it in onCreate.
 */
package com.app.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.app.model.AppModel;
import com.app.model.ModelManager;
import com.app.model.StartProcess;
import com.app.model.protocol.UserDetailP;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/** The app controller: keeps the open activities, the signed-in user and the app's managers. */
public class AccountManager implements AppController, Application.ActivityLifecycleCallbacks {
	/**
	 * Created on first use. The static getters are synchronized, so two threads cannot create two
	 * instances.
	 */
	private static AccountManager instance = null;
	private static RequestManager requestManager = null;
	private static WebManager webManager = null;
	/**
	 * Filled and emptied by the lifecycle callbacks. exitApp iterates over a copy, so changes to
	 * this list during the loop cannot break it.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity topActivity = null;
	private StartProcess startProcess = null;
	/**
	 * Starts as an empty manager, so hasNewNotify answers before any login.
	 */
	private NotifyManager notifyManager = new NotifyManager();

	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public static synchronized RequestManager getRequestManager() {
		if (requestManager == null) {
			requestManager = new RequestManager();
		}
		return requestManager;
	}

	public static synchronized WebManager getWebManager() {
		if (webManager == null) {
			webManager = new WebManager();
		}
		return webManager;
	}

	/** Called by every screen as it is created; a new app process starts with a fresh state. */
	public void setApplication(Application app) {
		// A different Application object means a first start in this process. Callbacks are then
		// registered once, the activity list is reset, and the request manager is dropped so its
		// sid and users are read again from preferences.
		if (AppModel.getInstance().getContext() != app) {
			AppModel.getInstance().setContext(app);
			app.registerActivityLifecycleCallbacks(this);
			activities.clear();
			requestManager = null;
		}
	}

	@Override
	public void init() {
		ImageLoader loader = ImageLoader.getInstance();
		// Initializes the image loader only once; later calls do nothing.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(AppModel.getInstance().getContext()));
		}
	}

	@Override
	public String getTabAction() {
		// Action names are scoped by package name: package com.example gives com.example.TAB.
		return AppModel.getInstance().getContext().getPackageName() + ".TAB";
	}

	@Override
	public String getRefreshAction() {
		return AppModel.getInstance().getContext().getPackageName() + ".REFRESH";
	}

	/** The Me tab reloads its data whenever it is chosen. */
	@Override
	public void onTabSwitched() {
		LocalBroadcastManager.getInstance(AppModel.getInstance().getContext())
				.sendBroadcast(new Intent(getRefreshAction()));
	}

	@Override
	public Activity getTopActivity() {
		return topActivity;
	}

	@Override
	public void exitApp() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	@Override
	public int getUnreadCount() {
		return ModelManager.getInstance().getUnreadCount();
	}

	/** Messages were read or came in: MainActivity's tab receiver re-reads the unread badge. */
	@Override
	public void handleChat(int count) {
		LocalBroadcastManager.getInstance(AppModel.getInstance().getContext())
				.sendBroadcast(new Intent(getTabAction()).putExtra("readMessageCount", count));
	}

	@Override
	public void afterLogin() {
		// A fresh manager drops the previous user's notifications and read count. load(null) fills
		// it when the server answers.
		notifyManager = new NotifyManager();
		notifyManager.load(null);
	}

	@Override
	public void setStartProcess(StartProcess startProcess) {
		this.startProcess = startProcess;
	}

	@Override
	public boolean hasNewNotify() {
		// True while some loaded notification has not yet been shown.
		return !notifyManager.isNotifyRead();
	}

	@Override
	public NotifyManager getNotifyManager() {
		return notifyManager;
	}

	public UserDetailP getCurrentUser() {
		// Comes from the request manager, which reads it from preferences on first use.
		return getRequestManager().getCurrentUser();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		topActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Cleared only when the paused screen is still the top one, so getTopActivity is null
		// between screens and while the app is in the background.
		if (topActivity == activity) {
			topActivity = null;
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
