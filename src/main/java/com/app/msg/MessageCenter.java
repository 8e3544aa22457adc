/*
 * Lazily created single hub that passes each incoming chat message to every registered
 * ChatCallback, in the order they registered.
 */
package com.app.msg;

import com.app.activity.callback.ChatCallback;
import com.app.model.dao.bean.MChatB;

import java.util.ArrayList;
import java.util.List;

/** Hands each new message to every registered screen. */
public class MessageCenter {
	private static MessageCenter instance = null;
	/**
	 * Registering the same callback twice makes it get each message twice, and unregister removes
	 * only one copy.
	 */
	private final List<ChatCallback> callbacks = new ArrayList<ChatCallback>();

	public static synchronized MessageCenter getInstance() {
		if (instance == null) {
			instance = new MessageCenter();
		}
		return instance;
	}

	public void register(ChatCallback callback) {
		callbacks.add(callback);
	}

	public void unregister(ChatCallback callback) {
		callbacks.remove(callback);
	}

	/**
	 * Runs the callbacks one after another on the caller's thread.
	 */
	public void dispatch(MChatB chat) {
		for (ChatCallback callback : callbacks) {
			callback.chat(chat);
		}
	}
}
