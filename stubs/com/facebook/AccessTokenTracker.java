// Stand-in for the Facebook SDK's access-token tracker (a sign-in service, not rebuilt here): the stand-in reports no token change to it.
package com.facebook;

public abstract class AccessTokenTracker {
	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
	}
}
