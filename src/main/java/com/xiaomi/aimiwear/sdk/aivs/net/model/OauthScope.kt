/*
 * Plain data holder for one authorization scope: its identifier, display name and description.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.model

data class OauthScope(val id: String, val name: String, val description: String)
