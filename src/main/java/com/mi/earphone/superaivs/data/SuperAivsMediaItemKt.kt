/*
 * Builds a SuperAivsMediaItem from a MediaItem's same-named properties, passed by position, so
 * their order must match the constructor's.
 */
@file:JvmName("SuperAivsMediaItemKt")

package com.mi.earphone.superaivs.data

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.model.MediaItem

@Keep
fun MediaItem.toSuperAivsMediaItem(): SuperAivsMediaItem {
  return SuperAivsMediaItem(id, title, value, description, packageName, isInstall, isAuth)
}
