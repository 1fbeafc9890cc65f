/*
 * Finds the device's skin entry in the JSON extraInfo of device function 3010 and picks its home
 * background URL for the current night mode. getSkinBean also saves the chosen skin id per vid and
 * pid whenever it differs from the stored one.
 */
package com.mi.earphone.settings.util

import android.app.UiModeManager
import android.content.Context
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.model.SkinIcon
import com.mi.earphone.settings.model.SkinProperty
import com.xiaomi.fitness.common.extensions.getApplication

/**
 * Uses "dark" only when UiModeManager reports MODE_NIGHT_YES, else "normal"; with several entries
 * of that type, the last one wins, and no match gives null.
 */
fun getHomeBackgroundUrl(deviceModel: DeviceModel?, skinId: Int? = null): String? {
    getSkinBean(deviceModel, skinId)?.let { skinBean ->
        val type = if (getApplication().getSystemService(Context.UI_MODE_SERVICE)
                .let { it as? UiModeManager }?.nightMode == UiModeManager.MODE_NIGHT_YES
        ) {
            "dark"
        } else {
            "normal"
        }
        
        return skinBean.elements?.lastOrNull { it.type == type }?.home_url
    }
    
    return null
}

fun getSkinBean(deviceModel: DeviceModel?, skinId: Int? = null): SkinProperty? {
    val deviceFunction = deviceModel?.getDeviceFunction(3010)
        ?: return null
    
    var skinProperty: SkinProperty? = null
    try {
        val skinIcon = Gson().fromJson(deviceFunction.extraInfo, SkinIcon::class.java)
        skinIcon.icon?.forEach {
            // && binds first: an entry matches if skinId is null or 0 and it is the default, or if
            // its id equals skinId. The loop does not stop, so the last match is returned and each
            // match is saved.
            if ((skinId == null || skinId == 0) && it.is_default == true || it.id == skinId) {
                skinProperty = it
                val vid = deviceModel.vid
                val pid = deviceModel.pid
                if (DeviceSettingsPreference.getSelectedSkinId(vid, pid) != it.id) {
                    // A null id is stored as 0.
                    DeviceSettingsPreference.saveSelectedSkinId(vid, pid, it.id ?: 0)
                }
            }
        }
    } catch (e: Exception) {
        // Bad JSON or a missing function makes the result null; an error inside the loop keeps any
        // match found before it.
        e.printStackTrace()
    }
    
    return skinProperty
}
