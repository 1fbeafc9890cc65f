/*
 * Builds a device model by merging a stored device entity with its config entity. The init block
 * wraps the config's function list into a list, a map keyed by function id and a set of group ids,
 * and the three lookup methods read that map and set. Name, icon, address and ids come from the
 * device, the model names come from the config, and the dynamic icon is picked from the config's
 * icon map by color.
 */
package com.mi.earphone.device.manager.manager

import androidx.collection.ArrayMap
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.export.DeviceModel

internal class DeviceModelImpl(device: DeviceEntity, config: DeviceConfigEntity): DeviceModel {
    val device = device
    override var showName: String = ""
    override var icon: String = ""
    override var dynamicIcon: String = ""
    override var address: String = ""
    override var vid: Int = 0
    override var pid: Int = 0
    override var region: String = ""
    override var model: String = ""
    override val usbModel: String
    override var salesModel: String = ""
    override var deviceInfo: MiEarphoneDeviceInfo? = null
    override var isDeviceConnected: Boolean = false
    override var playAnim: Boolean = false
    override var functionList: List<DeviceFunctionWrapper>
    override val functionMap: MutableMap<Int, DeviceFunctionWrapper>

    private val functionWrapperList: ArrayList<DeviceFunctionWrapper> = arrayListOf()
    private val functionWrapperMap: ArrayMap<Int, DeviceFunctionWrapper> = ArrayMap()
    private val groupIdSet: HashSet<Int> = hashSetOf()

    init {
        // A null function list leaves the model with no functions, so hasFunction and hasGroup
        // then return false for every id.
        config.func_list?.let {
            functionWrapperList.addAll(it.map { it.toWrapper() })
            it.map {
                // Each function is wrapped twice, so the list and the map hold separate wrapper
                // objects; for a duplicate function id, the map keeps the last one.
                functionWrapperMap[it.functionId] = it.toWrapper()
                groupIdSet.add(it.groupId)
            }
        }

        /**
         * From device info
         */
        showName = device.showName
        icon = device.icon
        val dynamicIconMap = config.dynamicIconMap
        // The color comes from the live device info when it is present; if that info or its color
        // is null, the stored default color is used instead.
        val colorType = device.deviceInfo?.let {
            val colorType = it.colorType
            colorType
        } ?: run {
            val defaultColor = device.extraInfo?.defaultColor
            defaultColor
        }
        dynamicIcon = dynamicIconMap[colorType]?.url ?: ""
        address = device.address
        vid = device.vid
        pid = device.pid
        region = device.region
        /**
         * From config info
         */
        model = config.model ?: ""
        usbModel = config.usb_model ?: ""
        salesModel = config.extra_info?.saleModel ?: ""
        deviceInfo = device.deviceInfo
        functionList = functionWrapperList
        functionMap = functionWrapperMap
    }

    override fun hasFunction(funcId: Int): Boolean {
        return functionMap[funcId] != null
    }

    override fun hasGroup(groupId: Int): Boolean {
        return groupIdSet.contains(groupId)
    }

    override fun getDeviceFunction(funcId: Int): DeviceFunctionWrapper? {
        return functionMap[funcId]
    }
}
