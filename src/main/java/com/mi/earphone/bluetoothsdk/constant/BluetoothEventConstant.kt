/*
 * String names for Bluetooth events. Every constant has a different value, so code that matches on
 * the string can tell the events apart. Six of the values equal the names of the payload classes
 * in this package, such as OnConnection and OnDiscovery.
 */
package com.mi.earphone.bluetoothsdk.constant

const val ON_ACTIVE_DEVICE_CHANGED = "OnActiveDeviceChanged"

/**
 * The string value is spelled differently from the constant's name, so matching must use the value
 * itself.
 */
const val ON_BLUETOOTH_FACE_2_FACE_STATUE = "OnBluetoothFace2FaceStatues"

const val ON_LOW_POWER_STATUES = "OnLowPowerStatus"

const val ON_BLE_STATUS = "OnBleStatus"

const val ON_DEVICEINFO_CHANGED = "OnDeviceInfoChange"

const val ON_DEVICERUNINFO_CHANGED = "OnDeviceRunInfoChange"

const val ON_DEVICETARGETINFO_CHANGED = "OnDeviceTargetInfoChange"

const val ON_DEVICE_COMMAND = "OnDeviceCommand"

const val ON_DEVICE_DATA = "OnDeviceData"

const val ON_BOND_STATUE = "OnBondStatus"

const val ON_AWAKE_SCO = "OnAwakeSco"

const val DISABLE_VAD = "DisableVad"

const val ON_CONNECTION = "OnConnection"

const val ON_DISCOVERY_STATUS = "OnDiscoveryStatus"

const val ON_DISCOVERY = "OnDiscovery"

const val ON_SCAN_RSSID_DEVICE = "OnScanRSSIDevice"

const val ON_DEVICE_REMOVE_SCAN_LIST = "OnDeviceRemoveScanList"

const val ON_HFP_STATUS = "OnHfpStatus"

const val ON_A2DP_STATUS = "OnA2dpStatus"

const val ON_SYSTEM_A2DP_STATUS = "OnSystemA2dpStatus"

const val ON_ERROR = "OnError"

const val ON_START_INPUT = "OnStartInput"

const val ON_STOP_INPUT = "OnStopInput"

const val ON_ADAPTER_STATUS = "OnAdapterStatus"
