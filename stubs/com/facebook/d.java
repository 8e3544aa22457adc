// Stand-in for the Facebook SDK's access-token tracker (not served by any registry): tracks from construction until b().
package com.facebook;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class d {
	private static final List<d> TRACKING = new CopyOnWriteArrayList<>();

	public d() {
		TRACKING.add(this);
	}

	protected abstract void a(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void b() {
		TRACKING.remove(this);
	}

	static void changed(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		for (d tracker : TRACKING) {
			tracker.a(oldAccessToken, currentAccessToken);
		}
	}
}
