/*
 * Hilt entry point that lets code without injection pull the CheckerUserSettingManager binding
 * from the application component.
 */
package com.mi.earphone.login.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CheckerUserProfileManagerPoint {
    val checkerUserProfileManager: CheckerUserSettingManager
}
