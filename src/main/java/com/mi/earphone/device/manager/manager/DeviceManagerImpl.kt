/*
 * Keeps a list of known earphone models and the current active model in step with Bluetooth
 * connection events, the device database and in-memory caches of device configs and history. At
 * construction it registers event-bus observers on the main thread. It then fills the config and
 * history caches on an IO worker and rebuilds the model list from them back on the main thread.
 * Connect events add or flag models, write device rows and push the current model to observers.
 * Deletions remove rows and models and may reset the same-name counter, while connect requests and
 * config lookups are forwarded to EarphoneConnectManager, the config cache or preferences.
 */
package com.mi.earphone.device.manager.manager

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.constant.OnActiveDeviceChanged
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import com.mi.earphone.bluetoothsdk.util.checkDeviceConnect
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.bluetoothsdk.util.isJ77S
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.database.deleteDevice
import com.mi.earphone.device.manager.database.insertData
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.model.convertToDeviceEntity
import com.mi.earphone.device.manager.net.deviceRequest
import com.mi.earphone.device.manager.sync.SyncConnectOperation
import com.mi.earphone.device.manager.util.DevicePreference
import com.mi.earphone.device.manager.util.getDeviceName
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.instance
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceManagerImpl @Inject constructor(): DeviceManagerWrapper {
    /**
     * Holds at most one model per address when filled through addDeviceModel or
     * addDeviceModelForV2, because both remove any model with the same address before adding.
     */
    override val deviceModelList: MutableList<DeviceModel>
    /**
     * Time of the last accepted loadDeviceConfigList call, used to drop repeat requests within
     * 2000 ms.
     */
    private var lastTime = 0L
    /**
     * Counts automatic reconnects after a quick drop of a J77S device; it allows at most one
     * before being reset to 0.
     */
    private var mRetryConnectCount = 0
    /**
     * Set when a J77S device reports status 2 or 4, and compared against the time of a later
     * status 0 event to decide on a retry.
     */
    private var mLastConnectedTime = 0L
    /**
     * Current active model; setCurrentDeviceModel also pushes it to live data, while
     * setCurrentModel only assigns it.
     */
    var curDeviceModel: DeviceModel? = null

    /**
     * The bus observers use observeForever, so their registration is handed to main; the list is
     * created in the same init block.
     */
    init {
        main {
            initOnMainThread()
        }
        deviceModelList = java.util.ArrayList()
    }

    /**
     * 删除设备
     */
    override suspend fun removeDevice(deviceEntity: DeviceEntity) {
        // Order matters: the current model is cleared before the model is dropped from the list,
        // so the fallback below can pick the first remaining model instead.
        val deviceDao = DeviceDatabase.getInstance().deviceDao
        val address = deviceEntity.address
        deviceDao.deleteDevice(address)
        if (deviceEntity.address == curDeviceModel?.address) {
            curDeviceModel = null
        }
        removeDevice(deviceEntity.address)
        removeDeviceModel(deviceEntity.address)
        // With an empty list the current model stays null, and null is still published through
        // setCurrentDeviceModel.
        if (curDeviceModel == null && deviceModelList.size > 0) {
            curDeviceModel = deviceModelList[0]
            Logger.i(TAG, "removeDevice change current deviceModel ${curDeviceModel?.address}")
        }
        setCurrentDeviceModel(curDeviceModel)
        // Runs after the database row is deleted, so the same-name counter is reset only when the
        // history has no entry left with this vid and pid.
        clearSameDeviceCount(deviceEntity)
    }

    /**
     * Returns at once; removeDeviceAction runs later on an IO worker, so callers cannot rely on it
     * having finished.
     */
    override fun removeDevice(address: String) {
        io { removeDeviceAction(address) }
    }

    /**
     * Silently does nothing without a device or without the Bluetooth permission checked by
     * isBluetoothPermissionGrantedForS.
     */
    private fun activeConnect(bluetoothDevice: BluetoothDevice?) {
        if (bluetoothDevice == null) {
            return
        }
        if (!isBluetoothPermissionGrantedForS()) {
            return
        }
        Logger.i(TAG, "activeConnect device name=${bluetoothDevice.getDeviceName()}")
        // A history entry with a saved BluetoothDeviceExt is connected through connect and ends
        // the method; otherwise a fresh wrapper goes through tryConnect.
        DeviceHistroyCache.getInstance().getHistroyList().forEach { item ->
            if (bluetoothDevice.address == item.address) {
                item.deviceInfo?.mBluetoothDeviceExt?.let {
                    Logger.i(TAG, "activeConnect device in histroy address=${bluetoothDevice.address}**${item.showName}")
                    connect(it)
                    return
                }
            }
        }
        Logger.i(TAG, "activeConnect try connect address=${bluetoothDevice.address}**${bluetoothDevice.getDeviceName()}")
        tryConnect(BluetoothDeviceExt(bluetoothDevice))
    }

    /**
     * Example: removing the last history entry with vid 1 and pid 2 stores count 0 for that pair,
     * so the next such device keeps its plain config name.
     */
    private fun clearSameDeviceCount(deviceEntity: DeviceEntity) {
        val list = ArrayList<DeviceEntity>()
        DeviceHistroyCache.getInstance().getHistroyList().forEach {
            if (it.vid == deviceEntity.vid && it.pid == deviceEntity.pid) {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            DevicePreference.saveSameDeviceCount(deviceEntity.vid, deviceEntity.pid, 0)
        }
    }

    /**
     * Builds a connected model only when both a config entry for the vendor and product ids and a
     * history entry for the address exist; otherwise the list is unchanged.
     */
    internal fun addDeviceModel(deviceExt: BluetoothDeviceExt?) {
        if (deviceExt == null) {
            return
        }
        val deviceEntity = getDeviceEntity(deviceExt) ?: return
        val histroyEntity = DeviceHistroyCache.getInstance().histroyMap[deviceExt.address] ?: return
        val address = deviceExt.address
        removeDeviceModel(address)
        val model = DeviceModelImpl(histroyEntity, deviceEntity)
        model.isDeviceConnected = true
        deviceModelList.add(model)
    }

    /**
     * Same as addDeviceModel but keyed by the MiEarphoneDeviceInfo ids; returns the new model, or
     * null when any lookup fails.
     */
    internal fun addDeviceModelForV2(deviceInfo: MiEarphoneDeviceInfo?): DeviceModel? {
        if (deviceInfo == null) {
            return null
        }
        val deviceEntity = getDeviceEntityForV2(deviceInfo) ?: return null
        val histroyEntity = DeviceHistroyCache.getInstance().histroyMap[deviceInfo.address] ?: return null
        removeDeviceModel(deviceInfo.address)
        val model = DeviceModelImpl(histroyEntity, deviceEntity)
        model.isDeviceConnected = true
        deviceModelList.add(model)
        return model
    }


    /**
     * Reads the history entry before deleting the row so the same-name counter can still be
     * checked for its vid and pid.
     */
    internal suspend fun deleteDeviceForLc3(address: String) {
        val histroyEntity = DeviceHistroyCache.getInstance().histroyMap[address]
        DeviceDatabase.getInstance().deviceDao.deleteDevice(address)
        if (histroyEntity != null) {
            clearSameDeviceCount(histroyEntity)
        }
    }

    /**
     * A null result means the vendor and product ids are not in the config cache; callers treat
     * this as a device not managed here.
     */
    private fun getDeviceEntity(bluetoothDeviceExt: BluetoothDeviceExt?): DeviceConfigEntity? {
        if (bluetoothDeviceExt == null) {
            return null
        }
        val deviceConfigEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(bluetoothDeviceExt.vendorID, bluetoothDeviceExt.productID)
        if (deviceConfigEntity == null ) {
            Logger.i(TAG, "is not own Devices")
        }
        return deviceConfigEntity
    }

    private fun getDeviceEntityForV2(deviceInfo: MiEarphoneDeviceInfo?): DeviceConfigEntity? {
        if (deviceInfo == null) {
            return null
        }
        val deviceConfigEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(deviceInfo.vendorId, deviceInfo.productId)
        if (deviceConfigEntity == null ) {
            Logger.i(TAG, "getDeviceEntityForV2 is not own Devices")
        }
        return deviceConfigEntity
    }

    /**
     * The config list must be in the cache before the history is initialised and the system and
     * USB devices are synced.
     */
    private suspend fun initCache() {
        val queryAllConfig = DeviceDatabase.getInstance().deviceConfigDao.queryAllConfig()
        DeviceInfoListCache.getInstance().addDeviceConfigEntityList(queryAllConfig ?: emptyList())
        val histroyCache = DeviceHistroyCache.getInstance()
        histroyCache.initData()

        //将系统已连接的设备同步到设备管理中
        SyncConnectOperation.instance.syncSystemDeviceList()

        //sync usb device
        val manager = IUsbConnect.instance
        manager.syncUsbDevice()
    }

    /**
     * Runs only after initCache, because resetDeviceModelList needs both the history and config
     * caches filled.
     */
    private fun initDeviceModel() {
        resetDeviceModelList(curDeviceModel)

        if (curDeviceModel == null && deviceModelList.size > 0) {
            curDeviceModel = deviceModelList[0]
            Logger.i(TAG, "initDeviceModel ${curDeviceModel?.address}")
        }
        setCurrentDeviceModel(curDeviceModel)
    }


    /**
     * Every branch of the connection observer is picked from mDeviceType and mEarphoneStatus; type
     * 1 uses the BluetoothDeviceExt path and all other types use the V2 path.
     */
    private fun initOnMainThread() {
        Logger.i(TAG, "init")
        LiveDataBus.get().with("OnConnection", OnConnection::class.java)
            .observeForever {
                Logger.i(TAG, "OnConnection ${it.miEarphoneDeviceInfo}")
                val miEarphoneDeviceInfo = it.miEarphoneDeviceInfo ?: return@observeForever
                // A type 1 event without a BluetoothDeviceExt is ignored before the result is
                // reported to EarphoneConnectManager.
                if (miEarphoneDeviceInfo.mDeviceType == 1) {
                    val mBluetoothDeviceExt = miEarphoneDeviceInfo.mBluetoothDeviceExt ?: return@observeForever
                    EarphoneConnectManager.instance.reportConnectResult(it)
                    when (miEarphoneDeviceInfo.mEarphoneStatus) {
                        // On status 2 or 4, the time and, for N75 devices, the country are sent to
                        // the device before the model and database work starts on IO.
                        2, 4 -> {
                            if (isJ77S(mBluetoothDeviceExt.vendorID, mBluetoothDeviceExt.productID)) {
                                mLastConnectedTime = System.currentTimeMillis()
                            }
                            //sendCurrentDeviceTimeToDevice
                            IDeviceSetting.instance.sendTimeToDevice(miEarphoneDeviceInfo)

                            sendCurrentCountryToDevice(miEarphoneDeviceInfo, RegionManager.instance.getLocalCountry())
                            // The address is removed from the history cache's disconnect list once
                            // the device reports status 2 or 4 again.
                            val disConnectList = DeviceHistroyCache.getInstance().mDisConnectAddrList
                            if (disConnectList.contains(mBluetoothDeviceExt.address)) {
                                disConnectList.remove(mBluetoothDeviceExt.address)
                            }
                            io { initOnMainThreadConnectedDevice(mBluetoothDeviceExt, miEarphoneDeviceInfo) }
                        }
                        0 -> {
                            if (isJ77S(mBluetoothDeviceExt.vendorID, mBluetoothDeviceExt.productID)) {
                                // Example: status 0 arrives 1500 ms after status 2 or 4 with the
                                // count at 0, so one tryConnect is made and the count becomes 1; a
                                // second quick drop finds the count not below 1 and resets it to
                                // 0.
                                if (System.currentTimeMillis() - mLastConnectedTime < 2100 && mRetryConnectCount < 1) {
                                    Logger.i(TAG, "retry connect ${mBluetoothDeviceExt.address}")
                                    mRetryConnectCount++
                                    tryConnect(mBluetoothDeviceExt)
                                } else {
                                    mRetryConnectCount = 0
                                }
                            }
                            // Models are only flagged as disconnected and kept in the list, so
                            // they remain selectable.
                            deviceModelList.forEach { model ->
                                if (model.address == mBluetoothDeviceExt.address) {
                                    model.isDeviceConnected = false
                                    model.deviceInfo?.mEarphoneStatus = 0
                                }
                            }
                            // Observers are refreshed only when the dropped device is the one
                            // behind the current model.
                            if (mBluetoothDeviceExt == curDeviceModel?.deviceInfo?.mBluetoothDeviceExt) {
                                updateLiveData(curDeviceModel)
                            }
                        }
                    }
                } else {
                    // Other device types act only on status 4 (added on IO) and status 0 (flagged
                    // disconnected); all other status values are ignored.
                    when (miEarphoneDeviceInfo.mEarphoneStatus) {
                        4 -> {
                            io { initOnMainThreadV2Device(miEarphoneDeviceInfo) }
                        }
                        0 -> {
                            deviceModelList.forEach { model ->
                                if (model.address == miEarphoneDeviceInfo.address) {
                                    model.isDeviceConnected = false
                                    if (curDeviceModel?.address == miEarphoneDeviceInfo.address) {
                                        updateLiveData(curDeviceModel)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // A selected device that is already connected becomes current through
        // onActiveDeviceChanged; otherwise a connection attempt is started.
        LiveDataBus.get().with("OnActiveDeviceChanged", OnActiveDeviceChanged::class.java)
            .observeForever {
                // connectDevice is null when no connected device has the same address, and
                // onActiveDeviceChanged then asks for the active device with null.
                if (checkDeviceConnect(it.device?.address)) {//选择的设备已经连接
                    val connectDevice = IBluetoothConnect.instance.getConnectedDevices()
                        ?.filter { device -> device.address == it.device?.address }
                        ?.getOrNull(0)
                    onActiveDeviceChanged(connectDevice)
                } else {//选择的设备没有连接
                    activeConnect(it.device)
                }
            }

        //初始化缓存
        io {
            // initCache suspends until the caches are filled, so the rebuild that follows sees the
            // loaded data.
            initCache()
            main { initDeviceModel() }
        }

        //LE Audio 设备删除
        LiveDataBus.get().with("OnLeAudioDeleteDevice", String::class.java)
            .observeForever {
                // The payload is split on semicolons and only the first part is used as the
                // address.
                val list = it.split(";")
                io {
                    list[0].let { address ->
                        deleteDeviceForLc3(address)
                        val manager = IUsbConnect.instance
                        manager.deleteDevice(address)
                    }
                }
            }

    }

    /**
     * Keeps the current model unchanged when the active device has no config entry; otherwise it
     * picks the model with a matching address, then the first model, or null if the list is empty.
     */
    internal fun onActiveDeviceChanged(bluetoothDeviceExt: BluetoothDeviceExt?) {
        var model: DeviceModel? = null
        val device = IBluetoothConnect.instance.getActiveDevice(bluetoothDeviceExt)
        Logger.i(TAG, "getActiveDevice ${device?.address}")
        if (getDeviceEntity(device) == null) {//not own device
            return
        }
        deviceModelList.forEach {
            if (it.address == device?.address) {
                model = it
            }
        }
        if (model == null && deviceModelList.size > 0) {
            model = deviceModelList[0]
        }
        setCurrentDeviceModel(model)
    }

    /**
     * Returning right after remove ends the loop before the iterator moves on, and only the first
     * model with that address is removed.
     */
    private fun removeDeviceModel(address: String) {
        deviceModelList.forEach {
            if (it.address == address) {
                deviceModelList.remove(it)
                return
            }
        }
    }

    /**
     * History entries without a config entry are skipped, so the list may be shorter than the
     * history.
     */
    private fun resetDeviceModelList(deviceModel: DeviceModel?) {
        deviceModelList.clear()
        DeviceHistroyCache.getInstance().getHistroyList().forEach {
            val deviceEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(it.vid, it.pid) ?: return@forEach
            // The passed model instance is reused for its address so its state survives the
            // rebuild; every other entry gets a new DeviceModelImpl.
            val model = if (deviceModel != null && deviceModel.address == it.address) deviceModel else DeviceModelImpl(it, deviceEntity)
            deviceModelList.add(model)
        }
    }

    /**
     * Always used when observers must see the change, unlike setCurrentModel, which only assigns
     * the field.
     */
    internal fun setCurrentDeviceModel(deviceModel: DeviceModel?) {
        Logger.i(TAG, "setCurrentDeviceModel ${deviceModel?.showName}")
        curDeviceModel = deviceModel
        updateLiveData(deviceModel)
        // The earphone's voice assistant starts for the active device when it offers one.
        main { SuperAivsManager.initSdk(deviceModel) }
    }

    /**
     * Needs a BluetoothDeviceExt and a config entry; otherwise nothing is written.
     */
    internal suspend fun updateDeviceListDb(deviceInfo: MiEarphoneDeviceInfo?) {
        val bluetoothDeviceExt = deviceInfo?.mBluetoothDeviceExt ?: return
        val getdeviceConfigEntity = getDeviceEntity(bluetoothDeviceExt) ?: return
        val deviceEntity = getdeviceConfigEntity.convertToDeviceEntity(deviceInfo)
        //设备重名，设置默认名字
        val vid = bluetoothDeviceExt.vendorID
        val pid = bluetoothDeviceExt.productID
        //LE，重命名，用耳机名称，不需要重新排序
        if (!IBluetoothConnect.instance.isLeAudio(bluetoothDeviceExt.address)) {//非LE Audio
            var sameDeviceCount = DevicePreference.getSameDeviceCount(vid, pid)
            if (sameDeviceCount == null) sameDeviceCount = 0
            // A missing counter counts as 0; the first device of a vid and pid pair sets it to 1
            // and keeps the config name.
            if (sameDeviceCount <= 0) {
                DevicePreference.saveSameDeviceCount(vid, pid, 1)
            } else {
                // Example: with count 1 and no stored row for this address, the name becomes
                // config name plus "(1)" and the count is saved as 2; a stored row keeps its
                // earlier name instead.
                val address = bluetoothDeviceExt.address
                val DeviceEntity = DeviceDatabase.getInstance().deviceDao.queryDevice(address)
                if (DeviceEntity != null) {//修改的设备已经改过名字
                    deviceEntity.showName = DeviceEntity.showName
                } else {//原始的重名要改
                    if (sameDeviceCount > 0) {
                        val showName = getdeviceConfigEntity.name + "(" + sameDeviceCount + ")"
                        deviceEntity.showName = showName
                        ++sameDeviceCount
                        DevicePreference.saveSameDeviceCount(vid, pid, sameDeviceCount)
                    }
                }
            }
        }
        // Runs on every path that gets past the early returns, including LE Audio and
        // already-named devices.
        DeviceDatabase.getInstance().deviceDao.insertData(deviceEntity)
    }


    /**
     * Unlike updateDeviceListDb, it does no same-name numbering; it only keeps a name already
     * stored for the address.
     */
    internal suspend fun updateDeviceListDbForV2(deviceInfo: MiEarphoneDeviceInfo?) {
        if (deviceInfo == null) {
            return
        }
        val getdeviceConfigEntity = getDeviceEntityForV2(deviceInfo) ?: return
        val deviceEntity = getdeviceConfigEntity.convertToDeviceEntity(deviceInfo)
        val DeviceEntity = DeviceDatabase.getInstance().deviceDao.queryDevice(deviceInfo.address)
        if (DeviceEntity != null) {
            deviceEntity.showName = DeviceEntity.showName
        }
        DeviceDatabase.getInstance().deviceDao.insertData(deviceEntity)
    }

    /**
     * Routes through main so updateLiveDataWork runs on the main thread even when called from an
     * IO worker.
     */
    private fun updateLiveData(deviceModel: DeviceModel?) {
        main {
            updateLiveDataWork(deviceModel)
        }
    }

    /**
     * Delegates to EarphoneConnectManager; this class adds no checks before connecting.
     */
    override fun connect(deviceExt: BluetoothDeviceExt, callBack: IBluetoothConnect.JudgeConnectCallBack?) {
        EarphoneConnectManager.instance.connect(deviceExt, callBack)
    }

    override val connectingDevice: BluetoothDeviceExt? get() {
        return EarphoneConnectManager.instance.mConnectingDevice
    }

    override val currentActiveDeviceModel: DeviceModel? get() {
        return curDeviceModel
    }

    /**
     * Returns an empty string when the vendor and product ids have no config entry.
     */
    override fun getDeviceModel(vid: Int, pid: Int): String {
        return DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid, pid)?.model ?: ""
    }

    /**
     * Returns -1 when no config entry exists for the vendor and product ids.
     */
    override fun getDevicePdid(vid: Int, pid: Int): Int {
        return DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid, pid)?.pdid ?: -1
    }

    override fun getDeviceSN(address: String): String {
        return DevicePreference.getDeviceSN(address) ?: ""
    }

    /**
     * A null vid or pid, or an unknown pair, gives null instead of an exception.
     */
    override fun getExtraInfo(vid: Int?, pid: Int?): DeviceExtraInfoBean? {
        if (vid == null || pid == null) {
            return null
        }
        return DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid, pid)?.extra_info
    }

    override fun isSupportSingleEarphoneReplace(vid: Int?, pid: Int?): Boolean {
        if (vid == null || pid == null) {
            return false
        }
        return DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid, pid)?.extra_info?.singleEarphoneReplace ?: false
    }

    /**
     * Skipped while no region is set, since the request is not made without it.
     */
    override fun loadDeviceConfigList() {
        if (RegionManager.instance.currentRegion.isEmpty()) {
            return
        }
        val currentMills = System.currentTimeMillis()
        // lastTime is updated before the request, so a failed request also blocks retries for 2000
        // ms.
        if (currentMills - lastTime < 2_000) {//2秒内不重复请求
            return
        }
        lastTime = currentMills

        val lastDate = DevicePreference.LAST_MODIFY_TIME
        Logger.i(TAG, "loadDeviceConfigList start")
        deviceRequest.getDeviceConfigList(lastDate, loadDeviceConfigListHandler, loadDeviceConfigListError)
    }

    override fun renameDeviceName(name: String, address: String) {
        io { renameDeviceNameWork(address, name) }
    }

    /**
     * Sends only to connected N75 devices; any other device, or a null device, returns without
     * sending.
     */
    override fun sendCurrentCountryToDevice(deviceInfo: MiEarphoneDeviceInfo?, country: String) {
        if (deviceInfo?.isConnected() != true || !isN75(deviceInfo.vendorId, deviceInfo.productId)) {
            return
        }
        IDeviceSetting.instance.getFunctionConfig(deviceInfo)?.sendRegionToDevice(deviceInfo, country)
    }

    /**
     * Assigns the field without notifying observers or starting SuperAivsManager, unlike
     * setCurrentDeviceModel.
     */
    override fun setCurrentModel(deviceModel: DeviceModel?) {
        curDeviceModel = deviceModel
    }

    override fun syncSystemDeviceList() {
        SyncConnectOperation.instance.syncSystemDeviceList()
    }

    /**
     * Delegates to EarphoneConnectManager.tryConnect; the connect observer's quick-retry path also
     * calls it.
     */
    override fun tryConnect(deviceExt: BluetoothDeviceExt, callBack: IBluetoothConnect.JudgeConnectCallBack?) {
        EarphoneConnectManager.instance.tryConnect(deviceExt, callBack)
    }

    companion object {
        const val TAG = "DeviceManagerImpl"
    }
}
