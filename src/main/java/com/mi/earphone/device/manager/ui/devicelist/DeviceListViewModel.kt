/*
 * Builds the device list screen's state from the device history cache and handles the per-item
 * actions: remove, connect or disconnect, and rename. loadDeviceList turns each cached entity into
 * a DeviceListItem. USB entities read their connection state from their own device info, and
 * Bluetooth ones from IBluetoothConnect. It then collects the items in mDeviceList and copies them
 * into the bound items list and the isEmpty LiveData. onCreate must run before loadDeviceList,
 * because every new item copies the adapter's lifecycle. Later connection events update the item
 * objects in place, so both lists show the change.
 */
package com.mi.earphone.device.manager.ui.devicelist

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.util.checkDeviceConnect
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.device.manager.manager.DeviceManagerWrapper
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.baseui.recyclerview.decoration.LinearItemSpace
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.baseui.extension.itemBindingOf
import com.xiaomi.fitness.baseui.recyclerview.viewholder.BaseViewHolder
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.common.utils.dp
import kotlinx.coroutines.launch
import java.util.PriorityQueue

class DeviceListViewModel : AbsViewModel() {

    companion object {
        const val TAG = "DeviceListViewModel"
    }

    val items = ObservableArrayList<DeviceListItem>()
    /**
     * Staging collection, rebuilt on each load. Duplicates are rejected with contains, which
     * relies on DeviceListItem's equals. The items list holds the same object references after the
     * copy.
     */
    private val mDeviceList = PriorityQueue<DeviceListItem>()

    val isEmpty = MutableLiveData<Boolean>()

    /**
     * Every row uses the same layout and binding variable, whatever its position or type.
     */
    val itemBinding = itemBindingOf<DeviceListItem> { itemBinding, _, _ ->
        itemBinding.set(
            DataBindingVariables.IndeterminateActionData,
            R.layout.device_item_device_list
        )
    }

    /**
     * A null view fails at the !! before any holder is created.
     */
    val viewHolderFactory: (view: View?, viewType: Int) -> BaseViewHolder<DeviceListItem>? =
        { view, _ ->
            DeviceListAdapter.DeviceListViewHolder(view!!)
        }

    val adapter by lazy {
        DeviceListAdapter()
    }

    val itemDecoration by lazy {
        LinearItemSpace(12.dp)
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Items built in loadDeviceList copy adapter.lifecycle at creation time, so this
        // assignment must come first.
        adapter.lifecycle = owner.lifecycle
    }

    fun loadDeviceList() {
        // Cleared first so repeated loads replace the previous entries instead of adding to them.
        mDeviceList.clear()
        val deviceList = DeviceHistroyCache.getInstance().getHistroyList()
        Logger.i(TAG, "loadDeviceList size:" + deviceList.size)
        deviceList.forEach { deviceEntity ->
            if (deviceEntity.deviceInfo?.isUsbDevice() == true) {
                getUsbDeviceList(deviceEntity)
            } else {
                getBluetoothDeviceList(deviceEntity)
            }
        }
        items.clear()
        items.addAll(mDeviceList)
        judgeShowEmptyUi()
    }

    private fun getUsbDeviceList(deviceEntity: DeviceEntity) {
        // USB entities need no Bluetooth query. A missing deviceInfo counts as disconnected, and
        // the active flag simply mirrors the connected flag.
        val isConnected = deviceEntity.deviceInfo?.isConnected() ?: false
        val item = DeviceListItem.create(deviceEntity, isConnected)
        item.lifecycle = adapter.lifecycle
        item.setActive(isConnected)
        Logger.i(TAG, "getUsbDeviceList current:" + deviceEntity.deviceInfo)
        if (!mDeviceList.contains(item)) {
            mDeviceList.add(item)
        }
    }

    private fun getBluetoothDeviceList(deviceEntity: DeviceEntity) {
        // Queried once per history entity, and a null result is treated as no connected devices.
        val bluetoothConnectedList: List<BluetoothDeviceExt> =
            IBluetoothConnect.instance.getConnectedDevices()
                ?: emptyList()
        Logger.d(TAG, "getBluetoothDeviceList connectedDevices:" + bluetoothConnectedList.size)
        val isConnected =
            bluetoothConnectedList.any { it.address == deviceEntity.address }
        val currentDevice =
            IBluetoothConnect.instance
                .getActiveDevice(deviceEntity.deviceInfo?.mBluetoothDeviceExt)
        val item = DeviceListItem.create(deviceEntity, isConnected)
        item.lifecycle = adapter.lifecycle
        // Active means connected and also the device that getActiveDevice reports. For example,
        // with two connected earphones, only the one whose address matches the active device gets
        // setActive(true).
        if (isConnected && currentDevice?.address == deviceEntity.address) {
            Logger.i(TAG, "getBluetoothDeviceList current:" + currentDevice?.address)
            item.setActive(true)
        } else {
            item.setActive(false)
        }
        if (!mDeviceList.contains(item))
            mDeviceList.add(item)
    }

