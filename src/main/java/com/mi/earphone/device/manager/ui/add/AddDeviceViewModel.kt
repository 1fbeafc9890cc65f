/*
 * Backs the add-device screen by building one observable list of rows that a RecyclerView binds
 * through itemBindings, itemAdapter and itemDecoration. After onLoadDevices, row 0 is the title
 * divider, whose bottom text carries the search hint. The slot after it holds either the
 * Bluetooth-connect row or the current scan results, and after a second divider come the
 * configured device cards from the cache. The scan callbacks only rewrite the slot between the two
 * dividers, using itemUpdateIndexOne. onCreate should run before onLoadDevices, since device cards
 * copy the adapter's lifecycle when they are created.
 */
package com.mi.earphone.device.manager.ui.add

import android.content.Context
import android.location.LocationManager
import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.DataBindingVariables
import com.mi.earphone.device.manager.R
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.ui.scan.Device
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.baseui.recyclerview.decoration.GridItemSpace
import com.xiaomi.fitness.baseui.recyclerview.itembindings.ItemBinding
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.dp

class AddDeviceViewModel : AbsViewModel() {

    companion object {
        const val TAG = "AddDeviceViewModel"
        /**
         * 120 * 1000 = 120000, which startScanDevices hands to IBluetoothConnect.scan as the scan
         * timeout.
         */
        private const val DEFAULT_SCAN_TIMEOUT = 120 * 1000
    }

    /**
     * Rows in display order; the adapter observes this list, so each add or remove updates the
     * screen. Its layout relies on two DividerItemModel rows acting as markers for
     * itemUpdateIndexOne.
     */
    val items: ObservableList<IDeviceListItemModel> = ObservableArrayList()

    /**
     * Row 0 after onLoadDevices. It is a divider, so itemUpdateIndexOne never removes it, and its
     * bottom title is where every search hint is shown.
     */
    private val mBluetoothConnectTitleItem by lazy {
        DividerItemModel(null, "", false)
    }
    /**
     * A single shared instance, re-inserted at index 1 whenever there are no scan results to show.
     */
    private val mBluetoothConnectItem by lazy {
        BluetoothConnectItemModel()
    }

    /**
     * Filtered, address-deduplicated results from the latest onScanDevices; changeHint reads it to
     * choose between the searching and not-found hints.
     */
    private val mScanResultDevices = mutableListOf<Device>()
    /**
     * All configured devices from the cache, including ones that share a name; getDeviceList
     * searches this rather than the deduplicated cards.
     */
    private var mDeviceList : List<Device> = emptyList()

    /**
     * Picks the layout and binding variable by row class: Device cards bind through
     * IndeterminateActionData, and the other two classes through item. Rows of any other class get
     * nothing set.
     */
    val itemBindings = ItemBinding.of<IDeviceListItemModel> { itemBinding, _, item ->
        when (item) {
            is Device -> itemBinding.set(
                DataBindingVariables.IndeterminateActionData,
                R.layout.device_item_small_device_card
            )

            is BluetoothConnectItemModel -> itemBinding.set(
                DataBindingVariables.item,
                R.layout.device_item_bluetooth_connect
            )

            is DividerItemModel -> itemBinding.set(
                DataBindingVariables.item,
                R.layout.device_item_devider_with_title
            )
        }
    }

    val itemAdapter by lazy {
        DeviceItemCardAdapter()
    }

    /**
     * 12 dp, used for both spacing arguments of GridItemSpace.
     */
    private val itemDivider = 12.dp

    val itemDecoration: RecyclerView.ItemDecoration by lazy {
        GridItemSpace(
            itemDivider,
            itemDivider
        )
    }

    /**
     * Scanning, or any found device, keeps the searching hint. Otherwise the slot between the
     * dividers is emptied, which also removes the connect row, and the not-found hint is shown.
     * For example, onScanFinish with zero results leaves only the dividers and the config cards.
     */
    private fun changeHint(isScan: Boolean) {
        val hint = if (isScan || mScanResultDevices.isNotEmpty()) { getString(R.string.device_searching_btn_text) } else {
            itemUpdateIndexOne()
            getString(R.string.device_not_find_to_add_self)
        }
        mBluetoothConnectTitleItem.onBottomTitleChanged(hint)
    }

