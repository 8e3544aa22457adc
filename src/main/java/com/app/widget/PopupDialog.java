/*
 * A singleton that builds a fresh AlertDialog on each show, filling any empty title, message or
 * button text from string resources, and routes the two buttons to one shared listener.
 */
package com.app.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.app.controller.AccountManager;
import com.base.res.R;

/**
 * The app's one confirm dialog, shown over the top screen. show(kind, title, message, confirm,
 * cancel): kind 1, a greet notice, is the one kind shown; an empty text takes its default. The
 * listener set after show hears the buttons.
 */
public class PopupDialog {
	private static PopupDialog instance = null;
	private Listener listener = null;

	public interface Listener {
		void onCancel();

		void onItemClick(int status, View v);

		void onConfirm();
	}

	public static synchronized PopupDialog getInstance() {
		if (instance == null) {
			instance = new PopupDialog();
		}
		return instance;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void show(int kind, String title, String message, String confirm, String cancel) {
		Activity top = AccountManager.getInstance().getTopActivity();
		if (top == null) {
			return;
		}
		// When the top activity is embedded in a parent, the parent is used, so the dialog
		// attaches to the outer window.
		Activity activity = top.getParent() != null ? top.getParent() : top;
		// Clearing here drops any listener from an earlier dialog, so that dialog's buttons then
		// do nothing; with no top activity, show returns before this and nothing changes.
		listener = null;
		new AlertDialog.Builder(activity)
				.setTitle(text(activity, title, R.string.popup_greet_title))
				.setMessage(text(activity, message, R.string.popup_greet_message))
				.setPositiveButton(text(activity, confirm, R.string.app_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With no listener set, a button just closes the dialog.
						if (listener != null) {
							listener.onConfirm();
						}
					}
				})
				.setNegativeButton(text(activity, cancel, R.string.app_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onCancel();
						}
					}
				}).show();
	}

	private static String text(Activity activity, String text, int defaultRes) {
		return TextUtils.isEmpty(text) ? activity.getString(defaultRes) : text;
	}
}
