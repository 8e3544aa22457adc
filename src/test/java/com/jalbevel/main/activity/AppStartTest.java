/*
 * A Robolectric walk through the app's start, drawn with native graphics on a 360 by 640 dp
 * screen. start checks the login screen's layout, then opens MainActivity with the intent that
 * TestApp.login returns. Each of the four tabs is then started from the intent its TabHost spec
 * holds. show draws every screen into a PNG and prints the visible texts that collect gathers.
 * Apart from the login layout, the run leaves files and console output to inspect rather than
 * assertions.
 */
package com.jalbevel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in server and the app in Robolectric. It opens the login screen, logs in
 * with an account of the server's data file, follows each screen the app opens (and each tab's
 * intent), writes a PNG of each to target/screens/ and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest {

	@Test
	public void start() throws Exception {
		TestApp.startServer();
		LoginActivity login = TestApp.start(LoginActivity.class, null);
		show("login", login);
		// On the login screen the third-party block shows, while the dating login block and the
		// title bar are hidden.
		assertEquals(View.VISIBLE, login.findViewById(com.base.res.R.id.rel_third_login).getVisibility());
		assertEquals(View.GONE, login.findViewById(com.base.res.R.id.lin_dating_login).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.title_include_login).getVisibility());
		login.finish();
		Intent main = TestApp.login("anna", "anna123");
		// MainActivity is started with the intent that the login produced.
		MainActivity mainActivity = TestApp.start(MainActivity.class, main);
		show("main", mainActivity);
		TabHost tabs = mainActivity.getTabHost();
		for (String tag : new String[] {"0", "1", "2", "3"}) {
			// A tab's content is an intent, so its screen is started directly from that intent
			// instead of inside the TabHost.
			Intent tab = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
			Activity screen = TestApp.start(Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab);
			TestApp.settle();
			// The file name is the tag plus the class: tag 2 gives "tab2-" followed by the screen
			// class's simple name.
			show("tab" + tag + "-" + screen.getClass().getSimpleName(), screen);
		}
	}

	private static void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Width and height are clamped to at least 1, because createBitmap rejects a zero size,
		// which a view that was never laid out reports.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// try-with-resources closes the file even when compress throws.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
	}

	private static void collect(View view, List<String> texts) {
		// Invisible and gone views are skipped together with all their children, so only text that
		// can be seen is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out. The order follows a depth-first walk of the view tree.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
