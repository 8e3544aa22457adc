/*
 * Empty Serializable base, so any subclass form can travel as an Intent extra.
 */
package com.app.model.form;

import java.io.Serializable;

/** A screen's parameters; travels to the next activity as an Intent extra. */
public class BaseForm implements Serializable {
	private static final long serialVersionUID = 1L;
}
