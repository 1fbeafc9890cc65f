/*
 * Calls deleteDeviceForLc3 for each address in order; an empty list does nothing.
 */
package com.mi.earphone.device.manager.manager

internal suspend fun DeviceManagerImpl.initOnMainThreadDeleteLc3Addresses(addressArray: List<String>) {
    addressArray.forEach {
        deleteDeviceForLc3(it)
    }
}
