/*
 * One-method hook, run when a login completes.
 */
package com.app.model;

/** What runs once a login has finished. */
public interface StartProcess {
	void start();
}