    /**
     * Keeps the first device of each name in mDeviceList order and drops later ones, so two
     * configs named X yield one card; lookups by name go through getDeviceList instead. The cost
     * grows quadratically with list size.
     */
    private fun handleDeviceList(): List<Device> {
        val devices = mutableListOf<Device>()
        for (device in mDeviceList) {
            if (devices.isNotEmpty()) {
                if (devices.any { it.name == device.name }) {
                    Logger.i(TAG,"handleDeviceList ${device.name} is contained")
                    continue
                }
            }
            devices.add(device)
        }
        return devices
    }

    /**
     * Rejects devices weaker than -100 (rssi -101 fails, -100 passes) and devices whose BLE or EDR
     * address matches one already connected to this phone. A null connected list rejects nothing.
     */
    private fun isMeetCondition(it: BluetoothDeviceExt): Boolean {
        // 过滤掉距离过远的设备
        if (it.rssi < -100) return false

        // 过滤掉已经被当前手机绑定的
        IBluetoothConnect.instance.getConnectedDevices()?.find { device ->
            device.bleAddress == it.bleAddress || device.edrAddress == it.edrAddress
        }?.let {
            return false
        }
        return true
    }

    /**
     * Removes every non-divider row until the second divider is reached, then stops, so the title
     * row and the config cards survive. For example, [title, connect, A, B, divider, C] becomes
     * [title, divider, C]. With only one divider, every non-divider row is removed.
     */
    private fun itemUpdateIndexOne() {
        var flag = false
        val it: MutableIterator<IDeviceListItemModel> = items.iterator()
        while (it.hasNext()) {
            if (it.next() !is DividerItemModel) {
                it.remove()
            } else {
                if (flag) {
                    break
                }
                flag = true
            }
        }
    }

