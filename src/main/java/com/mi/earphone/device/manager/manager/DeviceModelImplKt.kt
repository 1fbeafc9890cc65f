/*
 * Copies a function's group id, function id and extra info into a new exported wrapper.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.export.DeviceFunctionWrapper
import com.mi.earphone.device.manager.model.DeviceFunction

internal fun DeviceFunction.toWrapper() = DeviceFunctionWrapper(groupId, functionId, extraInfo)
