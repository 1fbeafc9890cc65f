/*
 * Integer codes for a switch state: 1 for open and 0 for close.
 */
package com.mi.earphone.bluetoothsdk.constant

const val SWITCH_OPEN = 1
const val SWITCH_CLOSE = 0
