/*
 * Checks the tab host that follows login: which screen each of the four tabs opens, switching tabs
 * through a local broadcast, and the double back press to exit. setUp starts the API server and
 * opens MainActivity with the intent from logging in as anna.
 */
package com.jalbevel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.app.controller.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	@Before
	public void setUp() {
		TestApp.startServer();
		main = TestApp.start(MainActivity.class, TestApp.login("anna", "anna123"));
	}

	@Test
	public void fourTabsOpenTheirScreens() {
		TabHost tabs = main.getTabHost();
		Class<?>[] screens = {UsersFeedsActivity.class, YuanFenActivity.class, MessageActivity.class, UserMainActivity.class};
		// Tags "0" to "3" match the order of the screens array.
		for (int i = 0; i < 4; i++) {
			Intent intent = shadowOf(shadowOf(tabs).getSpecByTag("" + i)).getContentAsIntent();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
		}
	}

	@Test
	public void tabBroadcastSwitchesTheTab() {
		// The broadcast action comes from AccountManager and carries the tab to show in tabIndex;
		// the switch happens asynchronously, hence the wait.
		LocalBroadcastManager.getInstance(main).sendBroadcast(
				new Intent(AccountManager.getInstance().getTabAction()).putExtra("tabIndex", 2));
		TestApp.waitFor(() -> main.getTabHost().getCurrentTab() == 2);
	}

	@Test
	public void backOnceToastsTwiceExits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back only toasts app_exit, and the second one finishes the activity.
		main.dispatchKeyEvent(back);
		assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
