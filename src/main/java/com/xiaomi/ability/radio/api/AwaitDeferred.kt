package com.xiaomi.ability.radio.api

import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the given deferred completes and returns its value.
 */
internal suspend fun awaitDeferred(deferred: CompletableDeferred<Any?>): Any? {
    // Suspends until the deferred completes and rethrows if it completed exceptionally.
    return deferred.await()
}
