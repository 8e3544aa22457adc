/*
 * Extends the editor host with the two results UserInfoPresenter delivers: the loaded profile and
 * checklist changes.
 */
package com.app.userinfowidget;

import com.app.model.protocol.UserEditeBackB;

/** What UserInfoPresenter reports back to the profile widget. */
public interface UserInfoCallback extends UserInfoView {
	void setCurrUserData(UserEditeBackB user);

	/** num 1: the spoken languages list; any other: the interests list. */
	void onSelectionChanged(int num, boolean[] selections);
}
