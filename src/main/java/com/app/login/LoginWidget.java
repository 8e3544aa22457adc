/*
 * Android login screen widget that reads a user name and password or starts Facebook or QQ
 * sign-in, and passes the credentials or tokens to LoginPresenter. Nearly every view callback is
 * passed on to the hosting LoginView. initView reads widgetView, so setWidgetView has to run
 * first. initData and the login callbacks use presenter directly, so getPresenter must have
 * created it before then. Two layouts, a password form and a third-party panel, are switched by
 * one button and the back key, tracked by thirdLoginShown. isQqLogin decides which SDK receives
 * activity results.
 */
package com.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.model.StartProcess;
import com.app.model.bean.LoginB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.PreferenceStore;
import com.app.widget.QqLoginHelper;
import com.base.res.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.w;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWidget extends BaseWidget implements View.OnClickListener, UserInfoCallback, IUiListener {
    private EditText usernameEdit;
    private LoginPresenter presenter = null;
    private EditText passwordEdit = null;
    private Button loginButton = null;
    private TextView registerText = null;
    private TextView forgotPasswordText = null;
    private LoginView widgetView = null;
    /**
     * Password form and third-party panel; onClick and handleBackPress set them to opposite
     * visibilities.
     */
    private RelativeLayout datingLoginLayout = null;
    private RelativeLayout thirdLoginLayout = null;
    private Button thisLoginButton = null;
    private Button mainRegistButton = null;
    private RelativeLayout mainRegistLayout = null;
    private ImageView loginImage = null;
    private Button twitterLoginButton = null;
    /**
     * Created in initView; receives activity results whenever isQqLogin is false.
     */
    private CallbackManager facebookCallbackManager;
    private ImageView qqLoginImage = null;
    private AccessTokenTracker accessTokenTracker = null;
    private AccessToken currentAccessToken = null;
    private w facebookHelper = null;
    /**
     * True while the password form is shown in place of the third-party panel.
     */
    private boolean thirdLoginShown = false;
    /**
     * Set true by the QQ button and false by the Facebook button; the default false sends activity
     * results to Facebook.
     */
    private boolean isQqLogin = false;

    public LoginWidget(Context context) {
        super(context);
    }

    public LoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        // The SDK is initialised from the host activity's application context before any Facebook
        // object here is created.
        FacebookSdk.sdkInitialize(this.widgetView.getActivity().getApplicationContext());
        this.facebookCallbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.login_widget);
        this.usernameEdit = (EditText) findViewById(R.id.edtTxt_username);
        this.passwordEdit = (EditText) findViewById(R.id.edtTxt_password);
        this.registerText = (TextView) findViewById(R.id.txt_login_regist);
        this.forgotPasswordText = (TextView) findViewById(R.id.txt_login_forgotpassword);
        this.loginButton = (Button) findViewById(R.id.btn_login);
        this.datingLoginLayout = (RelativeLayout) findViewById(R.id.lin_dating_login);
        this.thirdLoginLayout = (RelativeLayout) findViewById(R.id.rel_third_login);
        this.thisLoginButton = (Button) findViewById(R.id.btn_this_login);
        this.mainRegistButton = (Button) findViewById(R.id.btn_main_regist);
        this.mainRegistLayout = (RelativeLayout) findViewById(R.id.rel_main_regist);
        this.loginImage = (ImageView) findViewById(R.id.login_button);
        this.twitterLoginButton = (Button) findViewById(R.id.btn_twitter_login);
        this.qqLoginImage = (ImageView) findViewById(R.id.btn_qq_login);
        // On success, a ThirdAuthB tagged "facebook" is built from the result's access token, with
        // name and email left empty. presenter must already exist when this fires.
        LoginManager.getInstance().registerCallback(this.facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                ThirdAuthB thirdAuthB = new ThirdAuthB();
                thirdAuthB.third_name = "facebook";
                // Token, application id and user id all come from the same AccessToken of this
                // result.
                thirdAuthB.access_token = loginResult.getAccessToken().getToken();
                thirdAuthB.app_id = loginResult.getAccessToken().getApplicationId();
                thirdAuthB.id = loginResult.getAccessToken().getUserId();
                thirdAuthB.name = "";
                thirdAuthB.email = "";
                LoginWidget.this.presenter.loginWithThirdAuth(thirdAuthB);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Errors are only logged and cancel is ignored; the presenter is not called, so no
                // loading state starts.
                Log.i("val", error + "");
            }
        });
        // The override has an empty body. The only shown use of the tracker is its stopTracking()
        // call in onStop.
        this.accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };
        // Captured once at setup; it is not updated afterwards.
        this.currentAccessToken = AccessToken.getCurrentAccessToken();
    }

    @Override
    public void setWidgetView(WidgetView view) {
        this.widgetView = (LoginView) view;
    }

    @Override
    protected void initData() {
        // The presenter answers by calling setAccount with the current user.
        this.presenter.loadAccount();
    }

    @Override
    protected void bindListeners() {
        this.loginButton.setOnClickListener(this);
        this.registerText.setOnClickListener(this);
        this.forgotPasswordText.setOnClickListener(this);
        this.thisLoginButton.setOnClickListener(this);
        this.mainRegistButton.setOnClickListener(this);
        this.mainRegistLayout.setOnClickListener(this);
        this.loginImage.setOnClickListener(this);
        this.twitterLoginButton.setOnClickListener(this);
        this.qqLoginImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            // The user name is checked first, so with both fields empty only the user-name error
            // shows. Text is not trimmed: a name of one space passes TextUtils.isEmpty and is sent
            // as is.
            if (TextUtils.isEmpty(this.usernameEdit.getText().toString())) {
                showToast(getContext().getString(R.string.login_err_uid));
            } else if (TextUtils.isEmpty(this.passwordEdit.getText().toString())) {
                showToast(getContext().getString(R.string.login_err_pwd));
            } else {
                LoginB login = new LoginB();
                login.userName = this.usernameEdit.getText().toString();
                login.password = this.passwordEdit.getText().toString();
                this.presenter.login(login);
            }
        } else if (id == R.id.txt_login_regist) {
            this.widgetView.toRegister();
        } else if (id == R.id.txt_login_forgotpassword) {
            this.widgetView.toFindPassword();
        } else if (id == R.id.btn_this_login) {
            showTitle();
            // handleBackPress reads this flag to undo this switch on the next back key.
            this.thirdLoginShown = true;
            this.datingLoginLayout.setVisibility(View.VISIBLE);
            this.thirdLoginLayout.setVisibility(View.GONE);
        } else if (id == R.id.login_button) {
            // Any current Facebook session is logged out first, then a read-permission login
            // starts; its result comes back through onActivityResult to the callback registered in
            // initView.
            LoginManager.getInstance().logOut();
            this.isQqLogin = false;
            LoginManager.getInstance().logInWithReadPermissions(this.widgetView.getActivity(), Arrays.asList("public_profile", "user_friends"));
        } else if (id == R.id.btn_qq_login) {
            this.isQqLogin = true;
            // This widget is passed as the IUiListener, so the QQ result arrives at onComplete,
            // onCancel or onError.
            QqLoginHelper.getInstance().login(this);
        } else if (id == R.id.btn_main_regist) {
            this.widgetView.toRegister();
        } else if (id == R.id.rel_main_regist) {
            this.widgetView.toRegister();
        }
    }

    private void clearErrors() {
    }

    @Override
    public Presenter getPresenter() {
        // Created lazily and then reused, so every caller gets the one presenter bound to this
        // widget.
        if (this.presenter == null) {
            this.presenter = new LoginPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    handleBackPress();
                    break;
            }
        }
        return true;
    }

    @Override
    public void setAccount(UserDetailP user) {
        // A null user is skipped. Example: after a QQ login "third_auth" holds "qq" and the field
        // stays empty; after a password login it holds "" and login_name is filled in.
        clearErrors();
        // Prefill the user name only when the stored login was not a third-party one
        if (user != null && PreferenceStore.getInstance().getString("third_auth") != null && PreferenceStore.getInstance().getString("third_auth").equals("")) {
            this.usernameEdit.setText(user.login_name);
        }
    }

    /**
     * This and the following view callbacks, down to sendIntent, pass straight through to the
     * hosting LoginView.
     */
    @Override
    public void netUnable() {
        this.widgetView.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        this.widgetView.netUnablePrompt();
    }

    @Override
    public void startRequestData() {
        this.widgetView.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        this.widgetView.requestDataFinish();
    }

    @Override
    public void requestDataFail(String message) {
        this.widgetView.requestDataFail(message);
    }

    @Override
    public void loginFail(String message) {
        this.widgetView.loginFail(message);
    }

    @Override
    public void showToast(String text) {
        this.widgetView.showToast(text);
    }

    @Override
    public void toRegister() {
        this.widgetView.toRegister();
    }

    @Override
    public void toFindPassword() {
        this.widgetView.toFindPassword();
    }

    @Override
    public StartProcess getStartProcess() {
        return this.widgetView.getStartProcess();
    }

    @Override
    public Activity getActivity() {
        return this.widgetView.getActivity();
    }

    @Override
    public void sendIntent() {
        this.widgetView.sendIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing follows whichever login button was tapped last.
        if (this.isQqLogin) {
            // This widget is passed again as the listener, so a completed QQ login reaches
            // onComplete.
            QqLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data, this);
        } else {
            this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tracker is only created in initView, hence the null check.
        if (this.accessTokenTracker != null) {
            this.accessTokenTracker.stopTracking();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        // The response is taken to be a JSONObject; the helper stores the openid and token before
        // the auth bean is built.
        JSONObject json = (JSONObject) response;
        QqLoginHelper.getInstance().initOpenidAndToken(json);
        try {
            ThirdAuthB thirdAuthB = new ThirdAuthB();
            thirdAuthB.third_name = "qq";
            // The consumer key comes from the app's qq_app_id resource, not from the response.
            thirdAuthB.oauth_consumer_key = getResources().getString(R.string.qq_app_id);
            thirdAuthB.access_token = json.getString("access_token");
            thirdAuthB.openid = json.getString("openid");
            this.presenter.loginWithThirdAuth(thirdAuthB);
        } catch (JSONException e) {
            // A missing "access_token" or "openid" ends here: no login is attempted and only the
            // stack trace is printed.
            e.printStackTrace();
        }
        // The QQ helper logs out after both the success path and the JSONException path.
        QqLoginHelper.getInstance().logout();
    }

    @Override
    public void onError(UiError error) {
    }

    /**
     * A first back press while the password form shows returns to the third-party panel and hides
     * the title; a second back press, or one with the panel already shown, calls the host's
     * sendIntent.
     */
    public void handleBackPress() {
        if (this.thirdLoginShown) {
            hideTitle();
            this.thirdLoginShown = false;
            this.datingLoginLayout.setVisibility(View.GONE);
            this.thirdLoginLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.widgetView.sendIntent();
    }

    @Override
    public void showTitle() {
        this.widgetView.showTitle();
    }

    @Override
    public void hideTitle() {
        this.widgetView.hideTitle();
    }
}
