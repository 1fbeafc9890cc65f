/*
 * An event payload that carries two non-null flags: whether the adapter is enabled and whether BLE
 * is present.
 */
package com.mi.earphone.bluetoothsdk.constant

data class OnAdapterStatus(
    val enable: Boolean,
    val hasBle: Boolean
)
