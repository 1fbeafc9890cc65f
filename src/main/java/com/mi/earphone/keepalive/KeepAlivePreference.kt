/*
 * Stores a per-address integer in preferences, keyed by the address. A null or empty address reads
 * as 0, and a null address is never written.
 */
package com.mi.earphone.keepalive

import com.xiaomi.fitness.cache.sp.PreferenceSupport

object KeepAlivePreference : PreferenceSupport() {
    override val spName get() = "keepalive_sp"

    fun getAssociateNumber(address: String?): Int? {
        return if (!address.isNullOrEmpty()) getValue<Int>(address, 0) else 0
    }

    fun setAssociateNumber(address: String?, number: Int) {
        address?.run { putValue(address, number) }
    }
}
