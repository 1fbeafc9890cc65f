package com.mi.earphone.settings.ui.spatialaudio

data class SpatialAudioConfig(
    val isNotSupportAptxAdaptive96k: Boolean?,/* Whether aptx adaptive 96k is not supported*/
)
