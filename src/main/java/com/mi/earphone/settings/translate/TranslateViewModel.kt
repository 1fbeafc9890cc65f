/*
 * Builds the translation home list of record categories and their counts for the active earphone,
 * and asks a connected device to refresh specific configs. On construction it copies
 * DeviceManager's active device into both TranslateUtil.currentDeviceModel and its own field, so
 * TranslatePreference's generic keys use this model's address. loadData runs on the io helper: it
 * queries the audio record DAO once per type, rebuilds dataList and posts it through dataChanged.
 */
package com.mi.earphone.settings.translate

import android.bluetooth.BluetoothHeadset
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.translate.TranslateModel
import com.mi.earphone.settings.ui.translate.TypeDes
import com.mi.earphone.settings.ui.translate.TypeItemBean
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TranslateViewModel @Inject constructor() : BaseViewModel<TranslateModel>() {

    var isStartCall = false //外部是否开启双人通话
    var isCallDouble = false //真双人还是假双人

    private var mBluetoothHfp: BluetoothHeadset? = null

    /**
     * dataChanged receives typeData, which is dataList itself, so observers hold the same list
     * that the next loadData clears and refills.
     */
    val dataChanged = MutableLiveData<List<TypeItemBean>>()
    val dataList: MutableList<TypeItemBean> = ArrayList()
    val typeData: List<TypeItemBean>
        get() = dataList
    val REAL_TIME_AUDIO_TYPE = 2

    /**
     * These counts come from the last loadData that found an address; an empty address returns
     * before they change.
     */
    var simSize = 0
    var callSize = 0
    var faceSize = 0

    var currentDeviceModel: DeviceModel?

    init {
        // The device is captured only once, so switching the active device later is not seen by
        // this instance.
        TranslateUtil.currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        currentDeviceModel = TranslateUtil.currentDeviceModel
    }

    fun loadData() {
        io {
            // The list is cleared before the address check, so with no address it ends up empty
            // and nothing is posted.
            dataList.clear()
            val address = currentDeviceModel?.address
            if (address.isNullOrEmpty()) return@io
            val vendorId = currentDeviceModel?.deviceInfo?.vendorId
            val productId = currentDeviceModel?.deviceInfo?.productId
            //同传记录
            val sdList = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(address, 1)
            simSize = sdList.size

            val callList = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(address, 3)
            callSize = callList.size

            val faceList = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(address, 2)
            faceSize = faceList.size

            // Item ids and query types differ: the call item (id 2) counts type 3 records, and the
            // face-to-face item (id 3) counts type 2.
            dataList.add(TypeItemBean(1, TypeDes.SIMULTANEOUS, simSize.toString()))
            // O71 and O74 devices get no call conference row, so their list has two items instead
            // of three.
            if (!isO71(vendorId, productId) && !isO74(vendorId, productId)) {
                dataList.add(TypeItemBean(2, TypeDes.CALLCONFERENCE, callSize.toString()))
            }

            dataList.add(TypeItemBean(3, TypeDes.FACETOFACE, faceSize.toString()))
            // postValue is used because this runs off the main thread.
            dataChanged.postValue(typeData)
            Logger.i(
                TAG,
                "queryAllAudioRecord size=${sdList.size},call=$callSize,face=$faceSize"
            )

        }
    }

    fun loadRecordConfig() {
        // When the device is not connected, no request is sent and no retry is made here.
        if (currentDeviceModel?.isDeviceConnected == true) {
            // 112: record settings config
            IDeviceSetting.getInstance().updateDeviceConfig(
                currentDeviceModel?.deviceInfo,
                *intArrayOf(
                    112
                )
            )
        }
    }

    fun loadRemindLost() {
        if (currentDeviceModel?.isDeviceConnected == true) {
            // 12: lost reminder config
            IDeviceSetting.getInstance().updateDeviceConfig(
                currentDeviceModel?.deviceInfo,
                *intArrayOf(
                    12
                )
            )
        }
    }

    companion object {
        const val TAG = "TranslateViewModel"
    }
}
