/*
 * Keeps one shared, in-memory map of the known devices, keyed by each entity's address. initData
 * fills the map from the device database, and addHistroy and removeHistroy keep it current
 * afterwards. getHistroyList gives callers a copy, so they never hold the live map. The map is a
 * ConcurrentHashMap, so these calls may come from different threads.
 */
package com.mi.earphone.device.manager.cache

import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.database.DeviceEntity
import com.xiaomi.fitness.common.log.Logger
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class DeviceHistroyCache {
    /**
     * Each address has at most one entry, so adding an address that is already present replaces
     * the old entity.
     */
    val histroyMap = ConcurrentHashMap<String, DeviceEntity>()

    val mDisConnectAddrList: MutableList<String> = ArrayList<String>()

    companion object {

        private const val TAG = "DeviceHistroyCache"

        fun getInstance(): DeviceHistroyCache {
            return CacheHolder.holder
        }
    }

    object CacheHolder {
        val holder = DeviceHistroyCache()
    }

    fun addHistroy(entity: DeviceEntity) {
        val address = entity.address
        if (histroyMap.containsKey(address)) {
            histroyMap.remove(address)
        }
        Logger.i(TAG, "addHistroy ${entity.address}")
        histroyMap[address] = entity
    }

    fun getHistroyList(): List<DeviceEntity> {
        // Builds a fresh list from the current values, so a caller changing the result leaves the
        // cache untouched. The order follows the map's iteration order, not the order in which
        // entries were added.
        val list = ArrayList<DeviceEntity>(histroyMap.size)
        histroyMap.entries.forEach {
            list.add(it.value)
        }
        return list
    }

    suspend fun initData() {
        val list = DeviceDatabase.getInstance().deviceDao.queryAllDevices()
        // A null query result leaves the map as it is. A stored row whose address is already
        // cached overwrites that cached entry.
        if (list != null) {
            for (entity in list) {
                histroyMap[entity.address] = entity
            }
        }
    }

    fun removeHistroy(address: String) {
        // An address that is not cached is ignored, and nothing is logged for it.
        if (histroyMap.containsKey(address)) {
            Logger.i(TAG, "removeHistroy $address")
            histroyMap.remove(address)
        }
    }
}
