package com.xiaomi.aimiwear_ui.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson for the UI caches; maps keep their null values.
 */
object JsonUtils {
    val mMapGson: Gson? = GsonBuilder().serializeNulls().create()

    fun toJson(t: Any?): String = (mMapGson ?: Gson()).toJson(t)
}
