/*
 * Backs the Me tab. loadUserDetail fetches and caches a user detail for the view and for
 * FunctionRouter, and uploadAvatar sends a picture and reports the outcome to the view. Both
 * requests finish in callbacks that test checkCallbackData first and then the error code.
 */
package com.app.userwidget;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.WidgetView;

/** The Me tab's presenter: loads my detail, uploads my avatar and opens the screens of the tab. */
public class UserMainPresenter extends Presenter {
	private final UserMainDataView view;
	private final RequestManager requestManager = AccountManager.getRequestManager();
	private FunctionRouter router = null;
	private UserDetailP userDetail = null;

	public UserMainPresenter(UserMainDataView view) {
		this.view = view;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	UserDetailP getUserDetail() {
		return userDetail;
	}

	public FunctionRouter getFunctionRouter() {
		if (router == null) {
			// The view must be an Android View whose context is a YFBaseActivity, or these casts
			// throw; the router is made once and reused.
			router = new FunctionRouter((YFBaseActivity) ((View) view).getContext(), this);
		}
		return router;
	}

	public void loadUserDetail() {
		requestManager.getUserDetail("", new DataCallback<UserDetailP>() {
			@Override
			public void dataCallback(UserDetailP user) {
				if (checkCallbackData(user, false)) {
					if (user.getError() == UserDetailP.ErrorNone) {
						// The detail is kept only on success, so a failed reload leaves the
						// previous detail in place.
						userDetail = user;
						view.showUserDetail(user);
					} else {
						view.showErrorMessage(user.getError_reason());
					}
				}
			}
		});
	}

	/** Uploads the picture at path. */
	public void uploadAvatar(String path, final DataCallback<AvatarUploadResultP> callback) {
		view.startRequestData();
		requestManager.uploadAvatar(path, new DataCallback<AvatarUploadResultP>() {
			@Override
			public void dataCallback(AvatarUploadResultP result) {
				view.requestDataFinish();
				if (checkCallbackData(result, true)) {
					if (result.getError() == AvatarUploadResultP.ErrorNone) {
						view.updateAvatar(result);
						// On success the server's reason text is shown as an information message.
						view.showInfoMessage(result.getError_reason());
					} else {
						view.showErrorMessage(result.getError_reason());
					}
				}
			}
		});
	}
}
