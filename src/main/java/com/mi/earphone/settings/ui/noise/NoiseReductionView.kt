package com.mi.earphone.settings.ui.noise

private const val TAG = "NoiseReductionView"
