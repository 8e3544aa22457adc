/*
 * Reads the host's UserListParam to choose between the likes-me address and the visitor address,
 * then checks the matching permission. It fetches users through the shared RequestManager and
 * sends the answer to showLocked, showTip or showUsers. greet sends one greeting and reports
 * success or failure together with the server's message.
 */
package com.app.lookedmewidget;

import com.app.activity.form.UserListParam;
import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.SearchUsersP;
import com.app.ui.WidgetView;

/** Loads the users at the list address the host's param carries and greets them. */
public class LookedPresenter extends Presenter {
	private final LookedDataView view;
	private final RequestManager requestManager = AccountManager.getRequestManager();

	public LookedPresenter(LookedDataView view) {
		this.view = view;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	public void loadUsers() {
		UserListParam form = view.getUserFrom();
		// If a likes-me address is present, the likes-me list and its permission are used.
		// Otherwise the visitor list and its permission are used.
		boolean likeMe = form.getLikeMeUrl() != null;
		if (!(likeMe ? form.isCanViewLikeMe() : form.isCanViewVisitor())) {
			view.showLocked();
			return;
		}
		// Paired with requestDataFinish in the callback. That call runs before any check, so the
		// loading state ends even when the answer is rejected.
		view.startRequestData();
		requestManager.getUsers(likeMe ? form.getLikeMeUrl() : form.getVisitorUrl(),
				new DataCallback<SearchUsersP>() {
					@Override
					public void dataCallback(SearchUsersP obj) {
						view.requestDataFinish();
						if (!checkCallbackData(obj, true)) {
							return;
						}
						if (obj.getError() != SearchUsersP.ErrorNone) {
							view.showTip(obj.getError_reason());
						} else {
							view.showUsers(obj.users);
						}
					}
				});
	}

	public void greet(String uid) {
		requestManager.greet(uid, new DataCallback<GreetP>() {
			@Override
			public void dataCallback(GreetP obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getError() == GreetP.ErrorNone) {
						view.greetSuccess(obj.getError_reason());
					} else {
						view.greetFail(obj.getError_reason());
					}
				}
			}
		});
	}
}
