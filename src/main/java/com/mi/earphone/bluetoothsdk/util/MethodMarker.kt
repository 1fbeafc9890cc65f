/*
 * Marker annotation for functions, kept in compiled classes but hidden from reflection.
 */
package com.mi.earphone.bluetoothsdk.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
