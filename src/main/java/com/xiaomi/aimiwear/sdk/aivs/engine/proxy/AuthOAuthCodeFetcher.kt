/*
 * Suspending callable that takes a coroutine scope and yields a string code.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import kotlinx.coroutines.CoroutineScope

class AuthOAuthCodeFetcher {
    suspend operator fun invoke(scope: CoroutineScope): String {
        return ""
    }
}
