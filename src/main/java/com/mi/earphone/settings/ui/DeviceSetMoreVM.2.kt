package com.mi.earphone.settings.ui

private const val TAG = "DeviceSetMoreVM"
/**
 * Debug switch, off; it is private to this file.
 */
private const val TEST = false
