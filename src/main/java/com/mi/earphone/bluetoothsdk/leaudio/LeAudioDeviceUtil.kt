/*
 * Maps between a device's BR/EDR address and its two LE audio addresses by scanning a global
 * settings string, and checks which LE addresses the system reports as connected. The settings
 * value is read as consecutive triples of fixed-width entries: a BR address followed by two LE
 * addresses. Dividing a match position by the entry width, modulo 3, tells which slot was hit.
 * Each lookup reads settings on every call, catches and logs any exception, and falls back to an
 * empty or fixed string. The connection helpers take the ";"-joined pair built by findLeAddress
 * and test each half against a fresh LeAudioDeviceInfoProvider query.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import android.provider.Settings
import android.text.TextUtils
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

/**
 * Stride of one entry in the settings string: a 17-character address plus one separator, which is
 * why every substring end subtracts 1.
 */
const val LE_AUDIO_ADDRESS_LENGTH = 18
const val ON_LE_AUDIO_DELETE_DEVICE = "OnLeAudioDeleteDevice"
const val ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED = "com.xiaomi.bluetooth.ACTION.MMA_STATUS_CHANGED"
private const val TAG = "leAudioConnect"

/**
 * Wraps the device for a direct SPP connection over the MMA service, flagged as LE audio, using
 * the same device and its address as the EDR side.
 */
fun createLeAudioDeviceExt(device:BluetoothDevice):BluetoothDeviceExt {
    val deviceExt = BluetoothDeviceExt(device)
    deviceExt.setIsDirectlyConnectSpp(true)
    deviceExt.isUseMmaService = true
    deviceExt.isLeAudioDevice = true
    deviceExt.setEdrDevice(device)
    deviceExt.edrAddress = device.address
    deviceExt.type = 2
    return deviceExt
}

// 编码为 WHW 方式
fun findBrAddress(address: String):String{
    var result = ""
    try {
        val contentResolver = getApplication().contentResolver
        val leAddress = Settings.Global.getString(contentResolver,"ble_audio_address")
        // An empty address is rejected because indexOf("") would return 0 and falsely match slot
        // 0.
        result = if(leAddress != null && address.isNotEmpty()){
            val bleAddressIndex = leAddress.indexOf(address)
            if(bleAddressIndex != -1){
                // Slot within the triple: a match at index 36 gives 36/18 = 2 and 2 % 3 = 2, so
                // the BR address is the entry at 0..17; a match at 18 gives slot 1 and the entry
                // just before it.
                when((bleAddressIndex/ LE_AUDIO_ADDRESS_LENGTH) % 3 ){
                    0 -> { // wh或n形状
                        // Slot 0 already holds the BR address, so the input is returned unchanged.
                        address
                    }
                    1 -> { // h形状
                        leAddress.substring(bleAddressIndex - LE_AUDIO_ADDRESS_LENGTH, bleAddressIndex - 1)
                    }
                    else -> { // w形状
                        leAddress.substring(bleAddressIndex - 2 * LE_AUDIO_ADDRESS_LENGTH, bleAddressIndex - LE_AUDIO_ADDRESS_LENGTH - 1)
                    }
                }
            }else{
                ""
            }
        }else{
            ""
        }
    }catch (e:Exception){
        // On failure the result stays empty, and it is still logged below.
        leAudioLoge("findBrAddress Exception $e")
    }
    leAudioLogi("findBrAddress $result")
    return result
}

fun findLeAddress(brAddress: String):String{
    var result = ""
    try {
        val contentResolver = getApplication().contentResolver
        val leAddress = Settings.Global.getString(contentResolver,"ble_audio_address")
        if(leAddress != null && brAddress.isNotEmpty()){
            val bleAddressIndex = leAddress.indexOf(brAddress)
            // Requires room for the two following entries, so a match at 0 needs a length of at
            // least 53; the contains check rejects the not-found case, where indexOf is -1.
            if(leAddress.length >= bleAddressIndex + 3 * LE_AUDIO_ADDRESS_LENGTH - 1 && leAddress.contains(brAddress)){
                val address1 = leAddress.substring(bleAddressIndex + LE_AUDIO_ADDRESS_LENGTH,bleAddressIndex + 2 * LE_AUDIO_ADDRESS_LENGTH - 1)
                val address2 = leAddress.substring(bleAddressIndex + 2 * LE_AUDIO_ADDRESS_LENGTH,bleAddressIndex + 3 * LE_AUDIO_ADDRESS_LENGTH - 1)
                // Joined with ";" in the form that getConnectedAnotherLeDevice and
                // getNoConnectedAnotherLeDevice split.
                result = "$address1;$address2"
            }
        }
    }catch (e:Exception){
        leAudioLoge("findLeAddress Exception $e")
    }
    leAudioLogi("findLeAddress $result")
    return result
}

