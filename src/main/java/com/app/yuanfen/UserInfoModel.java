/*
 * A presenter that owns the search screen's user list and paging state. loadFirstPage and
 * loadNextPage both go through loadPage, which sends either default or chosen conditions depending
 * on searchMode and merges the result into userList. The setters record conditions and flag a
 * change, which needsClear reports until clearData resets the list, the page and the flag. Greet
 * and option results are turned into view calls.
 */
package com.app.yuanfen;

import android.widget.ImageView;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.SearchUsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.WidgetView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the search screen: pages the user list (with the chosen conditions once in search
 * mode), loads the search options and the notifications, greets and visits users.
 */
public class UserInfoModel extends Presenter {
	private YuanfenView view = null;
	private RequestManager requestManager = null;
	private final List<UserSimpleB> userList = new ArrayList<UserSimpleB>();
	/**
	 * The last page that loaded successfully; it is 0 before any load, so loadNextPage then asks
	 * for page 1.
	 */
	private int page = 0;
	private boolean searchMode = false;
	private boolean conditionsChanged = false;
	private String age = "";
	private int countryId = 0;
	private String language = "";
	private int sex = -1;

	public UserInfoModel(YuanfenView view) {
		this.view = view;
		requestManager = AccountManager.getRequestManager();
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	public List<UserSimpleB> getUserList() {
		return userList;
	}

	public void loadFirstPage() {
		loadPage(1);
	}

	public void loadNextPage() {
		loadPage(page + 1);
	}

	/** Page 1 replaces the list, a later page is appended; an empty page shows "no data". */
	private void loadPage(final int next) {
		view.startRequestData();
		DataCallback<SearchUsersP> callback = new DataCallback<SearchUsersP>() {
			@Override
			public void dataCallback(SearchUsersP obj) {
				view.requestDataFinish();
				if (!checkCallbackData(obj, true)) {
					return;
				}
				if (obj.getError() != SearchUsersP.ErrorNone) {
					view.getDataFail(obj.getError_reason());
					return;
				}
				boolean empty = obj.users == null || obj.users.isEmpty();
				// On the first page the list is cleared and the notifications reloaded, even when
				// the page is empty.
				if (next == 1) {
					userList.clear();
					loadNotifies();
				}
				if (!empty) {
					userList.addAll(obj.users);
				}
				// An empty later page leaves page unchanged, so the next loadNextPage asks for the
				// same number again. For example, with page 3, an empty page 4 keeps page at 3 and
				// only showNoData runs. An empty first page still sets page to 1 and calls
				// getDataSuccess before showNoData.
				if (!empty || next == 1) {
					page = next;
					view.getDataSuccess();
				}
				if (empty) {
					view.showNoData();
				}
			}
		};
		if (searchMode) {
			requestManager.searchUsers(next, age, countryId, language, sex, callback);
		} else {
			// Outside search mode the stored conditions are ignored and the default values are
			// sent.
			requestManager.searchUsers(next, "", 0, "", -1, callback);
		}
	}

	private void loadNotifies() {
		getAppController().getNotifyManager().load(new DataCallback<NotifiesP>() {
			@Override
			public void dataCallback(NotifiesP obj) {
				view.updateNotifyTip();
			}
		});
	}

	public void requestSearchOptions() {
		requestManager.getSearchOptions(new DataCallback<SearchOptionB>() {
			@Override
			public void dataCallback(SearchOptionB obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getError() == SearchOptionB.ErrorNone) {
						view.setSearchOptions(obj);
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		});
	}

	/** The server records the greet; a greet back to who greeted first also brings the match page. */
	public void greet(final String uid, final ImageView button) {
		requestManager.greet(uid, new DataCallback<GreetP>() {
			@Override
			public void dataCallback(GreetP obj) {
				if (!checkCallbackData(obj, true)) {
					return;
				}
				if (obj.getError() != GreetP.ErrorNone) {
					view.greetFail(obj.getError_reason(), uid, button);
				} else if (obj.first) {
					view.greetFirst(obj.getError_reason());
					view.showGreetNotify(obj.show_url);
				} else {
					view.greetSuccess(obj.getError_reason());
				}
			}
		});
	}

	/** The details screen fetches the profile, which the server counts as a visit. */
	public void visitUser(String uid) {
		view.visite(uid);
	}

	/** Adverts are a stand-in: a tap opens nothing. */
	public void onAdvClick(UserSimpleB ad) {
	}

	public void setAge(String age) {
		// The flag only accumulates: changing age and then setting it back still leaves needsClear
		// true until clearData. A null argument throws.
		conditionsChanged |= !age.equals(this.age);
		this.age = age;
	}

	public void setCountryId(int countryId) {
		conditionsChanged |= countryId != this.countryId;
		this.countryId = countryId;
	}

	public void setLanguage(String language) {
		conditionsChanged |= !language.equals(this.language);
		this.language = language;
	}

	public void setSex(int sex) {
		conditionsChanged |= sex != this.sex;
		this.sex = sex;
	}

	/** True when a condition changed since the rows were last dropped. */
	public boolean needsClear() {
		return conditionsChanged;
	}

	public void clearData() {
		userList.clear();
		// Resetting page to 0 makes the next loadNextPage request page 1.
		page = 0;
		conditionsChanged = false;
	}

	public void setSearchMode(boolean on) {
		// The mode affects only requests made after this call.
		searchMode = on;
	}
}
