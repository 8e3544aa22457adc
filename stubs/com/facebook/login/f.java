// Stand-in for the Facebook SDK's login result (not served by any registry): the token signed in with.
package com.facebook.login;

import com.facebook.AccessToken;

public class f {
	private final AccessToken accessToken;

	public f(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public AccessToken a() {
		return accessToken;
	}
}
