/*
 * Process-wide holder for one DeviceModel; set ignores null, so only reset clears the stored
 * model.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.device.manager.export.DeviceModel

object DeviceModelManager {
    private var deviceModel: DeviceModel? = null
    fun set(model: DeviceModel?){
        model ?: return
        deviceModel = model
    }

    fun reset(){
        deviceModel = null
    }

    fun get(): DeviceModel? {
        return deviceModel
    }
}
