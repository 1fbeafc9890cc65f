/*
 * Pairs a function id with its group id and an extra-info string.
 */
package com.mi.earphone.device.manager.export

data class DeviceFunctionWrapper(val groupId: Int, val functionId: Int, val extraInfo: String)
