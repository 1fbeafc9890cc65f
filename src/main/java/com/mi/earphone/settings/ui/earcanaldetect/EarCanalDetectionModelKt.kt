/*
 * Codes returned by onDetectionChanged; IGNORE keeps the current status.
 */
package com.mi.earphone.settings.ui.earcanaldetect

const val FIT_CODE_OK = 200
const val FIT_CODE_INVALID = -101
const val FIT_CODE_IGNORE = 3
