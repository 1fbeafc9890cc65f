/*
 * Callback that hands over the full list of equalizer bar models.
 */
package com.mi.earphone.settings.ui.customizedeq.widget

import com.mi.earphone.bluetoothsdk.setting.function.EqualizerBarModel

interface OnCustomEqTuneUpListener {
    fun onTuneUp(
        barModelList: List<EqualizerBarModel>
    )
}
