/*
 * Data holder that pairs a result code with a list of authorization scopes.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.model

data class OauthScopeResult(
    val code: String,
    val scope: List<OauthScope>)
