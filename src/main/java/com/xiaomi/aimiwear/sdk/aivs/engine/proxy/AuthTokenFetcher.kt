/*
 * Suspending callable that asks the proxy's account repository for an access token, forcing a
 * refresh when needRefresh is set, and yields an empty string when none comes back.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

class AuthTokenFetcher(
    private val impl: SpeechEngineProxyImpl,
    private val needRefresh: Boolean
) {
    suspend operator fun invoke(): String {
        return impl.oauthAccountRepository.getAccessTokenToken(impl.context, needRefresh) ?: ""
    }
}
