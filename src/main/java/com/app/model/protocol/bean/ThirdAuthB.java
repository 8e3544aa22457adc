/*
 * Plain public fields with no logic; unset ones stay null, as nothing here gives them defaults.
 */
package com.app.model.protocol.bean;

/** A sign-in service's result sent to the server for a third-party login. */
public class ThirdAuthB {
	public String third_name;
	public String access_token;
	public String app_id;
	public String id;
	public String name;
	public String email;
	public String oauth_consumer_key;
	public String openid;
}
