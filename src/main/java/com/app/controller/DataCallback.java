/*
 * A class rather than an interface, so callers override only dataCallback. The default ignores the
 * answer.
 */
package com.app.controller;

/** Receives a request's answer on the main thread; null when the server could not be reached. */
public class DataCallback<T> {
	public void dataCallback(T obj) {
	}
}
