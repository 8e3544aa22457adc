package com.app.userwidget;

import com.app.activity.form.UserListParam;
import com.app.controller.DataCallback;
import com.app.model.form.FeedParam;
import com.app.ui.WidgetView;

/**
 * @todo 个人中心View
 * @details 定义一些跳转的界面
 */
public interface UserMainView extends WidgetView {
	/** 打开‘我喜欢的’页面 **/
	void toMyAttention();

	/**  打开‘谁看过我’页面 */
	void toLookedMe(UserListParam from);

	/**  打开‘谁喜欢我’页面 */
	void toLikeMe(UserListParam from);

	/**  打开‘我的动态’页面 */
	void tomyFeed(FeedParam from);

	/**  打开‘动态详情’页面 */
	void toMyFeedDetial(FeedParam from);

	/**  打开拍照 */
	void takePicture(DataCallback<String> callback);

	/** 进入分享页面 **/
	void toShare(String shareContent, String shareUrl);

	/** 显示提示语	 */
	void showToast(String msg);
}
