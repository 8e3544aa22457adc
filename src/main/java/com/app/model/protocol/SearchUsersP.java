/*
 * A search page's answer. LookedPresenter hands its users list to the view when error equals
 * ErrorNone.
 */
package com.app.model.protocol;

import java.util.List;

import com.app.model.protocol.bean.UserSimpleB;

/** One page of the user search: its rows (users and adverts). */
public class SearchUsersP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public List<UserSimpleB> users;
}
