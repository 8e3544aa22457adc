/*
 * Adds the outputs LookedPresenter needs beyond the host calls: a locked notice, a tip text and a
 * list of users.
 */
package com.app.lookedmewidget;

import java.util.List;

import com.app.model.protocol.bean.UserSimpleB;

/** The visitors / likes-me list as its presenter sees it. */
public interface LookedDataView extends LookedView {
	void showLocked();

	void showTip(String tip);

	void showUsers(List<UserSimpleB> users);
}
