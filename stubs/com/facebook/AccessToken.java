// Stand-in for the Facebook SDK's access token (not served by any registry): the signed-in token, app id and user id, and the current one.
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

	public static AccessToken a() {
		return current;
	}

	/** Sets the current token (null signs out). */
	public static void a(AccessToken token) {
		current = token;
	}

	public String b() {
		return token;
	}

	public String h() {
		return applicationId;
	}

	public String i() {
		return userId;
	}
}
