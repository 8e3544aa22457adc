/*
 * Adds screen-level callbacks: search options, greet popup, empty results and the notification
 * dot.
 */
package com.app.yuanfen;

import com.app.model.protocol.SearchOptionB;

public interface YuanfenView extends YuanfenBaseView{
	
	public void setSearchOptions(SearchOptionB searchOption);
	
	public void showGreetNotify(final String showUrl);
	
	public void showNoData();
	
	public void updateNotifyTip();
	
	
}
