/*
 * Server answer carrying a resolved place name, with its error state taken from BaseProtocol.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** The answer to a position look-up: the place's name. */
public class MyPositionB extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public String location;
}
