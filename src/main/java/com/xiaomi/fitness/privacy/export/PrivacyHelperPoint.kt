/*
 * Hilt entry point that exposes the bound PrivacyHelper to code that cannot receive injection.
 */
package com.xiaomi.fitness.privacy.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PrivacyHelperPoint {
    val privacyHelper: PrivacyHelper
}
