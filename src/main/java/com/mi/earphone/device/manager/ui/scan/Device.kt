/*
 * Builds parcelable device list entries from a DeviceConfigEntity, optionally paired with a
 * scanned BluetoothDeviceExt whose color picks the icons. The companion create functions reach the
 * two private constructors that derive these values. Setting devicePairState afterwards rewrites
 * tag, and tag posts its text to tagText for observers. Fields marked IgnoredOnParcel, including
 * lifecycle, are left out of the parcel and start at their defaults in any copy rebuilt from it.
 */
package com.mi.earphone.device.manager.ui.scan

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean
import com.mi.earphone.device.manager.ui.add.IDeviceListItemModel
import com.mi.earphone.device.manager.util.getDeviceColor
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    val vid: Int,
    val pid: Int,
    val icon: String?,
    val name: String?,
    val lottieIcon: String?,
    val type: Int,
    val region: String,
    val edition: String = "",
    val mBluetoothDeviceExt: BluetoothDeviceExt? = null,
    val mExtraInfo: DeviceExtraInfoBean? = null
) : Parcelable, IDeviceListItemModel {

    companion object {
        val defaultIcon = R.drawable.device_default_icon

        fun create(entity: DeviceConfigEntity) =
            Device(entity)

        /**
         * Returns null for a missing entity, so a failed config lookup yields no entry.
         */
        fun create(entity: DeviceConfigEntity?, deviceExt: BluetoothDeviceExt, type: Int): Device? {
            if (entity == null) {
                return null
            }
            return Device(entity, deviceExt, type)
        }
    }

    @IgnoredOnParcel
    val tagText = MutableLiveData<String>()

    @IgnoredOnParcel
    var tag: String = ""
        set(value) {
            field = value
            // postValue lets the setter run off the main thread, and observers receive the value
            // later on the main thread.
            tagText.postValue(value)
        }

    @IgnoredOnParcel
    var devicePairState: Int = 0
        set(value) {
            field = value
            // State 1 shows the paired label and 2 the closest label; any other value, such as the
            // default 0, clears the tag.
            tag = when (value) {
                1 -> {
                    getString(R.string.device_manager_paired)
                }
                2 -> {
                    getString(R.string.device_manager_distance_closest)
                }
                else -> ""
            }
        }

    @IgnoredOnParcel
    var lifecycle: Lifecycle? = null

    private constructor(entity: DeviceConfigEntity) : this(entity, null, DEVICE_LIST)

    private constructor(entity: DeviceConfigEntity, device: BluetoothDeviceExt?, itemType: Int) : this(
        entity.vid,
        entity.pid,
        if (device != null) {
            // A known device picks the static icon by its color; otherwise the entity's default
            // color, or key 0, is used, and a missing map entry gives an empty string.
            entity.staticIcoMap[device.getDeviceColor()]?.url ?: ""
        } else {
            entity.staticIcoMap[entity.extra_info?.defaultColor ?: 0]?.url ?: ""
        },
        entity.name,
        entity.guideIconMap[device?.colorType ?: entity.extra_info?.defaultColor ?: 0]?.url,
        itemType,
        entity.region ?: "",
        // The edition slot carries the device address only on dev channel builds
        if (AppUtil.isDevChannel()) {
            device?.address ?: ""
        } else {
            ""
        },
        device,
        entity.extra_info
    ) {
        Logger.d("Device constructor colorType:${device?.colorType} icon=$icon iconList:${entity.icon_static}")
    }

    override fun itemType(): Int = DEVICE_LIST
}
