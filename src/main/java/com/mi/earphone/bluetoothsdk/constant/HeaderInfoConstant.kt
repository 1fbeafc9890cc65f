/*
 * Keys naming the media, call and ambient scene types.
 */
package com.mi.earphone.bluetoothsdk.constant

//场景类型
const val MEDIA_SCENE_KEY = "media_scene"
const val CALL_SCENE_KEY = "call_scene"
const val AMBIENT_SCENE_KEY = "ambient_scene"
