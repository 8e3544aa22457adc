// Stand-in for the Tencent QQ SDK's UI error (a sign-in service, not rebuilt here).
package com.tencent.tauth;

/**
 * Carries nothing here, unlike the QQ SDK's errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
