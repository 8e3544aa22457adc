/*
 * Greeting answer that adds a match flag and the match page's address to the shared error fields.
 */
package com.app.model.protocol;

/** A greet's answer; first: the greeted user had greeted first, and show_url is the page of the match. */
public class GreetP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public boolean first;
	public String show_url;
}
