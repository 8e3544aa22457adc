// Stand-in for the Facebook SDK's access-token tracker (not served by any registry): the stand-in reports no token change to it.
package com.facebook;

public abstract class d {
	protected abstract void a(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void b() {
	}
}
