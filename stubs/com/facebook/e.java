// Stand-in for the Facebook SDK's callback manager (not served by any registry): hands activity results to the login manager.
package com.facebook;

import android.content.Intent;

public interface e {
	boolean a(int requestCode, int resultCode, Intent data);

	class a_2 {
		public static e a() {
			return new e() {
				@Override
				public boolean a(int requestCode, int resultCode, Intent data) {
					return com.facebook.login.e.a().onActivityResult(this, requestCode, resultCode, data);
				}
			};
		}
	}
}
