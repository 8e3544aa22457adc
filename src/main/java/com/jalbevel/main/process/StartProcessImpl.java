/*
 * Runs after a login. It starts MainActivity from whichever activity AccountManager reports on
 * top, then finishes that activity so back does not return to it. With no top activity it does
 * nothing.
 */
package com.jalbevel.main.process;

import android.app.Activity;
import android.content.Intent;

import com.app.controller.AccountManager;
import com.app.model.StartProcess;
import com.jalbevel.main.activity.MainActivity;

/** After a login: opens the main screen and closes the one on top. */
public class StartProcessImpl implements StartProcess {
	@Override
	public void start() {
		Activity top = AccountManager.getInstance().getTopActivity();
		if (top != null) {
			top.startActivity(new Intent(top, MainActivity.class));
			top.finish();
		}
	}
}
