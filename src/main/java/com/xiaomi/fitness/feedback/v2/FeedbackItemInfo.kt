/*
 * Describes one feedback entry as a tree node: a type code from the companion constants, a title,
 * ids, optional device data and optional children shown one level deeper. The two predicates
 * answer display questions. Connection UI applies only to connected device items, and a divider
 * only to title rows with module 712 while DeviceManager lists at least one device.
 */
package com.xiaomi.fitness.feedback.v2

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance

data class FeedbackItemInfo(
    val type: Int,
    val title: String,
    val moduleId: Int,
    val id: Int = -1,
    val sort: Int = 1,
    var deviceData: DeviceData? = null,
    val subItemList: List<FeedbackItemInfo>? = null,
    val hasFaq: Boolean = false
) {
    companion object {

        /**
         * 识别是不是为设备的Item
         */
        const val TYPE_DEVICE_ITEM = 11

        /**
         * 识别是不是为分类的Item
         */
        const val TYPE_APP_ITEM = 12

        /**
         * 类型分割线
         */
        const val TYPE_TITLE = 13

        /**
         * 是否为具体问题标题
         */
        const val TYPE_LABLE_ITEM = 10
    }

    fun isShowConnectUi(): Boolean {
        // A null deviceData counts as not connected.
        return (type == TYPE_DEVICE_ITEM && deviceData?.isConnected == true)
    }

    fun isShowDividerView(): Boolean {
        // The device list is read on every call, so the result can change without this item
        // changing.
        if (type == TYPE_TITLE && moduleId == 712) {
            val deviceList = DeviceManager.instance.deviceModelList
            if (deviceList.isNotEmpty()) {
                return true
            }
        }
        return false
    }
}
