/*
 * Callback contract that the list widget forwards its results to: data-loading outcomes, greet
 * results, user visits and toasts, plus the hosting Activity used for resources.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.widget.ImageView;

import com.app.ui.WidgetView;

public interface YuanfenBaseView extends WidgetView {

	public Activity getActivity();

	public void getDataSuccess();

	public void getDataFail(String message);

	public void greetSuccess(String msg);

	public void greetFirst(String msg);

	public void greetFail(String msg, String userId,
			ImageView imgGreetFav);

	public void visite(String userId);
	
	public void showToast(String message);

}
