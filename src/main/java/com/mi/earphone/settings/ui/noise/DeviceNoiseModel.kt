/*
 * Constants for the noise screen; NoiseReductionVM matches function ids against both pools.
 */
package com.mi.earphone.settings.ui.noise

const val NOISE_GROUP: Int = 0x01

const val NOISE_AUTO_HAS = 0x01

val NOISE_REDUCTION_POOL = arrayOf(1002, 1003, 1006, 1007)

val NOISE_TRANSPARENT_POOL = arrayOf(1004, 1005)
