/*
 * Key strings that name the device connect and disconnect events.
 */
package com.mi.earphone.device.manager.report

const val KEY_CONNECT = "device_connect_active"

const val KEY_DISCONNECT = "device_disconnect_active"
