/*
 * Parses the active device's extra info for function 2009 as JSON and returns the scenes under its
 * sound rendering section, or null when nothing is available.
 */
package com.mi.earphone.settings.ui.spatialaudio

import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.ui.soundeffect.SoundEffectRenderingList
import com.xiaomi.fitness.common.log.Logger

fun getSoundRenderingScenes(): List<Int>? {
    val gson = Gson()
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel ?: return null
    // 2009: scene rendering function id
    val sceneInfo = deviceModel.functionMap.get(2009)?.extraInfo
    Logger.i("getSoundRenderingScenes", "sceneInfo=$sceneInfo")
    // A missing or empty string returns null before Gson runs, and a payload without sound_render
    // also yields null through the safe call.
    return if (sceneInfo.isNullOrEmpty()) {
        null
    } else {
        val result = gson.fromJson(sceneInfo, SoundEffectRenderingList::class.java)
        val sceneList = result.sound_render?.scenes
        Logger.i("SceneRendering", "getSoundRenderingScenes sceneList=$sceneList")
        sceneList
    }
}