    /**
     * Empties the slot, then puts the connect row back at index 1, just after the title.
     */
    private fun showScanUi() {
        itemUpdateIndexOne()
        items.add(1, mBluetoothConnectItem)
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * Returns every configured device with exactly this name, in cache order; the result is empty
     * if none match.
     */
    fun getDeviceList(name: String) : List<Device> {
        val list = mutableListOf<Device>()
        for (device in mDeviceList) {
            if (device.name == name) {
                list.add(device)
            }
        }
        return list
    }

    /**
     * True if either the network or the GPS location provider is on.
     */
    fun isLocationEnable(): Boolean {
        val locationManager =
            getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        Logger.d(
            TAG,
            "isLocationEnable: networkProvider = $networkProvider, gpsProvider = $gpsProvider"
        )
        return networkProvider || gpsProvider
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Device cards created later in onLoadDevices copy this lifecycle.
        itemAdapter.lifecycle = owner.lifecycle
    }

    /**
     * Rebuilds the list from scratch: the title, the connect row and, if the cache has configs, a
     * second divider plus the name-deduplicated cards. With an empty cache no second divider is
     * added, so later itemUpdateIndexOne calls remove everything except the title.
     */
    fun onLoadDevices() {
        items.clear()
        items.add(mBluetoothConnectTitleItem)
        items.add(mBluetoothConnectItem)
        mBluetoothConnectTitleItem.onBottomTitleChanged(getString(R.string.device_searching_btn_text))
        Logger.d(TAG, "onFirstLoadDevices ${Thread.currentThread().name}")

        val deviceList = DeviceInfoListCache.getInstance().deviceConfigDataMap.map {
            Device.create(it.value).apply {
                lifecycle = itemAdapter.lifecycle
            }
        }
        mDeviceList = deviceList

        if (deviceList.isNotEmpty()) {
            items.add(DividerItemModel(null, getString(R.string.device_add_self)))
            val deviceSmallCardModel = handleDeviceList()

            items.addAll(deviceSmallCardModel)
        } else {
            Logger.e(TAG, "getDeviceConfigDao list is empty")
        }
    }

    /**
     * Rebuilds the result set from the Bluetooth layer's found devices. Each must pass
     * isMeetCondition, map to a config entity by vendor and product ID, and have an address not
     * yet collected. Devices bound or EDR-connected by another device get devicePairState 1.
     */
    fun onScanDevices() {
        mScanResultDevices.clear()
        // The cast only succeeds if the returned list is an ArrayList; rejected entries are
        // removed from that list through the iterator.
        val list = IBluetoothConnect.instance.getFoundedDevices() as ArrayList<BluetoothDeviceExt>
        Logger.d(TAG, "onScanDevices size" + list.size + "**" +list)
        if (list.isNotEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()

                if (!isMeetCondition(it)) {
                    Logger.i(TAG,"onScanDevices not meet condition " + it.vendorID + "**" + it.productID + "**name=" + it.name)
                    iterator.remove()
                    continue
                }
                DeviceInfoListCache.getInstance().getDeviceConfigEntity(it.vendorID, it.productID)
                    ?.let { entity ->
                        var canAdd = true
                        if (mScanResultDevices.isNotEmpty()) {
                            canAdd = mScanResultDevices.none { device ->
                                device.mBluetoothDeviceExt?.address == it.address
                            }
                            if (!canAdd) Logger.i(
                                TAG,
                                "onScanDevices is added**name=" + it.name
                            )
                        }

                        if (canAdd) {
                            Device.create(entity, it, 1)?.apply {
                                if (it.isBoundByOtherDevice || it.isEdrConnectedByOtherDevice) {
                                    // already paired with another phone
                                    devicePairState = 1
                                }
                            }?.let { device ->
                                mScanResultDevices.add(device)
                            }
                        }

                    } ?: run {
                    Logger.i(TAG,"onScanDevices is not own " + it.vendorID + "**" + it.productID + "**name=" + it.name)
                }
            }
        }

        // Clears the slot before inserting, so repeated scan callbacks replace earlier results
        // rather than pile them up.
        itemUpdateIndexOne()
        if (mScanResultDevices.isNotEmpty()) {
            if (mScanResultDevices.size > 1) {
                // Strongest signal first: rssi -80, -55, -70 becomes -55, -70, -80. Devices
                // without an ext sort after those that have one.
                mScanResultDevices.sortByDescending {
                    it.mBluetoothDeviceExt?.rssi
                }
            }
            // The first device gets state 2 only when more than one device was found and it is not
            // already marked 1 as paired elsewhere.
            val device = mScanResultDevices[0]
            if (device.devicePairState != 1) {
                // mark the strongest signal when several devices were found
                if (mScanResultDevices.size > 1) device.devicePairState = 2
            }

            items.addAll(1, mScanResultDevices)
        } else {
            // No usable result, so the connect row is restored and the searching hint is kept.
            items.add(1, mBluetoothConnectItem)
            mBluetoothConnectTitleItem.onBottomTitleChanged( getString(
                R.string.device_searching_btn_text))
            Logger.e(TAG, "mScanResultDevices is empty")
        }
    }

    /**
     * Updates only the hint; with no results, this also clears the connect row.
     */
    fun onScanFinish() {
        changeHint(false)
    }

    /**
     * Sets the hint first, then resets the slot to the connect row. This removes the shown results
     * from the list, though mScanResultDevices still holds them.
     */
    fun onStartScan() {
        changeHint(true)
        showScanUi()
    }

    fun onStopScan() {
        IBluetoothConnect.instance.stopScan()
    }

    /**
     * Unlike showScanUi, this also forgets the collected results, so a later onScanFinish shows
     * the not-found hint.
     */
    fun removeScanList() {
        mScanResultDevices.clear()
        itemUpdateIndexOne()
        items.add(1, mBluetoothConnectItem)
        mBluetoothConnectTitleItem.onBottomTitleChanged(
            getString(
                R.string.device_searching_btn_text
            )
        )
        Logger.e(TAG, "removeScanList")
    }

    fun startScanDevices() {
        IBluetoothConnect.instance.scan(DEFAULT_SCAN_TIMEOUT)
    }

}
