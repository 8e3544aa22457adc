// Stand-in for a Facebook SDK helper type (a sign-in service, not rebuilt here): only a field's type, never used.
package com.facebook;

public class w {
}
