/*
 * Mutable holder of one length byte, a type byte and optional data bytes.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

class VendorData {

    var length: Byte = 0
    var type: Byte = 0

    var datas: ByteArray?=null

}
