package com.app.userwidget;

import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.UserDetailP;

/** 
 * @todo 个人中心View
 * @details 定义界面
 */
public interface UserMainDataView extends UserMainView {
	/**
	 * 显示用户信息
	 * @param currUser　用户 
	 */
	void showUserDetail(UserDetailP currUser);

	/**
	 * 显示提示错误信息
	 * @param msg
	 */
	void showErrorMessage(String msg);

	/**
	 * 显示信息
	 * @param msg
	 */
	void showInfoMessage(String msg);

	/**
	 * 更新头像
	 * @param obj
	 */
	void updateAvatar(AvatarUploadResultP obj);
}
