/*
 * Hilt entry point on the singleton component that hands the IOnetrack binding to code Hilt does
 * not inject.
 */
package com.mi.earphone.statistics.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface OneTrackPoint {
    val oneTrackInstance: IOnetrack
}
