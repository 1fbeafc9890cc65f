/*
 * Holds the package name of one audio app for lookups elsewhere.
 */
package com.xiaomi.ability.music.data

object XMLYConst {
    const val APP_PK_NAME = "com.ximalaya.ting.android"
}
