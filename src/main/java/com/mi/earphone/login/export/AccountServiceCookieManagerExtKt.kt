/*
 * Provides one shared AccountServiceCookieManager, taken from Hilt's application-level component
 * through its entry point on first access.
 */
package com.mi.earphone.login.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

/**
 * The JvmName gives Java callers a fixed getter name, and lazy runs the lookup once and then
 * caches it.
 */
@get:JvmName("accountServiceCookieManagerInstance")
val AccountServiceCookieManager.Companion.instance: AccountServiceCookieManager by lazy {
    EntryPointAccessors.fromApplication(application, AccountServiceCookieManagerPoint::class.java)
        .accountServiceCookieManager
}

fun AccountServiceCookieManager.Companion.getInstance(): AccountServiceCookieManager = instance
