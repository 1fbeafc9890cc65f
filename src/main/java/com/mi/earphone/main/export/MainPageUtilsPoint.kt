/*
 * Hilt entry point through which code without injection obtains the MainPageUtils binding.
 */
package com.mi.earphone.main.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MainPageUtilsPoint {
    fun getMainPageUtils(): MainPageUtils
}
