/*
 * Holds the steps every test shares. startServer resets app state and puts a new ApiServer behind
 * the app before each test. waitFor and settle pump the Robolectric main looper while requests are
 * answered on other threads. login drives the real login screen, and touch and pull send finger
 * gestures through the window. The server lives in one static field, so startServer has to run
 * first in each test's setup.
 */
package com.jalbevel.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared test steps: the stand-in server, waiting for answers, the app's own login. */
public class TestApp {
	/**
	 * Server of the running test, kept so that the next startServer can stop it.
	 */
	private static ApiServer server;

	/** A fresh server (data file state) for each test, and the app pointed at it. */
	public static ApiServer startServer() {
		// The last test's requests and image loads end, and their answers are dropped with its screens.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().stop();
		}
		// Request threads, and image loader threads not named "uil-pool-d-", are each joined for
		// at most 20 seconds, so none of them outlives its test and posts into the next one.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			String name = thread.getName();
			if ("request".equals(name) || name.startsWith("uil-pool-") && !name.startsWith("uil-pool-d-")) {
				try {
					thread.join(20000);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
		// Drops callbacks still queued on the main looper, such as answers those threads had
		// already posted.
		shadowOf(Looper.getMainLooper().getQueue()).reset();
		if (server != null) {
			server.stop();
		}
		try {
			server = ApiServer.start(0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// The app takes its base URL from this property, so it follows whatever address the new
		// server reports.
		System.setProperty("api_base_url", server.getBaseUrl());
		return server;
	}

	/** Runs the main looper until the condition holds (requests answer from another thread). */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is 15 seconds. The condition is tested after each idle, so answers already
		// posted are handled before it is checked.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until no request is on its way and every answer has been delivered. */
	public static void settle() {
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "request".equals(t.getName())));
		// One more idle delivers an answer that was posted just before its request thread ended.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the login screen and logs in with the password form; returns the intent it opened. */
	public static Intent login(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Switches the screen to the password form before the fields are filled.
		login.findViewById(com.base.res.R.id.btn_this_login).performClick();
		((EditText) login.findViewById(com.base.res.R.id.edtTxt_username)).setText(user);
		((EditText) login.findViewById(com.base.res.R.id.edtTxt_password)).setText(password);
		login.findViewById(com.base.res.R.id.btn_login).performClick();
		// A one-element array lets the lambda hand the started intent back out.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		return next[0];
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	/** A finger through the window: down on the view's middle (scrolled into sight), moves of dy / 30 in 30 steps, up. */
	public static void touch(Activity activity, View view, float dy) {
		// Scrolls the view into sight and idles 100 ms so the scroll has finished before the
		// window position is read.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// With dy 0 no moves are sent, which gives a plain tap. With dy 360, move i lands at y +
		// 12 * i and reaches y + 360 at i = 30, 600 ms after down.
		for (int i = 1; dy != 0 && i <= 30; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 30, 0));
		}
		// Up comes at 640 ms, after the last move at 600 ms.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger drag of 30 moves of 12 px on a row of the list: down from its start, or up from its end. */
	public static void pull(Activity activity, ListView list, boolean down) {
		list.setSelection(down ? 0 : list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// An empty list has no rows, so the gesture goes on the list itself.
		View row = list.getChildCount() > 0 ? list.getChildAt(down ? 0 : list.getChildCount() - 1) : list;
		// 360 px is 30 moves of 12 px each.
		touch(activity, row, down ? 360 : -360);
	}
}
