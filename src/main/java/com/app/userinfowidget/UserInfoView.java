/*
 * Declares what the profile editor needs from its host: the feed form, navigation to the interest
 * editor, the regions screen and the single-text editor, plus a toast and closing the screen.
 */
package com.app.userinfowidget;

import com.app.model.form.FeedParam;
import com.app.model.protocol.UserEditeBackB;
import com.app.ui.WidgetView;

/** The profile editor's host: its form and the screens the profile opens. */
public interface UserInfoView extends WidgetView {
	FeedParam getForm();

	/** ids: industry, characters, constellation, foods, sports, musics, opposites, custom tags; names the same without tags. */
	void toNewinterest(UserEditeBackB userInfo, String[] ids, String[] names);

	void toSetRegions(String oftenRegions, int mark);

	/** mark 0 monologue, 1 region, 2 nickname. */
	void toMobologueOrRegionsOrNickName(String value, int mark);

	void showToast(String msg);

	void finish();
}
