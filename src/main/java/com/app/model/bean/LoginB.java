/*
 * Plain holder for the username and password of a login.
 */
package com.app.model.bean;

/** A password login's request. */
public class LoginB {
	public String userName;
	public String password;
}
