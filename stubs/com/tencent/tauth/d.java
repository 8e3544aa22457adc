// Stand-in for the Tencent QQ SDK's UI error (not served by any registry).
package com.tencent.tauth;

public class d {
	public final int errorCode;
	public final String errorMessage;
	public final String errorDetail;

	public d(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
