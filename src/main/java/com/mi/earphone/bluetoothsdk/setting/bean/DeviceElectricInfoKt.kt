/*
 * Defines battery byte masks, private to this file, and index values for left, right and case.
 */
@file:JvmName("DeviceElectricInfoKt")

package com.mi.earphone.bluetoothsdk.setting.bean

/**
 * 电池时，byte 的对应位
 */
private const val IS_CHARGE_TAG = 0x80
private const val REAL_BETTERY_VALUE = 0x7F

/**
 * 耳机中，左耳和右耳可能对应的数据下标
 */
const val INDEX_LEFT = 0
const val INDEX_RIGHT = 1
const val INDEX_BOX = 2
