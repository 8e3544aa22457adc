/*
 * The base of presenters. Subclasses supply the view, and checkCallbackData turns a null request
 * answer into the view's network-failure callback, so each presenter need not repeat that check.
 */
package com.app.activity.presenter;

import com.app.controller.AccountManager;
import com.app.controller.AppController;
import com.app.ui.WidgetView;

/** A widget's presenter: talks to the controller and reports back to its view. */
public abstract class Presenter {

	public abstract void init();

	public abstract WidgetView getView();

	public AppController getAppController() {
		return AccountManager.getInstance();
	}

	/** False when the request failed to connect (null result); the view hears of it. */
	public boolean checkCallbackData(Object result, boolean prompt) {
		// With prompt true the network error is always shown. With false the view decides;
		// YFBaseActivity then shows it only when no network is connected.
		if (result != null) {
			return true;
		}
		WidgetView view = getView();
		if (view != null) {
			if (prompt) {
				view.netUnablePrompt();
			} else {
				view.netUnable();
			}
		}
		return false;
	}

	public boolean checkResult(Object result, boolean prompt) {
		return checkCallbackData(result, prompt);
	}
}