// 目前只支持windows的编码方式
fun findLeAudioBrAddress(address: String?):String?{
    // Unlike findBrAddress, a slot-0 match or no match leaves the fixed default string, and the
    // source falls back between two settings keys.
    if(address == null){
        return "00:00:00:00:00:00"
    }
    var brAddress = "00:00:00:00:00:00"
    try {
        val bleAudioAddress = readSettingsBleAudioAddress()
        if(bleAudioAddress != null && bleAudioAddress.contains(address)){
            val addressIndex = bleAudioAddress.indexOf(address)
            when((addressIndex/ LE_AUDIO_ADDRESS_LENGTH) % 3 ){
                1 -> { // h形状
                    brAddress = bleAudioAddress.substring(addressIndex - LE_AUDIO_ADDRESS_LENGTH, addressIndex - 1)
                }
                2 ->{ // w形状
                    brAddress = bleAudioAddress.substring(addressIndex - 2 * LE_AUDIO_ADDRESS_LENGTH, addressIndex - LE_AUDIO_ADDRESS_LENGTH - 1)
                }
            }
        }
    }catch (e:Exception){
        leAudioLoge("findLeAudioBrAddress Exception $e")
    }
    return brAddress
}

/**
 * Prefers "three_mac_for_ble_f" and reads "ble_audio_address" only when that value is null or
 * empty.
 */
private fun readSettingsBleAudioAddress(): String? {
    var bleAudioAddress = Settings.Global.getString(
        getApplication().contentResolver,
        "three_mac_for_ble_f"
    )
    if (TextUtils.isEmpty(bleAudioAddress)) {
        bleAudioAddress = Settings.Global.getString(getApplication().contentResolver, "ble_audio_address")
    }
    return bleAudioAddress
}

fun isDualModeDevice(address: String?):Boolean{
    if(address.isNullOrEmpty()){
        return false
    }
    try {
        val contentResolver = getApplication().contentResolver
        // A plain substring test on the raw setting, so a hit in any slot counts, and only
        // "ble_audio_address" is consulted.
        return Settings.Global.getString(contentResolver, "ble_audio_address")?.contains(address) ?: false
    }catch (e:Exception){
        leAudioLoge("isDualModeDevice Exception $e")
    }
    return false
}

fun getConnectedAnotherLeDevice(leAddress: String):String{
    // Input without ";" yields null, so a lone address returns "" without querying the system.
    val bleAddressArray = if (!TextUtils.isEmpty(leAddress) && leAddress.contains(";")) {
        leAddress.split(";").toTypedArray()
    } else null

    leAudioLogd("bleAddressArray = ${bleAddressArray.contentToString()}")

    if (bleAddressArray != null && bleAddressArray.isNotEmpty()){
        // Returns the first entry reported as connected; each check runs its own provider query.
        for (address in bleAddressArray){
            if(isSystemRealConnectedLeDevice(address)){
                return address
            }
        }
    }

    return ""
}

fun getNoConnectedAnotherLeDevice(leAddress: String):String{
    val bleAddressArray = if (!TextUtils.isEmpty(leAddress) && leAddress.contains(";")) {
        leAddress.split(";").toTypedArray()
    } else null

    leAudioLogd("bleAddressArray = ${bleAddressArray.contentToString()}")

    if (bleAddressArray != null && bleAddressArray.isNotEmpty()){
        for (address in bleAddressArray){
            // Mirror of the loop above: the first entry not reported as connected is returned.
            if(!isSystemRealConnectedLeDevice(address)){
                return address
            }
        }
    }

    return ""
}

fun isSystemRealConnectedLeDevice(address:String):Boolean{
    if(TextUtils.isEmpty(address)){
        return false
    }
    // Queried fresh on every call and matched by exact string equality against bleMac, so letter
    // case must agree.
    val leAudioInfoList = LeAudioDeviceInfoProvider().queryLeAudioDeviceInfo()
    leAudioLogd("isSystemRealConnectedLeDevice infoList = ${leAudioInfoList.joinToString()}")
    for(leAudioDeviceInfo in leAudioInfoList){
        if(address == leAudioDeviceInfo.bleMac){
            return true
        }
    }
    return false
}
