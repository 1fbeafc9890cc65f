/*
 * Hilt entry point that lets code without injection obtain LoginExport from the application
 * component.
 */
package com.mi.earphone.login.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginExportPoint {

    val loginExport: LoginExport
}
