/*
 * Shared string constants for analytics reporting: KEY_ values name entries of a report parameter
 * map, EVENT_ and EVENT_NAME_ values name events, and TIP_ values are tip codes stored under
 * KEY_TIP. getBaseReportParamsMap writes KEY_PDID through KEY_TIP, and reportSettingItem adds
 * KEY_NAME and sends the map under EVENT_NAME_SETTING.
 */
package com.mi.earphone.statistics.export

const val KEY_PDID = "PDID"
const val KEY_DEVICE_MODEL = "device_model"
const val KEY_DEVICE_NAME = "device_name"
const val KEY_DEVICE_ID = "device_ID"
const val KEY_DEVICE_SN = "device_SN"
const val KEY_TYPE = "type"
const val KEY_TIP = "tip"
const val KEY_NAME = "name"

const val EVENT_CPA_V3 = "c_pa_v3"
const val EVENT_CLICK_V3 = "click_v3"//点击事件

/**
 * Each tip code is copied as-is into the report map under KEY_TIP, and nothing here parses or
 * checks its format.
 */
const val TIP_MY_DEVICE = "887.5.1.1.23024"

const val TIP_WEAR_DETACTION = "887.1.4.1.23003"
const val TIP_NOISE = "887.1.1.1.23004"
const val TIP_AUTO_NOISE_SWITCH = "887.1.1.1.23007"
const val TIP_APP_UPDATE = "887.3.1.1.23022"
const val TIP_FIRMWARE_UPDATE = "887.1.3.1.23019"
const val TIP_FIND_DEVICE = "887.1.3.1.23020"
const val TIP_DEVICE_RENAME = "887.4.3.1.23018"
const val TIP_FITDETECTION = "887.4.3.1.23021"
const val TIP_NOTIFICATION = "887.4.3.1.23017"
const val TIP_VOICE_CONTROL_SWITCH = "887.4.3.1.23016"
const val TIP_MULTY_CONNECT_SWITCH = "887.4.3.1.23015"
const val TIP_SMART_FREE_PICK = "887.4.3.1.23013"
const val TIP_WEAR_DETECTION_SWITCH = "887.4.3.1.23014"
const val TIP_GESTURE_SETTING = "887.4.1.1.23008"
const val TIP_SOUND_MODE = "887.4.2.1.23009"
const val TIP_SPATIAL_AUDIO_SWITCH = "887.4.2.1.23010"
const val TIP_HEAD_TRACKING_SWITCH = "887.4.2.1.23011"
const val TIP_VIRTUAL_SURROUND_SWITCH = "887.4.2.1.23012"

const val EVENT_NAME_SETTING = "setting"
const val EVENT_NAME_V3 = "event_v3"
