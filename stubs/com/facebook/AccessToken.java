// Stand-in for the Facebook SDK's access token (a sign-in service, not rebuilt here): the signed-in token, app id and user id, and the current one.
package com.facebook;

public final class AccessToken {
	private static AccessToken current;
	private final String token;
	private final String applicationId;
	private final String userId;

	public AccessToken(String token, String applicationId, String userId) {
		this.token = token;
		this.applicationId = applicationId;
		this.userId = userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/** Sets the current token (null signs out). */
	public static void setCurrentAccessToken(AccessToken token) {
		// Only kept here; the Facebook SDK also caches it and notifies trackers.
		current = token;
	}

	public String getToken() {
		return token;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getUserId() {
		return userId;
	}
}
