/*
 * Extension helpers that turn Bluetooth device data into values the device manager shows. The
 * colour helpers first match the device's vid/pid against a model check, then map its
 * majorId/minorId pair to an integer colour code. get71Color handles one model, and getDeviceColor
 * dispatches across all the others. The remaining helpers read a device's name and type. The last
 * one looks up a list background image URL from the device model list and picks the light or dark
 * variant from the system night mode.
 */
package com.mi.earphone.device.manager.util

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.util.MethodMarker
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.isL71
import com.mi.earphone.bluetoothsdk.util.isN74A
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isN76
import com.mi.earphone.bluetoothsdk.util.isN76G
import com.mi.earphone.bluetoothsdk.util.isN77
import com.mi.earphone.bluetoothsdk.util.isN77Ip
import com.mi.earphone.bluetoothsdk.util.isN77S
import com.mi.earphone.bluetoothsdk.util.isN79
import com.mi.earphone.bluetoothsdk.util.isN79A
import com.mi.earphone.bluetoothsdk.util.isN79B
import com.mi.earphone.bluetoothsdk.util.isN79S
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO76
import com.mi.earphone.bluetoothsdk.util.isO76G
import com.mi.earphone.bluetoothsdk.util.isO77
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.model.SkinIcon
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.extensions.getApplication

/**
 * Colour codes returned by the colour helpers; getDeviceColor also returns other plain integers
 * beyond these three.
 */
internal const val COLOR_UNKNOW = 0
internal const val COLOR_GOLD = 1
internal const val COLOR_TINT = 2
/**
 * The majorId/minorId pair that get71Color matches: major 17 with minor 6 gives COLOR_GOLD, and
 * major 17 with minor 4 gives COLOR_TINT.
 */
internal const val MAJOR_ID = 17
internal const val MINOR_ID_GOLD = 6
internal const val MINOR_ID_TINT = 4

/**
 * 获取 L71 设备颜色
 */
fun BluetoothDeviceExt?.get71Color(): Int {
    // A null receiver leaves both ids null, so neither branch matches and COLOR_UNKNOW is
    // returned.
    val majorId = this?.majorId
    val minorId = this?.minorId
    return if (majorId == MAJOR_ID && minorId == MINOR_ID_GOLD) {
        COLOR_GOLD
    } else if (majorId == MAJOR_ID && minorId == MINOR_ID_TINT) {
        COLOR_TINT
    } else {
        COLOR_UNKNOW
    }
}

/**
 * 根据 vid/pid 及 majorId/minorId 获取设备颜色
 */
