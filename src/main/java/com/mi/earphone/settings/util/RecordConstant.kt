/*
 * Key strings, prefixed SP, for recording-related stored preferences.
 */
package com.mi.earphone.settings.util

const val SP_RECORD_GUIDE = "record_guide"

const val SP_RECORD_REALTIME = "record_realtime"
