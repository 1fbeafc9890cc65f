/*
 * Calls oonAction with true and a null message, logging nothing.
 */
package com.xiaomi.ai.internal.config

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.appServiceEnabledCoroutine(oonAction: (Boolean, String?) -> Unit) {
    oonAction(
        true,
        null
    )
}
