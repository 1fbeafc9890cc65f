/*
 * Shared scan settings: scan type codes, RSSI thresholds, a default scan duration, user-facing
 * scan error messages and scan mode names.
 */
package com.mi.earphone.bluetoothsdk.constant

const val SCAN_TYPE_BLE: Int = 0
const val SCAN_TYPE_CLASSIC: Int = 1
const val SCAN_TYPE_STOP: Int = 2
const val SCAN_TYPE_BLE_RSSI: Int = 3
const val SCAN_TYPE_NONE: Int = 4
const val DEFAULT_SCAN_RSSI: Int = -100
/**
 * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
 */
const val DEFAULT_SCAN_TIME: Int = 2 * 60 * 1000
const val SERVICE_SCAN_RSSI: Int = -50
const val SCAN_ERROR_SCAN_FREQUENTLY: String = "扫描太频繁了，请稍后再试"
const val SCAN_ERROR_SYSTEM_ERROR: String = "扫描失败，请重启蓝牙重试"

const val VALUE_SCAN_MODE_BG: String = "background"
const val VALUE_SCAN_MODE_AUTO: String = "auto"
const val VALUE_SCAN_MODE_MANUAL: String = "manual"
