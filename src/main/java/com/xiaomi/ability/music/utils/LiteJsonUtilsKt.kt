/*
 * Shared Gson instances: a lazily built default and one without HTML escaping.
 */
@file:JvmName("LiteJsonUtilsKt")

package com.xiaomi.ability.music.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson by lazy { Gson() }
val gsonWithoutEscaping: Gson = GsonBuilder()
    .disableHtmlEscaping()
    .create()
