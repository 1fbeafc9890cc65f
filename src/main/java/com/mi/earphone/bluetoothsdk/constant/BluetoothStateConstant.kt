/*
 * Integer codes for connection states, channels and power-save levels. The CONNECTION_,
 * DEVICE_CONNECT_ and CHANNEL_ groups reuse small numbers like 0 and 1, so a value only has
 * meaning within its own group.
 */
package com.mi.earphone.bluetoothsdk.constant

const val CONNECTION_DISCONNECT = 0

const val CONNECTION_CONNECTING = 1

const val CONNECTION_OK = 2

const val CONNECTION_DISCONNECTING = 3

const val CONNECTION_CONNECTED = 4

const val CONNECTION_FAILED = 5

const val CONNECTION_WAIT = 7

const val CONNECTION_IGNOR = 9

const val CONNECTION_BOND_NONE = 8

const val DEVICE_CONNECT_DISCONNECT = 0

const val DEVICE_CONNECT_NORMAL = 1

const val DEVICE_CONNECT_LOW_BATTERY = 2

const val DEVICE_CONNECT_UPDATE = 3

const val DEVICE_CONNECT_WAIT = 4

const val DEVICE_CONNECT_ACTIVE = 5

const val DEVICE_CONNECT_UNACTIVE = 6

//ble channel
const val CHANNEL_BLE = 0

//spp channel
const val CHANNEL_SPP = 1


/**
 * The levels run from 0 to 3, and -1 is a default that sits outside that range.
 */
const val POWER_SAVE_0 = 0
const val POWER_SAVE_5 = 1
const val POWER_SAVE_15 = 2
const val POWER_SAVE_30 = 3
const val POWER_SAVE_DEFAULT = -1

/**
 * These use the same numbers as CHANNEL_BLE and CHANNEL_SPP, plus a third choice, 0x02.
 */
const val CHOOSE_CHANNEL_BLE = 0x00
const val CHOOSE_CHANNEL_SPP = 0x01
const val CHOOSE_CHANNEL_FIRST_BLE = 0x02
