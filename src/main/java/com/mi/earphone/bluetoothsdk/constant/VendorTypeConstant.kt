/*
 * Single-byte type and command codes for vendor-specific earphone settings, each value distinct,
 * from 0x00 to 0x06.
 */
package com.mi.earphone.bluetoothsdk.constant

const val TYPE_POWER_SAVE: Byte = 0x00
const val TYPE_SET_FUNCTION_KEY: Byte = 0x01
const val TYPE_HOT_WORLD: Byte = 0x02
const val TYPE_SUP_POWER_SAVE_NEW: Byte = 0x03

const val CMD_SET_NOISE_REDUCTION: Byte = 0x04

const val CMD_SET_GB_PLAY_MODE: Byte = 0x05

const val CMD_SET_EAR_DETECTION: Byte = 0x06
