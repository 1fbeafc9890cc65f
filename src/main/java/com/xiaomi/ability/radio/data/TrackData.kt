/*
 * Immutable track record whose four strings drive data-class equality and hashing.
 */
package com.xiaomi.ability.radio.data

data class TrackData(
    val mid: String,
    val title: String,
    val albumName: String,
    val singer: String,
)