fun BluetoothDeviceExt?.getDeviceColor(): Int {
    // A null device has no ids to check, so it returns COLOR_UNKNOW at once.
    this ?: return COLOR_UNKNOW
    val pid = productID
    val vid = vendorID
    // A positive colorType stored on the device wins over the id tables, except for N79 devices,
    // whose colour comes from the majorId/minorId table below.
    if (colorType > 0 && !isN79(vid, pid)) {
        return colorType
    }
    val majorId = majorId
    val minorId = minorId
    if (isL71(vid, pid)) {
        return get71Color()
    }
    // Only the first model check that matches the vid/pid is tried, and then its own table is
    // compared; for example an N77 with majorId 1 and minorId 16 returns COLOR_GOLD (1), while
    // minorId 15 returns 3.
    if (isN77(vid, pid)) {
        if (majorId == 1 && (minorId == 2 || minorId == 16 || minorId == 18)) {
            return COLOR_GOLD
        } else if (majorId == 1 && (minorId == 3 || minorId == 17 || minorId == 19)) {
            return 2
        } else if (majorId == 1 && (minorId == 14 || minorId == 15 || minorId == 20)) {
            return 3
        }
    } else if (isN77Ip(vid, pid)) {
        if (majorId == 1 && minorId == 4) {
            return 4
        }
    } else if (isN76(vid, pid)) {
        if (majorId == 1 && (minorId == 5 || minorId == 8)) {
            return 1
        } else if (majorId == 1 && (minorId == 6 || minorId == 9)) {
            return 2
        } else if (majorId == 1 && minorId == 10) {
            return 9
        } else if (majorId == 1 && (minorId == 7 || minorId == 15)) {
            return 10
        }
    } else if (isN76G(vid, pid)) {
        if (majorId == 1 && minorId == 11) {
            return 2
        }
    } else if (isN74A(vid, pid)) {
        if ((majorId == 1 && minorId == 25) || (majorId == 3 && minorId == 59)) {
            return 2
        } else if ((majorId == 1 && minorId == 26) || (majorId == 3 && minorId == 60)) {
            return 1
        }
    } else if (isN75(vid, pid)) {
        // This N75 table, like those for N79A, N77S, N79S, N79B, O77, O76, O76G and O71, ignores
        // majorId and decides on minorId alone.
        if (minorId == 0 || minorId == 21 || minorId == 27) {
            return 1
        } else if (minorId == 1 || minorId == 22 || minorId == 28) {
            return 2
        } else if (minorId == 23 || minorId == 30) {
            return 3
        } else if (minorId == 2 || minorId == 24 || minorId == 29) {
            return 4
        }
    } else if (isN79(vid, pid)) {
        // N79 accepts several id pairs per colour; for example majorId 27 with minorId 2 and
        // majorId 2 with minorId 33 both return 3.
        if ((majorId == 1 && minorId == 31) || (majorId == 27 && minorId == 0)) {
            return 1
        } else if ((majorId == 2 || majorId == 27) && (minorId == 32 || minorId == 1)) {
            return 2
        } else if ((majorId == 2 || majorId == 27) && (minorId == 33 || minorId == 2)) {
            return 3
        } else if ((majorId == 2 || majorId == 27) && (minorId == 34 || minorId == 3)) {
            return 4
        }
    } else if (isN79A(vid, pid)) {
        if (minorId == 39 || minorId == 42 || minorId == 45) {
            return 1
        } else if (minorId == 40 || minorId == 43 || minorId == 46) {
            return 2
        } else if (minorId == 41 || minorId == 44 || minorId == 47) {
            return 5
        } else if (minorId == 48) {
            return 6
        }
    } else if (isN77S(vid, pid)) {
        if (minorId == 49) {
            return 1
        } else if (minorId == 50) {
            return 2
        } else if (minorId == 51) {
            return 3
        }
    } else if (isN79S(vid, pid)) {
        if (minorId == 58) {
            return 2
        }
    } else if (isN79B(vid, pid)) {
        if (minorId == 52 || minorId == 55) {
            return 1
        } else if (minorId == 53 || minorId == 56) {
            return 2
        } else if (minorId == 54 || minorId == 57) {
            return 3
        } else if (minorId == 64) {
            return 4
        }
    } else if (isO77(vid, pid)) {
        if (minorId == 61) {
            return 1
        } else if (minorId == 62) {
            return 2
        } else if (minorId == 63) {
            return 3
        }
    } else if (isO76(vid, pid)) {
        if (minorId == 71) {
            return 1
        } else if (minorId == 72) {
            return 2
        } else if (minorId == 73) {
            return 3
        }
    } else if (isO76G(vid, pid)) {
        if (minorId == 87) {
            return 1
        }
    } else if (isO71(vid, pid)) {
        if (minorId == 77 || minorId == 84) {
            return 1
        } else if (minorId == 85) {
            return 2
        }
    }
    // Reached for an unmatched model, or when a known model's ids match none of its entries.
    return COLOR_UNKNOW
}

/**
 * 获取设备名称
 */
@SuppressLint("MissingPermission")
@MethodMarker
// 该注解用作AOP拦截
fun BluetoothDevice.getDeviceName(): String? {
    return name
}

/**
 * 获取设备类型
 */
@SuppressLint("MissingPermission")
fun BluetoothDevice.getDeviceType(): Int {
    // When the permission check fails, the method reports DEVICE_TYPE_UNKNOWN instead of reading
    // type.
    return if (isBluetoothPermissionGrantedForS()) {
        type
    } else {
        BluetoothDevice.DEVICE_TYPE_UNKNOWN
    }
}

/**
 * 获取列表背景url
 */
fun getListItemBackgroundUrl(vid: Int?, pid: Int?, id: Int? = null): String? {
    // Because of findLast, when several models share the vid/pid, the last one in the list is
    // used.
    val deviceModel =
        DeviceManager.getInstance().deviceModelList.findLast { it.vid == vid && it.pid == pid }
    // The extraInfo of function 3010 is parsed as a JSON SkinIcon; with no matching model or
    // function the result is null.
    val backgroundIcon = deviceModel?.getDeviceFunction(3010)
    backgroundIcon?.let {
        try {
            val skinIcon = Gson().fromJson(it.extraInfo, SkinIcon::class.java)
            // With id null or 0, the last icon flagged is_default is chosen; otherwise it takes
            // the last icon whose id equals id, so id 5 picks the last icon with id 5.
            val cur = skinIcon.icon?.findLast {
                return@findLast ((id == null || id == 0) && it.is_default == true) || it.id == id
            }
            cur?.let {
                val nightModeFlags = getApplication().getSystemService(Context.UI_MODE_SERVICE)
                // Only MODE_NIGHT_YES selects the dark element; any other mode, or a service that
                // is not a UiModeManager, gives the normal element.
                val mode = if (nightModeFlags is UiModeManager && nightModeFlags.nightMode == UiModeManager.MODE_NIGHT_YES) {
                    "dark"
                } else "normal"
                return cur.elements?.findLast { it.type == mode }?.device_url
            }
        } catch (e: Exception) {
            // A JSON parse failure or any other exception is printed, and the function falls
            // through to return null.
            e.printStackTrace()
        }
    }
    return null
}
