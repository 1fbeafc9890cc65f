/*
 * Stores each device's configuration as a Room row in `device_config`, keyed by the `vid` and
 * `pid` pair, with list and bean columns handled by `DeviceConfigConverter`. The same class is
 * also `Parcelable` through a hand-written `Creator` and `writeToParcel`, which must read and
 * write fields in exactly the same order. Each nullable int or list is written as a 0/1 presence
 * flag followed by its value. The init block builds color-keyed lookup maps from the icon lists on
 * every construction, whether the object comes from Room, a constructor call or a parcel.
 */
package com.mi.earphone.device.manager.database

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean
import com.mi.earphone.device.manager.model.DeviceFunction
import com.mi.earphone.device.manager.model.DeviceGuideImg
import com.mi.earphone.device.manager.model.DeviceLottieImg
import com.mi.earphone.device.manager.model.DeviceStaticImg
import java.util.LinkedHashMap

@Entity(primaryKeys = ["vid", "pid"], tableName = "device_config")
@TypeConverters(DeviceConfigConverter::class)
data class DeviceConfigEntity(val model: String?,
                         val usb_model:String?,
                         val pdid:Int?,
                         val name: String?,
                         val pattern: String?,
                         val region: String?,
                         val vid: Int,
                         val pid: Int,
                         val status: Int?,
                         val passwd: String?,
                         val android_ver: String?,
                         val icon_dynamic: List<DeviceLottieImg>?,
                         val icon_static: List<DeviceStaticImg>?,
                         val icon_guide: List<DeviceGuideImg>?,
                         val func_list: List<DeviceFunction>?,
                         val extra_info: DeviceExtraInfoBean?): Parcelable {
    /**
     * The three maps are not stored in Room and are filled only by the init block. They map an
     * icon's color to the icon. If two icons share a color, the later one replaces the earlier one
     * but keeps the first one's place in iteration order. For example, colors [1, 2, 1] give {1 →
     * third, 2 → second}.
     */
    @Ignore
    val staticIcoMap: MutableMap<Int, DeviceStaticImg> = LinkedHashMap()

    @Ignore
    val dynamicIconMap: MutableMap<Int, DeviceLottieImg> = LinkedHashMap()

    @Ignore
    val guideIconMap: MutableMap<Int, DeviceGuideImg> = LinkedHashMap()

    /**
     * This block must stay below the map declarations, because property initializers and init
     * blocks run in source order; if it were moved above them, it would write into maps that are
     * still null.
     */
    init {
        if (icon_static != null) {
            icon_static.forEach {
                staticIcoMap[it.color] = it
            }
        }
        if (icon_guide != null) {
            icon_guide.forEach {
                guideIconMap[it.color] = it
            }
        }
        if (icon_dynamic != null) {
            icon_dynamic.forEach {
                dynamicIconMap[it.color] = it
            }
        }
    }

    /**
     * Reads the parcel in the exact sequence used by `writeToParcel`; the named arguments are
     * evaluated in this listed order, so reordering them would shift every later read.
     */
    class Creator : Parcelable.Creator<DeviceConfigEntity> {
        override fun createFromParcel(source: Parcel) = DeviceConfigEntity(
            model = source.readString(),
            usb_model= source.readString(),
            pdid = if (source.readInt() == 0) null else source.readInt(),
            name = source.readString(),
            pattern = source.readString(),
            region = source.readString(),
            vid = source.readInt(),
            pid = source.readInt(),
            status = if (source.readInt() == 0) null else source.readInt(),
            passwd = source.readString(),
            android_ver = source.readString(),
            icon_dynamic = if (source.readInt() == 0) null else ArrayList<DeviceLottieImg>().apply {
                // The element count follows the presence flag; for a two-item list the stream is
                // 1, 2, item, item.
                val itemCount = source.readInt()
                repeat(itemCount) {
                    // Elements were written inline without a class name, so the concrete type's
                    // creator must be named here.
                    this.add(parcelableCreator<DeviceLottieImg>().createFromParcel(source))
                }
            },
            icon_static = if (source.readInt() == 0) null else ArrayList<DeviceStaticImg>().apply {
                val itemCount = source.readInt()
                repeat(itemCount) {
                    this.add(parcelableCreator<DeviceStaticImg>().createFromParcel(source))
                }
            },
            icon_guide = if (source.readInt() == 0) null else ArrayList<DeviceGuideImg>().apply {
                val itemCount = source.readInt()
                repeat(itemCount) {
                    this.add(parcelableCreator<DeviceGuideImg>().createFromParcel(source))
                }
            },
            func_list = if (source.readInt() == 0) null else ArrayList<DeviceFunction>().apply {
                val itemCount = source.readInt()
                repeat(itemCount) {
                    this.add(parcelableCreator<DeviceFunction>().createFromParcel(source))
                }
            },
            extra_info = source.readParcelable(DeviceConfigEntity::class.java.classLoader) as DeviceExtraInfoBean?
        )

        /**
         * Returns a null-filled array of the requested size, as required by `Parcelable.Creator`.
         */
        override fun newArray(size: Int) = arrayOfNulls<DeviceConfigEntity?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfigEntity> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeString(usb_model)
        // A 0 flag means null and writes no value; a 1 flag is followed by the int itself.
        if (pdid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pdid)
        }
        dest.writeString(name)
        dest.writeString(pattern)
        dest.writeString(region)
        dest.writeInt(vid)
        dest.writeInt(pid)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(passwd)
        dest.writeString(android_ver)
        // A null list writes only 0. Otherwise it writes 1, the size, then each element through
        // the element's own `writeToParcel`.
        if (icon_dynamic == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(icon_dynamic.size)
            icon_dynamic.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (icon_static == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(icon_static.size)
            icon_static.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (icon_guide == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(icon_guide.size)
            icon_guide.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (func_list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(func_list.size)
            func_list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // `writeParcelable` also writes the class name and accepts null, which is why the reader
        // passes a class loader.
        dest.writeParcelable(extra_info, flags)
    }
}
