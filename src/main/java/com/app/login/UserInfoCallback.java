/*
 * Callback through which the login widget receives the signed-in user's details.
 */
package com.app.login;

import com.app.model.protocol.UserDetailP;

/** What LoginPresenter reports to the login widget. */
public interface UserInfoCallback extends LoginView {
	void setAccount(UserDetailP user);
}
