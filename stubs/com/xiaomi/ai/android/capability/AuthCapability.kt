// Stand-in for the speech SDK's auth capability: the app hands the Engine its OAuth code and access token here.
package com.xiaomi.ai.android.capability

abstract class AuthCapability : Capability() {
    abstract fun onGetOAuthCode(): String

    abstract fun onGetToken(authType: Int, needRefresh: Boolean): String
}
