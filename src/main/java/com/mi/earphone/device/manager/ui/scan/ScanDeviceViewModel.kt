/*
 * Drives a device search-and-connect screen, with mBtnStatus as the shared state that decides what
 * each button press and scan event does. handleParams loads the candidate devices from the
 * arguments and, by the first device's type, either prepares a scan list with a title row or
 * connects at once. onScannedDevices keeps only found devices whose pid and vid match a candidate
 * and turns each into a Device row placed after the title in items, which itemBindings maps to
 * layouts. onStartFinish moves to the retry status when a scan ends empty, and startConnect hands
 * the current device to DeviceManager and reports success through isConnectedLiveData.
 */
package com.mi.earphone.device.manager.ui.scan

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.device.manager.ui.add.DeviceItemCardAdapter
import com.mi.earphone.device.manager.ui.add.DividerItemModel
import com.mi.earphone.device.manager.ui.add.IDeviceListItemModel
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.baseui.recyclerview.decoration.GridItemSpace
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.recyclerview.itembindings.OnItemBind
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.getDp
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Button states held in mBtnStatus; handleClick scans on the two PREPARE_SCAN values and connects
 * on the two CONNECTING values.
 */
private const val STATUS_PREPARE_SCAN = 1

private const val STATUS_PREPARE_SCAN_AGAIN = 2

private const val STATUS_PREPARE_CONNECTING = 3

private const val STATUS_PREPARE_CONNECTING_AGAIN = 4

private const val STATUS_PREPARE_SCANING = 5

