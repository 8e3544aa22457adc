/*
 * Server answer carrying pushed chat messages in the MChatB form that ModelManager stores.
 */
package com.app.model.protocol;

import com.app.model.dao.bean.MChatB;

import java.util.List;

/** The new messages the server holds for the signed-in user. */
public class ChatListP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public List<MChatB> list;
}
