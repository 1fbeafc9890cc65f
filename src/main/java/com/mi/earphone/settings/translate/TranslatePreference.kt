/*
 * Stores translation settings in the "translate_sp" preference file, keying each value by a
 * constant prefix plus "_" and a device address. The fixed-purpose getters and setters take the
 * address as a parameter. The generic pair reads the address from
 * TranslateUtil.currentDeviceModel, which TranslateViewModel assigns when it is created.
 */
package com.mi.earphone.settings.translate

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.common.bus.LiveDataBus

/**
 * @desc  同声传译保存
 */
object TranslatePreference : PreferenceSupport() {
    override val spName: String
        get() = "translate_sp"

    fun saveTranslateTts(mac: String, state: Boolean) {
        // The new state is also posted on the LiveDataBus channel named by the bare key, without
        // an address, before it is saved.
        LiveDataBus.get().with(TranslateConstants.SP_TRANSLATE_TTS_KEY).value = state
        putValue(TranslateConstants.SP_TRANSLATE_TTS_KEY + "_" + mac, state)
    }

    fun getTranslateTts(mac: String): Boolean? {
        // Returns false when nothing has been saved for this address.
        return getValue(TranslateConstants.SP_TRANSLATE_TTS_KEY + "_" + mac, false)
    }


    fun getTranslateGuide(mac: String): Boolean? {
        return getValue(TranslateConstants.SP_TRANSLATE_GUIDE_KEY + "_" + mac, false)
    }

    fun saveTranslateGuide(mac: String, state: Boolean) {
        putValue(TranslateConstants.SP_TRANSLATE_GUIDE_KEY + "_" + mac, state)
    }


    fun getTranslateLayout(mac: String): Int? {
        // The default 0 equals TranslateConstants.COORDINATE_LAYOUT.
        return getValue(TranslateConstants.SP_TRANSLATE_TYPE_KEY + "_" + mac, 0)
    }

    fun saveTranslateLayout(mac: String, type: Int) {
        putValue(TranslateConstants.SP_TRANSLATE_TYPE_KEY + "_" + mac, type)
    }

    fun <T : Any> getTranslateValue(key: String, defaultValue: T): T? {
        // If currentDeviceModel is null, the key ends in "_null", so every read and write made
        // without a device uses that one key.
        return getValue(key + "_" + TranslateUtil.currentDeviceModel?.address, defaultValue)
    }

    fun saveTranslateValue(key: String, value: Any) {
        putValue(key + "_" + TranslateUtil.currentDeviceModel?.address, value)
    }
}
