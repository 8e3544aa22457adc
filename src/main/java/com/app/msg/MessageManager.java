/*
 * Lazily created single instance that asks the request manager for new messages once per start()
 * call, sending each through MessageCenter and then storing it with ModelManager.
 */
package com.app.msg;

import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.ModelManager;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.ChatListP;

/**
 * Fetches the signed-in user's new messages; each goes to the registered screens, then is kept on
 * the device under its sender (unread unless a screen accepted it).
 */
public class MessageManager {
	private static MessageManager instance = null;

	public static synchronized MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	public void start() {
		AccountManager.getRequestManager().getNewMessages(new DataCallback<ChatListP>() {
			@Override
			public void dataCallback(ChatListP result) {
				// A null answer, a server error or a missing list drops the batch, with nothing
				// dispatched or stored.
				if (result == null || result.getError() != ChatListP.ErrorNone || result.list == null) {
					return;
				}
				// Dispatch comes before addChat, so screens see a message before it is stored.
				for (MChatB chat : result.list) {
					MessageCenter.getInstance().dispatch(chat);
					ModelManager.getInstance().addChat(chat);
				}
			}
		});
	}
}
