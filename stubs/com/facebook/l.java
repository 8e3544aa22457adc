// Stand-in for the Facebook SDK's initialiser (not served by any registry): the stand-in needs no set-up.
package com.facebook;

import android.content.Context;

public final class l {
	public static void a(Context context) {
	}
}
