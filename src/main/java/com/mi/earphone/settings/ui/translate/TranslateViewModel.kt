/*
 * Counts the stored audio records for the active device by translation type and turns them into
 * list rows. The init block fixes the device once for each view model instance and shares it
 * through TranslateUtil. Each loadData call rebuilds dataList from three database queries and
 * posts a snapshot through dataChanged. The three size fields keep the counts from the latest run.
 */
package com.mi.earphone.settings.ui.translate

import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.TranslateUtil
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TranslateViewModel @Inject constructor() : BaseViewModel<TranslateModel>() {

    /**
     * Posts a copy of dataList, so observers do not see later clear() and add() calls
     * made by the next loadData run.
     */
    val dataChanged = MutableLiveData<List<TypeItemBean>>()
    /**
     * Rebuilt in place on every loadData run; getTypeData returns this same mutable list, not a
     * copy.
     */
    val dataList = mutableListOf<TypeItemBean>()

    /**
     * Set once in init, so a later device switch is not picked up by this instance.
     */
    var currentDeviceModel: DeviceModel?
    var callSize: Int = 0
    var faceSize: Int = 0
    var simSize: Int = 0

    fun getTypeData(): List<TypeItemBean> {
        return dataList
    }

    /**
     * Stores the active device in TranslateUtil first, so this view model and TranslateUtil refer
     * to the same model.
     */
    init {
        TranslateUtil.currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        currentDeviceModel = TranslateUtil.currentDeviceModel
    }

    fun loadData() {
        io {
            dataList.clear()
            // Without an address no records can be queried. The run ends after clearing dataList
            // and posts nothing, so observers keep the previous snapshot.
            var add = currentDeviceModel?.address
            if (add.isNullOrEmpty()) {
                return@io
            }
            var pid = currentDeviceModel?.deviceInfo?.vendorId
            var productID = currentDeviceModel?.deviceInfo?.productId
            var simDataList = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(add, 1)
            simSize = simDataList.size
            var callData = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(add, 3)
            callSize = callData.size
            var faceTaFaceData = DeviceSettingsDatabase.getInstance().audioRecordDao
                .querySimultaneousTranslate(add, 2)
            faceSize = faceTaFaceData.size
            dataList.add(TypeItemBean(1, TypeDes.SIMULTANEOUS, simSize.toString()))
            // The call-conference row is left out when isO71 or isO74 match the vendor and product
            // IDs, but callSize is still counted. For example, with 4 simultaneous, 0 call and 2
            // face-to-face records, such a device gets two rows, with counts "4" and "2".
            if (!isO71(pid, productID) && !isO74(pid, productID)) {
                dataList.add(TypeItemBean(2, TypeDes.CALLCONFERENCE, callSize.toString()))
            }
            dataList.add(TypeItemBean(3, TypeDes.FACETOFACE, faceSize.toString()))
            // postValue may be called from any thread, unlike setValue.
            dataChanged.postValue(getTypeData().toList())
            Logger.i(TAG, "queryAllAudioRecord size=${simDataList.size},call=${callSize},face=${faceSize}")
        }
    }

    companion object {
        const val TAG = "TranslateViewModel"
    }
}
