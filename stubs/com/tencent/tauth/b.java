// Stand-in for the Tencent QQ SDK's UI listener (not served by any registry): complete, error, cancel.
package com.tencent.tauth;

public interface b {
	void a(Object response);

	void a(d error);

	void d();
}
