/*
 * Defines an enum of permission groups, each pairing one or more Android manifest permission
 * strings in permissions with a Chinese display label in desc.
 */
package com.xiaomi.aimiwear_ui.permission

import android.Manifest
import androidx.annotation.Keep

/**
 * Keeps the enum and its constant names unchanged when code shrinking runs.
 */
@Keep
enum class PermissionWrapper(val permissions: Array<String>, val desc: String) {
    /**
     * Groups storage read and write so both are held together as one entry.
     */
    EXTERNAL_STORAGE(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ), "存储"
    ),
    GET_ACCOUNTS(arrayOf(Manifest.permission.GET_ACCOUNTS), "系统账号"),
    PHONE_STATE(arrayOf(Manifest.permission.READ_PHONE_STATE), "设备信息"),
    /**
     * Holds the same single permission as SCAN_BLUETOOTH; only desc differs.
     */
    CONNECT_WIFI(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), "连接指定热点"),
    SCAN_BLUETOOTH(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), "扫描蓝牙权限"),
    COARSE_LOCATION(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), "地理位置权限"),
    PHONE_CAMERA(arrayOf(Manifest.permission.CAMERA), "相机"),
    PHONE_RECORD_AUDIO(arrayOf(Manifest.permission.RECORD_AUDIO), "录音"),
    PHONE_READ_CONTACTS(arrayOf(Manifest.permission.READ_CONTACTS),"手机联系人"),
    /**
     * Needs both fine location and Wi-Fi state.
     */
    CONNECT_WIFIAP(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
        ),
        "连接wifi热点权限"
    ),
    BACKGROUND_LOCATION(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), "后台始终允许定位"),
    /**
     * BLUETOOTH_SCAN exists only from Android 12 (API 31, codename S).
     */
    SCAN_BLUETOOTH_ANDROID_S(arrayOf(Manifest.permission.BLUETOOTH_SCAN), "android S 需要的扫描蓝牙权限")

}
