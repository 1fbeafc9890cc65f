/*
 * Shared numeric codes: two error codes, a Byte sentinel of -1 and a support value.
 */
package com.mi.earphone.bluetoothsdk.constant

const val ERROR_CODE_FUNCTION_NOT_SUPPORT = 9
const val ERROR_CODE_FUNCTION_NOT_IN_CALL = 10

const val INVALID_VALUE: Byte = -1

const val SUPPORT_NOISE_CONTROLLER = 6