    fun onDeviceConnectStatusChanged(connection: OnConnection?) {
        if (connection == null) {
            return
        }
        Logger.i(TAG, "onDeviceConnectStatusChanged ${connection.miEarphoneDeviceInfo}")
        val connectionStatus = connection.miEarphoneDeviceInfo?.mEarphoneStatus
        // Only status values 5, 1 and 0 are forwarded, and any other status leaves the items
        // unchanged. Every item with the matching address is updated.
        if (connectionStatus == 5 || connectionStatus == 1
            || connectionStatus == 0
        ) {
            mDeviceList.forEach {
                if (connection.miEarphoneDeviceInfo?.address == it.address) {
                    it.changeConnectStatus(connectionStatus)
                }
            }
        }
    }

    fun removeDevice(deviceListItem: DeviceListItem) {
        // apply returns the non-null entity, so the error branch after ?: runs only when
        // deviceEntity is null.
        deviceListItem.deviceEntity?.apply {
            items.remove(deviceListItem)
            // The row disappears immediately, while the stored record is removed asynchronously in
            // viewModelScope. That removal is cancelled if the ViewModel is cleared first.
            viewModelScope.launch {
                (DeviceManager.getInstance() as DeviceManagerWrapper).removeDevice(this@apply)
            }
            deviceInfo?.mBluetoothDeviceExt?.apply {
                // A disconnect is sent only when the device's address is still reported as
                // connected.
                if (checkDeviceConnect(address)) {
                    IBluetoothConnect.instance.disconnectChannel(this)
                }
            }
            judgeShowEmptyUi()
        } ?: apply {
            Logger.e(TAG, "removeDevice error:deviceExt is null !")
            ToastUtil.showToast(R.string.common_set_error)
        }

    }

    fun switchDevice(deviceListItem: DeviceListItem) {
        val bluetoothDeviceExt = deviceListItem.deviceEntity?.deviceInfo?.mBluetoothDeviceExt
        Logger.i(TAG, "switchDevice $bluetoothDeviceExt")
        // Tapping a connected item disconnects it. Its address is added to the cache's
        // mDisConnectAddrList before disconnectChannel is called.
        if (deviceListItem.isConnected) {
            Logger.i(TAG, "switchDevice set disconnect")
            if (bluetoothDeviceExt == null) {
                return
            }
            DeviceHistroyCache.getInstance().mDisConnectAddrList.add(bluetoothDeviceExt.address)
            IBluetoothConnect.instance.disconnectChannel(bluetoothDeviceExt)
        } else {
            Logger.i(TAG, "switchDevice connect device")
            // A new connection is refused while another connection attempt is in progress.
            if (IBluetoothConnect.instance.isConnecting()) {
                ToastUtil.showToast(R.string.device_manager_connecting)
                return
            }
            bluetoothDeviceExt?.let {
                DeviceManager.getInstance().connect(bluetoothDeviceExt)
            } ?: io {
                val bluetoothManager =
                    getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                val device = bluetoothManager?.adapter?.getRemoteDevice(deviceListItem.address)
                Logger.e(TAG, "connect create device $device")
                device?.let {
                    val newBluetoothExt = BluetoothDeviceExt(device)
                    DeviceManager.getInstance().connect(newBluetoothExt)
                }
            }
        }
    }

    /**
     * Emptiness is judged from the bound items list, so it reflects removals that mDeviceList does
     * not.
     */
    private fun judgeShowEmptyUi() {
        if (items.isEmpty()) {
            isEmpty.value = true
            Logger.i(TAG, "list is empty")
        } else {
            isEmpty.value = false
        }
    }

    /**
     * Returns silently when no base parameter map is available. device_num counts the entries from
     * the last load, not the rows currently shown.
     */
    fun report(duration: Long) {
        val paramsMap =
            getBaseReportParamsMap("887.5.1.1.23024")
                ?: return
        paramsMap["name"] = "my_device"
        paramsMap["device_num"] = mDeviceList.size
        paramsMap["duration_sec"] = duration
        IOnetrack.getInstance().reportData("c_pa_v3", paramsMap)
    }

    fun renameDevice(deviceListItem: DeviceListItem, name: String?) {
        // A null name is ignored. With a null address only a log line is written, and the local
        // name changes only after the manager call is made.
        if (name == null) {
            return
        }
        deviceListItem.let {
            it.address?.let { address ->
                DeviceManager.getInstance().renameDeviceName(name, address)
                it.setName(name)
            } ?: Logger.i(TAG, "rename failed deviceListItem.address is null")
        }
    }
}
