/*
 * Builds and sends earphone connect and disconnect reports. Each public method wraps its event as
 * a timestamped EventData whose value is the event's JSON. Inside an io block it then gathers the
 * cached device config, the hashed user id, app and time-zone info, and the zlib-compressed,
 * Base64-encoded event list into a ReportRequestBean. That bean goes to deviceRequest.autoReport.
 * Nothing is sent when the device is null or has no cached config.
 */
package com.mi.earphone.device.manager.report

import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.net.deviceRequest
import com.mi.earphone.device.manager.util.DevicePreference
import com.mi.earphone.device.manager.util.zlibCompress
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.DeviceUtil
import com.xiaomi.fitness.common.utils.RomUtils
import com.xiaomi.fitness.common.utils.HashUtil
import java.util.TimeZone
import java.util.UUID

class AutoReportHelper {
    companion object {
        const val TAG = "AutoReportHelper"
        /**
         * The single instance comes from ReportHolder, so it is built once, when that object is
         * first accessed.
         */
        private val instance = ReportHolder.holder
        fun getInstance(): AutoReportHelper {
            return instance
        }
    }

    object ReportHolder {
        val holder =
            AutoReportHelper()
    }

    /**
     * The whole list is sent as one string: JSON, then zlib bytes, then URL-safe Base64, which
     * uses '-' and '_' in place of '+' and '/'.
     */
    private fun compressByZlib(eventDataList: List<EventData>): String {
        val eventStr = Gson().toJson(eventDataList)

        Logger.d(TAG, "compressByZlib is $eventStr")
        val compressData = zlibCompress(eventStr.toByteArray())
        return Base64.encodeToString(compressData, Base64.URL_SAFE)
    }

    private fun getAppInfo(): AppInfo {
        // Both branches give "<rom name>_<model>", e.g. rom "A" and model "B" give "A_B".
        var devModel = ""
        if (RomUtils.isMiuiPhone) {
            devModel = RomUtils.romInfo.name
            devModel = "${devModel}_${Build.MODEL}"
        } else {
            devModel = "${RomUtils.romInfo.name}_${Build.MODEL}"
        }
        // Falls back from VAID to OAID to a random UUID; the UUID is new on every call, so it
        // differs between reports.
        var imei = DeviceUtil.getVAID(getApplication())
        if (imei == null) {
            imei = DeviceUtil.getOAID(getApplication())
            if (imei == null) {
                imei = UUID.randomUUID().toString()
            }
        }
        val SDK = if (RomUtils.isMiuiPhone) "MIUI" else "Android"
        val appVer = AppUtil.versionName
        return AppInfo(devModel, imei, SDK, appVer)
    }


    private fun getUserInfo(): UserInfoReportBean {
        val puid = AccountManager.getInstance().getUserId()
        // A null or empty id is sent as ""; otherwise only the hash of the id leaves the app.
        val encodedPuid = if (puid.isNullOrEmpty()) "" else HashUtil.hash(puid)
        return UserInfoReportBean(encodedPuid)
    }

    private fun getPositionInfo(): PositionInfo {
        val timeZone = TimeZone.getDefault()
        //时区
        val tz = timeZone.getDisplayName(false, TimeZone.SHORT);
        return PositionInfo(timeZone = tz)
    }

    private fun getCommonParams(
        info: MiEarphoneDeviceInfo,
        eventDataList: List<EventData>
    ): ReportRequestBean? {
        // Device info is resolved first, so an unknown device returns null before any compression
        // work.
        val deviceInfo = getDeviceInfo(info) ?: return null
        val userInfo = getUserInfo()
        val appInfo = getAppInfo()
        val eventsEncryptStr = compressByZlib(eventDataList)
        val position = getPositionInfo()
        return ReportRequestBean(
            userInfo,
            deviceInfo,
            appInfo,
            position,
            eventsEncryptStr
        )
    }

    private fun getDeviceInfo(info: MiEarphoneDeviceInfo): DeviceInfo? {
        // The config is looked up by vendor and product id; any null config field is sent as 0 or
        // "", and the SN is read from preferences by address.
        val config = DeviceInfoListCache.getInstance()
            .getDeviceConfigEntity(info.vendorId, info.productId) ?: return null
        val firmVersion = info.versionName
        return DeviceInfo(
            info.address,
            config.pdid ?: 0,
            config.pattern ?: "",
            config.status ?: 0,
            DevicePreference.getDeviceSN(info.address) ?: "",
            config.name ?: "",
            config.model ?: "",
            firmVersion
        )
    }

    public fun reportConnect(
        info: MiEarphoneDeviceInfo?,
        isFirstConn: Boolean,
        connMethod: String = "SPP"
    ) {
        Logger.d(TAG, "reportConnect ${info?.address}")
        if (info == null) return
        val connEvent = ConnectEvent(isFirstConn, connMethod)
        val connEventStr = Gson().toJson(connEvent)
        // The time is in epoch seconds; because value is already JSON, the event ends up as a JSON
        // string nested inside the outer JSON.
        val connectEventData = EventData(
            System.currentTimeMillis() / 1000,
            key = "device_connect_active",
            value = connEventStr
        )
        // Building the request, including the config lookup, runs in the io block; a null bean
        // ends the block without a request.
        io {
            val reportBean = getCommonParams(info, mutableListOf(connectEventData))
                ?: return@io
            // The outcome is only logged, with no retry.
            deviceRequest.autoReport(reportBean,
                onSuccess = {
                    Logger.d(TAG, "reportConnect result=$it")
                },

                onError = {
                    Logger.d(TAG, "reportConnect error ${it.message}")
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * Same flow as reportConnect, but with the disconnect key and a DisConnectEvent payload.
     */
    public fun reportDisConnect(info: MiEarphoneDeviceInfo?, connMethod: String = "SPP") {
        Logger.d(TAG, "reportDisConnect ${info?.address}")
        if (info == null) return
        val connEvent = DisConnectEvent(connMethod)
        val connEventStr = Gson().toJson(connEvent)
        val connectEventData = EventData(
            System.currentTimeMillis() / 1000,
            key = "device_disconnect_active",
            value = connEventStr
        )
        io {
            val reportBean = getCommonParams(info, mutableListOf(connectEventData))
                ?: return@io
            deviceRequest.autoReport(reportBean,
                onSuccess = {
                    Logger.d(TAG, "reportDisConnect result=$it")
                },

                onError = {
                    Logger.d(TAG, "reportDisConnect error ${it.message}")
                    it.printStackTrace()
                }
            )
        }
    }
}
