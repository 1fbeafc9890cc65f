/*
 * Hilt entry point that lets code not built by Hilt fetch the ISuperAivs bound in SuperAivsModule.
 */
package com.mi.earphone.superaivs.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface SuperAivsInterface {
    val superAivs: ISuperAivs
}
