/*
 * Implemented by screens that want each incoming chat message pushed to them as it arrives,
 * alongside the usual WidgetView callbacks.
 */
package com.app.activity.callback;

import com.app.model.dao.bean.MChatB;
import com.app.ui.WidgetView;

/** A screen that hears each new chat message. */
public interface ChatCallback extends WidgetView {
	void chat(MChatB push);
}
