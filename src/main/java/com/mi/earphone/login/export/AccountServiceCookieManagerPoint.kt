/*
 * Hilt entry point that lets code without injection pull AccountServiceCookieManager from the
 * application component.
 */
package com.mi.earphone.login.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountServiceCookieManagerPoint {
    val accountServiceCookieManager: AccountServiceCookieManager
}
