// Stand-in for the Tencent QQ SDK's UI listener (a sign-in service, not rebuilt here): complete, error, cancel.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
