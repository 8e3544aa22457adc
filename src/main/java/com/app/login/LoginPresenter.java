/*
 * Runs login for a UserInfoCallback view through the RequestManager from AccountManager, along two
 * paths. A password login sends the credentials. On success it stores the session id and fetches
 * the user detail, and only that second result is saved. A third-party login gets a usable user
 * from one request and finishes at once. Both paths then merge the stored lastBatchGreetTime, save
 * the user, notify the app controller, sync data, start MessageManager and run the view's
 * StartProcess. pendingLogin, sid and thirdAuthName carry state from a request to its callback, so
 * one login should finish before the next starts.
 */
package com.app.login;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.StartProcess;
import com.app.model.bean.LoginB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.msg.MessageManager;
import com.app.ui.WidgetView;
import com.app.util.PreferenceStore;

public class LoginPresenter extends Presenter {
    RequestManager requestManager = null;
    private UserInfoCallback view = null;
    /**
     * Credentials of the password login in flight, handed to saveUser once the detail arrives;
     * loginWithThirdAuth sets it to null.
     */
    private LoginB pendingLogin = null;
    /**
     * Session id from the first password-login response; onLoginSuccess writes it onto the detail
     * object, replacing the sid that object carried.
     */
    private String sid = "";
    /**
     * Holds the callback of the latest third-party login only; password logins pass anonymous
     * callbacks directly.
     */
    private DataCallback<UserDetailP> loginCallback = null;
    private String thirdAuthName = "";

    public LoginPresenter(UserInfoCallback view) {
        this.view = view;
        this.requestManager = AccountManager.getRequestManager();
    }

    @Override
    public void init() {
    }

    @Override
    public WidgetView getView() {
        return this.view;
    }

    public void loadAccount() {
        this.view.setAccount(this.requestManager.getCurrentUser());
    }

    /**
     * The credentials are recorded before the request so the later detail step can save them, and
     * the view enters its loading state first.
     */
    public void login(LoginB login) {
        this.pendingLogin = login;
        this.view.startRequestData();
        this.requestManager.login(login, new DataCallback<UserDetailP>() {
            @Override
            public void dataCallback(UserDetailP obj) {
                LoginPresenter.this.onLoginResult(obj);
            }
        });
    }

    /**
     * First password step. On success the logout flag is cleared and "third_auth" is set to "",
     * which lets LoginWidget.setAccount prefill the user name later. The sid is stored here and on
     * requestManager before getUserDetail is issued. A result other than ErrorNone goes to
     * loginFail; when checkCallbackData rejects the result, nothing else is called here.
     */
    private void onLoginResult(UserDetailP user) {
        if (checkCallbackData(user, true)) {
            if (user.getError() == user.ErrorNone) {
                PreferenceStore.getInstance().putBoolean("logout", false);
                PreferenceStore.getInstance().putString("third_auth", "");
                this.sid = user.getSid();
                this.requestManager.setSid(user.getSid());
                // Fetch the full user detail before finishing the login
                this.requestManager.getUserDetail("", new DataCallback<UserDetailP>() {
                    @Override
                    public void dataCallback(UserDetailP obj) {
                        LoginPresenter.this.view.requestDataFinish();
                        LoginPresenter.this.onLoginSuccess(obj);
                    }
                });
                this.view.showToast(user.getError_reason());
                return;
            }
            this.view.loginFail(user.getError_reason());
        }
    }

    /**
     * Second password step. Example: stored users [id 5 with time 100, id 7 with time 200] and a
     * detail for id 7 give lastBatchGreetTime 200. With no match the detail keeps its own value,
     * and with several matches the last one wins.
     */
    private void onLoginSuccess(UserDetailP user) {
        if (checkCallbackData(user, true)) {
            if (user.getError() == user.ErrorNone) {
                UserDetailP loginUser = user;
                // Carry over the last batch greet time from the stored entry of the same user
                if (this.requestManager.getUserList() != null) {
                    for (int i = 0; i < this.requestManager.getUserList().size(); i++) {
                        if (user.id.equals(this.requestManager.getUserList().get(i).id)) {
                            loginUser.lastBatchGreetTime = this.requestManager.getUserList().get(i).lastBatchGreetTime;
                        }
                    }
                }
                loginUser.setSid(this.sid);
                // Saving comes first, then afterLogin, syncLoginData, MessageManager.start and the
                // start process, in that order.
                this.requestManager.saveUser(loginUser, this.pendingLogin);
                getAppController().afterLogin();
                this.requestManager.syncLoginData();
                MessageManager.getInstance().start();
                runStartProcess();
                return;
            }
            this.view.loginFail(user.getError_reason());
        }
    }

    /**
     * The view's StartProcess is handed to the app controller even when null, but it is started
     * only when non-null.
     */
    private void runStartProcess() {
        StartProcess startP = this.view.getStartProcess();
        getAppController().setStartProcess(startP);
        if (startP != null) {
            startP.start();
        }
    }

    /**
     * Unlike login, this callback calls requestDataFinish before it looks at the result, so
     * success and failure both end the loading state.
     */
    public void loginWithThirdAuth(ThirdAuthB thirdAuthB) {
        this.view.startRequestData();
        // Kept so a successful result stores the provider name under "third_auth"; an earlier
        // password try's credentials are not this account's.
        this.thirdAuthName = thirdAuthB.third_name;
        this.pendingLogin = null;
        this.loginCallback = new DataCallback<UserDetailP>() {
            @Override
            public void dataCallback(UserDetailP obj) {
                LoginPresenter.this.view.requestDataFinish();
                LoginPresenter.this.onThirdAuthResult(obj);
            }
        };
        this.requestManager.thirdLogin(thirdAuthB, this.loginCallback);
    }

    /**
     * No user-detail fetch follows: the thirdLogin response itself is saved. "third_auth" gets the
     * provider name ("facebook" or "qq" from LoginWidget), so setAccount will not prefill the user
     * name afterwards.
     */
    private void onThirdAuthResult(UserDetailP user) {
        if (checkCallbackData(user, true)) {
            if (user.getError() == user.ErrorNone) {
                PreferenceStore.getInstance().putBoolean("logout", false);
                PreferenceStore.getInstance().putString("third_auth", this.thirdAuthName);
                this.sid = user.getSid();
                this.requestManager.setSid(user.getSid());
                UserDetailP loginUser = user;
                if (this.requestManager.getUserList() != null) {
                    for (int i = 0; i < this.requestManager.getUserList().size(); i++) {
                        if (user.id.equals(this.requestManager.getUserList().get(i).id)) {
                            loginUser.lastBatchGreetTime = this.requestManager.getUserList().get(i).lastBatchGreetTime;
                        }
                    }
                }
                loginUser.setSid(this.sid);
                // pendingLogin is null here: a third-party account has no password login.
                this.requestManager.saveUser(loginUser, this.pendingLogin);
                getAppController().afterLogin();
                this.requestManager.syncLoginData();
                MessageManager.getInstance().start();
                runStartProcess();
                this.view.showToast(user.getError_reason());
                return;
            }
            this.view.loginFail(user.getError_reason());
        }
    }
}
