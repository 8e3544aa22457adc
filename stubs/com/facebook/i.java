// Stand-in for the Facebook SDK's exception (not served by any registry).
package com.facebook;

public class i extends RuntimeException {
	public i(String message) {
		super(message);
	}
}