@HiltViewModel
class ScanDeviceViewModel @Inject constructor(

) : BaseViewModel<ScanModel>() {

    /**
     * Device the screen works with, set from the first entry of the argument list in handleParams.
     */
    var mDevice: Device? = null
    var mBtnStatus = 0
    /**
     * True when Bluetooth was off as params were loaded, so onStartScan can begin the scan once it
     * is called again.
     */
    private var isNeedAutoScan = false
    /**
     * Observable list bound to the RecyclerView; index 0 holds the title row when one was added,
     * and Device rows follow it.
     */
    val items: ObservableList<IDeviceListItemModel> = ObservableArrayList<IDeviceListItemModel>()
    private val mTitleItem by lazy {
        DividerItemModel(null, "", false)
    }
    /**
     * Picks the binding variable and layout by row class; Device rows use the small card, divider
     * rows use the titled divider.
     */
    val itemBindings: ItemBinding<IDeviceListItemModel> = ItemBinding.of(OnItemBind { itemBinding, _, item ->
        when (item) {
            is Device -> {
                itemBinding.set(
                    DataBindingVariables.IndeterminateActionData,
                    R.layout.device_item_small_device_card
                )
            }

            is DividerItemModel -> {
                itemBinding.set(
                    DataBindingVariables.dividerTitle,
                    R.layout.device_item_devider_with_title
                )
            }
        }
    })
    val scanListAdapter: DeviceItemCardAdapter by lazy {
        DeviceItemCardAdapter()
    }

    /**
     * Rows built by the latest onScannedDevices call; onStartFinish reads whether it is empty.
     */
    private val mScanResultDevices: MutableList<Device> = mutableListOf()

    var isConnectedLiveData = MutableLiveData<Boolean>()

    /**
     * Every candidate from the arguments; a scanned device is kept only if its pid and vid both
     * match one of these.
     */
    private val mDeviceList: ArrayList<Device> = arrayListOf()

    /**
     * Removes only Device rows through the iterator, so the title divider stays at index 0 for the
     * next insert.
     */
    private fun removeScanList() {
        items.apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                when (item) {
                    is Device -> {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * With Bluetooth off this only asks to turn it on and leaves mBtnStatus unchanged, so the scan
     * must be started again later.
     */
    private fun startScan() {
        if (!IBluetoothConnect.instance.isBluetoothEnabled()) {
            IBluetoothConnect.instance.openOrCloseBle(true)
        } else {
            Logger.i(SCAN_TAG, "start scan")
            mBtnStatus = STATUS_PREPARE_SCANING
            IBluetoothConnect.instance.scan(120000)
            mModel.setScaning(true)
        }
    }

    /**
     * Clicks in any other status, including while scanning, do nothing.
     */
    fun handleClick() {
        when (mBtnStatus) {
            STATUS_PREPARE_SCAN, STATUS_PREPARE_SCAN_AGAIN -> {
                startScan()
            }

            STATUS_PREPARE_CONNECTING, STATUS_PREPARE_CONNECTING_AGAIN -> {
                startConnect()
            }
        }
    }

    /**
     * An earphone status of 1 switches the button to connect mode and shows the connecting UI for
     * mDevice.
     */
    fun handleConnectStatus(connection: OnConnection) {
        val status = connection.miEarphoneDeviceInfo?.mEarphoneStatus
        if (status == 1) {
            mBtnStatus = STATUS_PREPARE_CONNECTING
            mModel.connecting(mDevice)
        }
    }

    /**
     * Expects a non-empty parcelable list under "key_param_device"; a missing or empty list only
     * shows a toast.
     */
    fun handleParams(arguments: Bundle) {
        val mutableList = arguments.getParcelableArrayList<Device>("key_param_device")
        if (mutableList.isNullOrEmpty()) {
            ToastUtil.showToast("页面加载有误")
        } else {
            mDeviceList.addAll(mutableList)
            initDevice(mDeviceList[0])
            when (mDevice?.type) {
                2 -> {
                    Logger.i(SCAN_TAG, "show know ui")
                    mModel.scanBefore(mDevice)
                    mBtnStatus = STATUS_PREPARE_SCAN
                    mTitleItem.topTitle.value = getString(R.string.device_searching_btn_text)
                    items.add(mTitleItem)
                    // Reads the Bluetooth state before any scan, so only a screen opened with
                    // Bluetooth off scans by itself through onStartScan.
                    isNeedAutoScan = !IBluetoothConnect.instance.isBluetoothEnabled()
                }

                // This path adds no title row, so items stays empty and onScannedDevices never
                // inserts rows into it.
                1 -> {
                    startConnect()
                    Logger.i(SCAN_TAG, "show connect ui")
                }
            }
        }
    }

    fun initDevice(device: Device?) {
        mDevice = device
    }

    /**
     * Matches when either the EDR address or the BLE address is equal, so one shared address is
     * enough.
     */
    fun isCurrentDevice(bluetoothDeviceExt: BluetoothDeviceExt?): Boolean {
        val mBluetoothDeviceExt = mDevice?.mBluetoothDeviceExt
        return mBluetoothDeviceExt?.edrAddress == bluetoothDeviceExt?.edrAddress ||
                mBluetoothDeviceExt?.bleAddress == bluetoothDeviceExt?.bleAddress
    }

    private val itemDivider = getDp(12)
    val itemDecoration: RecyclerView.ItemDecoration by lazy {
        // 垂直和水平间距一样
        GridItemSpace(itemDivider, itemDivider)
    }

    /**
     * Rebuilds the result rows from scratch on each call; with no found devices it returns early
     * and leaves the current rows shown.
     */
    fun onScannedDevices() {
        mScanResultDevices.clear()
        // A result that is not an ArrayList casts to null and is handled like an empty one.
        val clones = IBluetoothConnect.instance.getFoundedDevices() as? ArrayList<BluetoothDeviceExt>
        if (clones.isNullOrEmpty()) return
        Logger.i(SCAN_TAG, "onScannedDevices size${clones.size}**$clones")
        val iterator = clones.iterator()
        while (iterator.hasNext()) {
            val device = iterator.next()
            var isSelectType = false
            // The return@forEach only skips to the next candidate, so the loop visits every entry,
            // but the flag stays true once set.
            mDeviceList.forEach {
                if (it.pid == device.productID && it.vid == device.vendorID) {
                    isSelectType = true
                    return@forEach
                }
            }
            if (isSelectType) {
                val deviceConfigEntity =
                    DeviceInfoListCache.getInstance().getDeviceConfigEntity(device.vendorID, device.productID)
                // A config lookup that yields no Device skips this found device without logging
                // it.
                val validDevice =
                    Device.create(deviceConfigEntity, device, 1)
                        ?: continue
                // A device bound elsewhere always gets pair state 1; an EDR link held by another
                // device gives 1 only when its config flags that case as not supported.
                if (device.isBoundByOtherDevice) {
                    validDevice.devicePairState = 1
                } else {
                    if (device.isEdrConnectedByOtherDevice) {
                        deviceConfigEntity?.extra_info?.let {
                            if (it.isNotSupportRobbEdrConnect == true) {
                                validDevice.devicePairState = 1
                            }
                        }
                    }

                }
                mScanResultDevices.add(validDevice)
            } else {
                iterator.remove()
                Logger.i(
                    SCAN_TAG, "onScannedDevices is not select type " +
                            "vendorID=" + device.vendorID + "**productID=" + device.productID + "*${mDevice?.vid}*${mDevice?.pid}"
                )
            }
        }
        removeScanList()
        if (mScanResultDevices.isNotEmpty()) {
            if (mScanResultDevices.size > 1) {
                /*按信号强度排序*/
                mScanResultDevices.sortBy {
                    it.mBluetoothDeviceExt?.rssi
                }
            }
            val firstDevice = mScanResultDevices[0]
            /*结果多于一个时，标记排序后的第一个设备*/
            if (firstDevice.devicePairState != 1 && mScanResultDevices.size > 1) {
                firstDevice.devicePairState = 2
            }
            /*添加至标题项之后*/
            if (items.size > 0) {
                // Inserts right after the title row; when items is empty nothing is added.
                items.addAll(1, mScanResultDevices)
            }
        }
    }

    /**
     * Only a scan started by this screen with no matching rows moves the button to retry; finding
     * any row keeps the scanning status.
     */
    fun onStartFinish() {
        Logger.i(SCAN_TAG, "end scan")
        if (mBtnStatus == STATUS_PREPARE_SCANING) {
            if (mScanResultDevices.isEmpty()) {
                Logger.i(SCAN_TAG, "end scan no device")
                mModel.scanFaile()
                mBtnStatus = STATUS_PREPARE_SCAN_AGAIN
            }
        }
    }

    /**
     * Runs a scan for a retry, or for a first scan deferred because Bluetooth was off.
     */
    fun onStartScan() {
        if ((mBtnStatus == STATUS_PREPARE_SCAN && isNeedAutoScan) || mBtnStatus == STATUS_PREPARE_SCAN_AGAIN) {
            startScan()
        }
    }

    fun showScanUI() {
        if (mBtnStatus == STATUS_PREPARE_SCANING) {
            mModel.setScaning(true)
        }
    }

    /**
     * Without a Bluetooth device on mDevice, nothing happens and no callback fires.
     */
    fun startConnect() {
        if (mDevice?.mBluetoothDeviceExt != null) {
            mModel.connecting(mDevice)
            // Only a callback status of 2 sets isConnectedLiveData to true; other statuses leave
            // it unchanged.
            DeviceManager.getInstance().connect(mDevice?.mBluetoothDeviceExt!!, object : IBluetoothConnect.JudgeConnectCallBack {
                override fun canConnect(status: Int) {
                    if (status == 2) {
                        isConnectedLiveData.value = true
                    }
                }
            })
        }

    }

    companion object {
        private const val SCAN_TAG = "ScanDeviceViewModel"
    }
}
