/*
 * Lazily created single helper that shows short toasts, either as the platform's plain text toast
 * or in a custom layout whose text view gets the message.
 */
package com.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** Shows the app's toasts, plain or in a given layout. */
public class ToastManager {
	private static ToastManager instance = null;

	public static synchronized ToastManager getInstance() {
		if (instance == null) {
			instance = new ToastManager();
		}
		return instance;
	}

	public void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void show(Context context, int strRes) {
		// Resolves the string through the given context before showing it.
		show(context, context.getString(strRes));
	}

	public void show(Context context, String msg, int layoutRes, int textViewId) {
		// Inflated without a parent, since the toast gives the view its own window; textViewId
		// must name a TextView in that layout for the cast to work.
		View view = LayoutInflater.from(context).inflate(layoutRes, null);
		((TextView) view.findViewById(textViewId)).setText(msg);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
