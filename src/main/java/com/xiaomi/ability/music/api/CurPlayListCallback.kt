/*
 * Turns a play-list result Bundle into a list of song id strings: the "data" JSON is parsed as
 * CMApiPlayList, and each item's id is turned into a string.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle
import com.xiaomi.ability.music.netease.data.entity.CMApiPlayList
import com.xiaomi.ability.music.utils.LiteJsonUtils

class CurPlayListCallback(
    impl: NetEaseApiImpl,
    private val callback: (ArrayList<String>?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // curPlayListIds
        var songIds: ArrayList<String>? = null
        val bundle = it as Bundle?
        if (bundle != null) {
            val data = bundle.getString("data")
            val playList = LiteJsonUtils.parseObject<CMApiPlayList>(data, CMApiPlayList::class.java)
            // A non-null Bundle always yields a list, empty when parsing gives null or there are
            // no items; only a null result passes null to the callback.
            songIds = arrayListOf<String>()
            playList?.items?.forEach { item ->
                songIds.add(item.id.toString())
            }
        }
        callback.invoke(songIds)
    }

}
