/*
 * Holds a permission name built from a fixed prefix plus this app's package name.
 */
package com.jalbevel.main.activity;

public final class Manifest {
	 public static final class permission {  
	        public static final String activity = "getui.permission.GetuiService." + 
            "com.jalbevel.main.activity";  
	    }
}
