// Stand-in for the Facebook SDK's initialiser (a sign-in service, not rebuilt here): the stand-in needs no set-up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	/**
	 * Empty here; the Facebook SDK reads its app id and settings in this call.
	 */
	public static void sdkInitialize(Context context) {
	}
}
