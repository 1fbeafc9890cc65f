/*
 * Request body holding the security code that is sent for checking.
 */
package com.mi.earphone.mine.security

data class SecurityRequestParams(val scode: String)
