// Stand-in for a Facebook SDK helper type (not served by any registry): only a field's type, never used.
package com.facebook;

public class w {
}
