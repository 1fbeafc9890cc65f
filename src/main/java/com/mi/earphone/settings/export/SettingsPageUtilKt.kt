@file:JvmName("SettingsPageUtilKt")

package com.mi.earphone.settings.export

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

// Resolved lazily through the Hilt entry point
val SettingsPageUtil.Companion.instance: SettingsPageUtil by lazy {
    // Runs once on first access and is then cached, so the application must exist by that point.
    EntryPointAccessors.fromApplication(
        getApplication(),
        SettingsPageUtilPoint::class.java
    ).getPageUtil()
}

// The same instance, for callers that ask for it as a call.
@JvmName("pageUtil")
fun SettingsPageUtil.Companion.getInstance(): SettingsPageUtil = instance
