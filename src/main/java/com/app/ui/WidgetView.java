/*
 * Implemented by screen hosts; presenters call startRequestData before a request and
 * requestDataFinish when its answer arrives.
 */
package com.app.ui;

/** The host of a widget: the request life-cycle callbacks every screen answers. */
public interface WidgetView {
	void netUnable();

	void netUnablePrompt();

	void startRequestData();

	void requestDataFinish();

	void requestDataFail(String msg);
}
