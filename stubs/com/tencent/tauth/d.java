// Stand-in for the Tencent QQ SDK's UI error (not served by any registry).
package com.tencent.tauth;

public class d {
}
