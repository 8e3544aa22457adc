/*
 * Fields every response shares. Callers compare getError with ErrorNone and show error_reason when
 * they differ, as LookedPresenter does.
 */
package com.app.model.protocol;

import java.io.Serializable;

/** Common part of every server answer: error 0 means none. */
public class BaseProtocol implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int ErrorNone = 0;
	public int error;
	public String error_reason;

	public int getError() {
		return error;
	}

	public String getError_reason() {
		return error_reason;
	}
}
