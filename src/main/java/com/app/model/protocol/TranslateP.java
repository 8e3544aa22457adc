/*
 * Translation answer: the translated text plus the shared error fields.
 */
package com.app.model.protocol;

/** The answer to a translation request. */
public class TranslateP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public String translation;
}
