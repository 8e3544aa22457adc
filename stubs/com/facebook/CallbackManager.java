// Stand-in for the Facebook SDK's callback manager (a sign-in service, not rebuilt here): hands activity results to the login manager.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					return LoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
				}
			};
		}
	}
}
