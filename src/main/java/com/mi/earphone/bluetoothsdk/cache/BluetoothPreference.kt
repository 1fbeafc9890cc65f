/*
 * Stores a per-address LC3 flag and one virtual address in the preference file named by spName.
 */
package com.mi.earphone.bluetoothsdk.cache

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken

object BluetoothPreference : PreferenceSupport() {
    override val spName: String get() = "mma_sdk"

    fun getConnectLc3(address: String): Boolean? {
        // The key is the address plus "_lc3", giving each device its own entry, with false passed
        // as the default.
        return getValue("${address}_lc3", false)
    }

    fun setConnectLc3(address: String, isLc3: Boolean) {
        putValue("${address}_lc3", isLc3)
    }

    /**
     * Delegated to a preference binding, so reads and writes go through the store.
     */
    private var VIRTUAL_ADDRESS: String by bindToPreferenceField(String::class, object : TypeToken<String>() {}.type, "", null, true)

    fun getVirtualAddress(): String {
        return VIRTUAL_ADDRESS
    }

    fun setVirtualAddress(address: String) {
        VIRTUAL_ADDRESS = address
    }
}
