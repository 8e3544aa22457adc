/*
 * Stores the signed-in account's chat users as one JSON list in PreferenceStore under a key per
 * user, so every call reads, changes and writes back the whole list. addChat and markRead both end
 * in save. save sorts the list newest first, writes it, and tells each registered view that
 * implements UserInfoCallback which user changed. Views are held weakly, so a screen that goes
 * away drops out without unregistering.
 */
package com.app.model;

import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.UserDetailP;
import com.app.msg.UserInfoCallback;
import com.app.ui.WidgetView;
import com.app.util.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the signed-in account's chat users on the device, each with the last message and the
 * unread count, and tells the registered screens that hear of chat users of each change.
 */
public class ModelManager {
	private static ModelManager instance = null;
	private final Gson gson = new Gson();
	private final Set<WidgetView> views = Collections.newSetFromMap(new WeakHashMap<WidgetView, Boolean>());

	public static synchronized ModelManager getInstance() {
		if (instance == null) {
			instance = new ModelManager();
		}
		return instance;
	}

	public void register(WidgetView view) {
		views.add(view);
	}

	private String key() {
		UserDetailP user = AppModel.getInstance().getUser();
		// Appending the user's id keeps each account's list separate.
		return "chat_users_" + (user == null ? "" : user.id);
	}

	/** The chat users, the latest chat first. */
	public List<ChatUserB> getChatUsers() {
		String json = PreferenceStore.getInstance().getString(key());
		// When nothing is stored, a fresh empty list is returned, so callers can always add to the
		// result.
		return json == null ? new ArrayList<ChatUserB>()
				: gson.<List<ChatUserB>>fromJson(json, new TypeToken<List<ChatUserB>>() {
				}.getType());
	}

	/** Keeps a message under its sender; it counts as unread unless a screen accepted it. */
	public void addChat(MChatB chat) {
		List<ChatUserB> list = getChatUsers();
		ChatUserB user = find(list, chat.user_id);
		if (user == null) {
			user = new ChatUserB();
			user.id = chat.user_id;
			list.add(user);
		}
		user.nickname = chat.nickname;
		user.avatar_url = chat.avatar_url;
		// A message replaces the preview only if it is at least as new. For example, with
		// last_time 200, a message at 150 updates no text but still counts toward unread.
		if (chat.created_at >= user.last_time) {
			user.last_message = chat.content;
			user.last_time = chat.created_at;
		}
		if (!chat.accepted) {
			user.unread_count++;
		}
		save(list, user);
	}

	/** Marks a chat user's messages read; answers how many were unread. */
	public int markRead(String userId) {
		List<ChatUserB> list = getChatUsers();
		ChatUserB user = find(list, userId);
		// If there is nothing to clear, nothing is written and no view is told.
		if (user == null || user.unread_count == 0) {
			return 0;
		}
		int count = user.unread_count;
		user.unread_count = 0;
		save(list, user);
		return count;
	}

	public int getUnreadCount() {
		int count = 0;
		for (ChatUserB user : getChatUsers()) {
			count += user.unread_count;
		}
		return count;
	}

	private static ChatUserB find(List<ChatUserB> list, String id) {
		for (ChatUserB user : list) {
			if (user.id.equals(id)) {
				return user;
			}
		}
		return null;
	}

	private void save(List<ChatUserB> list, ChatUserB changed) {
		Collections.sort(list, new Comparator<ChatUserB>() {
			@Override
			public int compare(ChatUserB a, ChatUserB b) {
				// The arguments are swapped to sort in descending time. Long.compare avoids the
				// overflow that subtracting two long values could cause.
				return Long.compare(b.last_time, a.last_time);
			}
		});
		PreferenceStore.getInstance().putString(key(), gson.toJson(list));
		// Iterates over a copy, because the weak set may change while the listeners run.
		for (WidgetView view : new ArrayList<WidgetView>(views)) {
			if (view instanceof UserInfoCallback) {
				((UserInfoCallback) view).user(changed);
			}
		}
	}
}
