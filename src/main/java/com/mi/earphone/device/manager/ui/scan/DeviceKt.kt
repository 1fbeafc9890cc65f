/*
 * Integer constants for list item kinds; Device reports DEVICE_LIST.
 */
package com.mi.earphone.device.manager.ui.scan

const val DEVICE_LIST = 2

const val SCAN_LIST = 1
