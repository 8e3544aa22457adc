// Stand-in for the Facebook SDK's result callback (not served by any registry): success, cancel, error.
package com.facebook;

public interface g<T> {
	void a(T result);

	void a();

	void a(i error);
}
