/*
 * Drives LoginActivity through its password form, Facebook and QQ sign-in, back handling and the
 * register and forgot-password links. setUp starts the local API server and a fresh LoginActivity,
 * and each test clicks views and then watches toasts, progress dialogs, started activities and
 * saved preferences. A successful login shows up as a started MainActivity, a saved sid and a
 * third_auth value that names the sign-in route. The Facebook and QQ tests hand results to
 * onActivityResult directly, standing in for the result the sign-in screen would send back.
 */
package com.jalbevel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.app.controller.AccountManager;
import com.app.util.PreferenceStore;
import com.base.res.R;
import com.facebook.login.LoginManager;
import com.tencent.tauth.Tencent;

import apiserver.ApiServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * Replaced in the QQ test by an activity from a controller, so that it can be paused and
	 * resumed.
	 */
	private LoginActivity login;
	private ApiServer server;

	@Before
	public void setUp() {
		server = TestApp.startServer();
		// setup() runs the activity through create, start and resume, so its views are ready to
		// click.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * The form is hidden at first: btn_this_login shows it before the fields can be filled and
	 * sent.
	 */
	private void fillForm(String user, String password) {
		login.findViewById(R.id.btn_this_login).performClick();
		((EditText) login.findViewById(R.id.edtTxt_username)).setText(user);
		((EditText) login.findViewById(R.id.edtTxt_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void emptyFieldsToastAndSendNothing() {
		// An empty user name toasts login_err_uid; then an empty password toasts login_err_pwd.
		fillForm("", "x");
		assertEquals(login.getString(R.string.login_err_uid), ShadowToast.getTextOfLatestToast());
		fillForm("anna", "");
		assertEquals(login.getString(R.string.login_err_pwd), ShadowToast.getTextOfLatestToast());
		// No progress dialog was ever created, which shows neither attempt reached the network.
		assertNull(ShadowProgressDialog.getLatestDialog());
	}

	@Test
	public void wrongPasswordShowsTheServersReason() {
		// The toast text is the server's own message, and no next screen is started.
		fillForm("anna", "nope");
		TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		// The password is right but the profile does not load: the login screen stays.
		server.on("user/detail", true, c -> ApiServer.fail("Profile unavailable"));
		fillForm("anna", "anna123");
		TestApp.waitFor(() -> "Profile unavailable".equals(ShadowToast.getTextOfLatestToast()));
		// Lets pending work finish, so that a late start of MainActivity would be caught by the
		// asserts below.
		TestApp.settle();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void passwordLoginSavesTheAccountAndOpensMain() {
		fillForm("anna", "anna123");
		// The dialog is showing right after the click, before the request has returned.
		assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
		// A one-slot array lets the lambda keep the intent it polled, since each
		// getNextStartedActivity call consumes one.
		Intent[] next = new Intent[1];
		TestApp.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertNotNull(PreferenceStore.getInstance().getString("sid"));
		// A password login stores an empty third_auth, while the Facebook and QQ tests expect
		// their own names here.
		assertEquals("", PreferenceStore.getInstance().getString("third_auth"));
		assertEquals("anna", AccountManager.getRequestManager().getCurrentUser().login_name);
		// Reopened, the login screen offers the saved name.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("anna", ((EditText) again.findViewById(R.id.edtTxt_username)).getText().toString());
	}

	@Test
	public void facebookSignInLogsInWithTheResult() {
		// A failed password try before it lends the account no user name.
		fillForm("anna", "nope");
		TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		login.findViewById(R.id.login_button).performClick();
		// The click hands this activity and the two permissions listed below to LoginManager.
		assertSame(login, LoginManager.getInstance().getLoginActivity());
		assertEquals(Arrays.asList("public_profile", "user_friends"), LoginManager.getInstance().getLoginPermissions());
		// The token, app id and user id extras stand in for what Facebook returns; a RESULT_OK
		// with them sends the third-party login.
		login.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK,
				new Intent().putExtra("token", "fb-token").putExtra("app_id", "fb-app").putExtra("user_id", "fb-7"));
		Intent[] next = new Intent[1];
		TestApp.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertEquals("facebook", PreferenceStore.getInstance().getString("third_auth"));
		// The current user has an empty login_name even though "anna" was typed earlier.
		assertEquals("", AccountManager.getRequestManager().getCurrentUser().login_name);
		// After a third-party login the user name is not prefilled.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", ((EditText) again.findViewById(R.id.edtTxt_username)).getText().toString());
	}

	@Test
	public void facebookCancelOrErrorSendsNothing() {
		login.findViewById(R.id.login_button).performClick();
		// Neither a cancel nor a RESULT_OK carrying an error extra starts a request: no toast and
		// no progress dialog.
		login.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		login.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowProgressDialog.getLatestDialog());
	}

	@Test
	public void qqSignInLogsInWithAResultDeliveredWhilePausedAndAJsonWithoutTokenSendsNothing() {
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
		login = controller.get();
		login.findViewById(R.id.btn_qq_login).performClick();
		// The click hands this activity to the Tencent instance for the app's qq_app_id.
		assertSame(login, Tencent.createInstance(login.getString(R.string.qq_app_id), login).getLoginActivity());
		// As on a device: the login screen pauses, the result arrives, then it resumes.
		controller.pause();
		// An openid without an access_token is ignored, so no progress dialog appears on resume.
		login.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, new Intent().putExtra("openid", "QQ-9"));
		controller.resume();
		assertNull(ShadowProgressDialog.getLatestDialog());
		controller.pause();
		// With both access_token and openid the login goes through, MainActivity starts and
		// third_auth is saved as qq.
		login.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
				new Intent().putExtra("access_token", "qq-a1").putExtra("openid", "QQ-9"));
		controller.resume();
		Intent[] next = new Intent[1];
		TestApp.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertNotNull(PreferenceStore.getInstance().getString("sid"));
		assertEquals("qq", PreferenceStore.getInstance().getString("third_auth"));
	}

	@Test
	public void backHidesTheFormThenLeaves() {
		View title = login.findViewById(com.jalbevel.main.activity.R.id.title_include_login);
		// Opening the form makes the title bar visible.
		login.findViewById(R.id.btn_this_login).performClick();
		assertEquals(View.VISIBLE, title.getVisibility());
		// The top-left button in the title bar is the form's own back: it hides the title and the
		// form, shows the third-party buttons, and leaves the screen open.
		login.findViewById(com.app.resources.AppResources.IdRes.btn_top_left).performClick();
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.lin_dating_login).getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.rel_third_login).getVisibility());
		assertFalse(login.isFinishing());
		// A back key with the form already hidden finishes the activity and starts the home
		// screen.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(login.isFinishing());
		assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void linksOpenRegisterAndForgotPassword() {
		// Three different views all open RegisterActivity; each getNextStartedActivity call
		// consumes one intent, so they are checked in click order.
		login.findViewById(R.id.txt_login_regist).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		login.findViewById(R.id.btn_main_regist).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		login.findViewById(R.id.rel_main_regist).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		login.findViewById(R.id.txt_login_forgotpassword).performClick();
		assertEquals(ForgotPassWordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
