/*
 * Holds a target number together with a byte array as two read-only properties.
 */
package com.mi.earphone.bluetoothsdk.usb

class MMADataInfo(val target: Int, val data: ByteArray)
