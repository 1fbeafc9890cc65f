/*
 * Provides one shared CheckerUserSettingManager from Hilt's application component, fetched through
 * its entry point on first access.
 */
package com.mi.earphone.login.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

/**
 * lazy resolves the instance once, and the JvmName fixes the getter name seen from Java.
 */
@get:JvmName("checkerUserSettingManagerInstance")
val CheckerUserSettingManager.Companion.instance: CheckerUserSettingManager by lazy {
    EntryPointAccessors.fromApplication(
        application,
        CheckerUserProfileManagerPoint::class.java
    ).checkerUserProfileManager
}

fun CheckerUserSettingManager.Companion.getInstance(): CheckerUserSettingManager = instance
