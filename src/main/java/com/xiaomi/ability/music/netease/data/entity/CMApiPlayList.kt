package com.xiaomi.ability.music.netease.data.entity

/**
 * The play list the NetEase service returns as JSON.
 */
data class CMApiPlayList(val items: List<Item>? = null) {
    data class Item(val id: Long = 0, val name: String? = null)
}
