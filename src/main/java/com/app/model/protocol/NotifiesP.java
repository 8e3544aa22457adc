/*
 * Response wrapper that adds the notification list to the shared error fields.
 */
package com.app.model.protocol;

import java.util.List;

import com.app.model.protocol.bean.NotifiesItemB;

/** The signed-in user's notifications, newest first. */
public class NotifiesP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public List<NotifiesItemB> notifies;
}
