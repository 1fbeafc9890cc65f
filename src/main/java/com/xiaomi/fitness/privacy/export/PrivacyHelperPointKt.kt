/*
 * Provides PrivacyHelper.getInstance() for non-injected callers, resolving the helper once through
 * the application's Hilt entry point on first access.
 */
package com.xiaomi.fitness.privacy.export

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

private val helper: PrivacyHelper by lazy {
    EntryPointAccessors.fromApplication(
        getApplication(), PrivacyHelperPoint::class.java
    ).privacyHelper
}

fun PrivacyHelper.Companion.getInstance(): PrivacyHelper = helper
