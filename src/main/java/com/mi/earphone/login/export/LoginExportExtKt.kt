/*
 * Provides one shared LoginExport by querying Hilt's application component once and caching the
 * result through lazy.
 */
package com.mi.earphone.login.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

@get:JvmName("loginExportInstance")
val LoginExport.Companion.instance: LoginExport by lazy {
    EntryPointAccessors.fromApplication(
        application,
        LoginExportPoint::class.java,
    ).loginExport
}

fun LoginExport.Companion.getInstance(): LoginExport = instance
