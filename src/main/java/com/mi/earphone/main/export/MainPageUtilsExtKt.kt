/*
 * On first access, fetches the MainPageUtils binding through the Hilt entry point and caches it
 * lazily. getInstance returns that same object to Java-style callers.
 */
package com.mi.earphone.main.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

@get:JvmName("mainPageUtilsInstance")
val MainPageUtils.Companion.instance: MainPageUtils by lazy {
    EntryPointAccessors.fromApplication(application, MainPageUtilsPoint::class.java).getMainPageUtils()
}

fun MainPageUtils.Companion.getInstance(): MainPageUtils = instance
