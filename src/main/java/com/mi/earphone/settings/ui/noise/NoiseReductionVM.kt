package com.mi.earphone.settings.ui.noise

private const val TAG = "NoiseReductionVM"

/**
 * Holds -1 as a Byte, sitting outside the positive codes used elsewhere for a state.
 */
const val NOISE_INVALID_STATE = (-1).toByte()
