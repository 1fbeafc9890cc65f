/*
 * Gives non-injected code IKeepAlive.getInstance(). It fetches the binding through the Hilt entry
 * point on the first call and reuses it afterwards.
 */
@file:JvmName("KeepAliveModuleKt")

package com.mi.earphone.keepalive.di

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

private val keepAliveLazy = lazy {
    EntryPointAccessors.fromApplication(getApplication(), KeepAliveEntryPoint::class.java)
        .keepAlive()
}

fun IKeepAlive.Companion.getInstance(): IKeepAlive {
    return keepAliveLazy.value
}
