/*
 * Holds the signed-in user's notification list and how many of its items have been shown. load
 * replaces the list from the server. showNotify marks every item read and shows them all in a
 * dropdown popup. isNotifyRead compares the two counts so the app knows whether anything new has
 * arrived since the last popup.
 */
package com.app.controller;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.util.ScreenUtils;
import com.jalbevel.main.activity.R;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's notifications: loaded from the server, read once shown. */
public class NotifyManager {
	/**
	 * Starts empty, so before load answers there is nothing to show and nothing unread.
	 */
	private List<NotifiesItemB> notifies = new ArrayList<NotifiesItemB>();
	/**
	 * The number of items already shown. For example, 3 shown and a reload returning 5 leaves 2
	 * unread.
	 */
	private int readCount = 0;

	/** Loads the notifications; after (if any) hears the answer. */
	public void load(final DataCallback<NotifiesP> after) {
		AccountManager.getRequestManager().getNotifies(new DataCallback<NotifiesP>() {
			@Override
			public void dataCallback(NotifiesP obj) {
				// A failed or error answer keeps the previous list. after still hears the answer,
				// null included.
				if (obj != null && obj.getError() == NotifiesP.ErrorNone && obj.notifies != null) {
					notifies = obj.notifies;
				}
				if (after != null) {
					after.dataCallback(obj);
				}
			}
		});
	}

	public boolean isNotifyRead() {
		// The comparison is <= rather than ==, so a reload that returns fewer items than were
		// shown still counts as read.
		return notifies.size() <= readCount;
	}

	/** Shows the notifications in a popup below the anchor; false when there are none. */
	public boolean showNotify(View anchor) {
		if (notifies.isEmpty()) {
			return false;
		}
		// Every current item is marked read before the popup is built.
		readCount = notifies.size();
		Context context = anchor.getContext();
		View content = LayoutInflater.from(context).inflate(R.layout.show_notify_popwindow, null);
		((ListView) content.findViewById(R.id.lv_notifys)).setAdapter(new ArrayAdapter<NotifiesItemB>(context, 0, notifies) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The list hands back reused rows; only a missing row is inflated.
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.notify_list_item, parent, false);
				}
				NotifiesItemB item = getItem(position);
				((TextView) convertView.findViewById(R.id.txt_notify_name)).setText(item.nickname);
				((TextView) convertView.findViewById(R.id.txt_notify_content)).setText(item.content);
				((TextView) convertView.findViewById(R.id.txt_notify_time)).setText(ScreenUtils.formatTime(item.created_at));
				return convertView;
			}
		});
		// Focusable (last argument), with a transparent background and outside touches enabled, so
		// touching outside the popup dismisses it.
		PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
		return true;
	}
}
