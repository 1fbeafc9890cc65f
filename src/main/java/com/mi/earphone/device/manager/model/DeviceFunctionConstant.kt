package com.mi.earphone.device.manager.model

//噪声控制
const val GROUP_NOISE = 0x01

//语音控制
const val GROUP_VOICE = 0x02

//功能设置
const val GROUP_FUNCTION_SETTING = 0x03

//手势控制
const val GROUP_GESTURE_SETTING = 0x04

//常规控制
const val GROUP_NOMAL = 0x05

//噪声切换
const val FUNCTION_NOISE_SWITCH = 0x0b

//强力降噪
const val FUNCTION__NOISE_REDUCTION_THREE = 0x0c

//中等降噪
const val FUNCTION__NOISE_REDUCTION_SIX = 0x0d

//开启通透
const val FUNCTION__TRANSPARENT_TWO = 0x0e

//深度通透
const val FUNCTION__TRANSPARENT_THREE = 0x0f

//生活模式
const val FUNCTION_VIRTUAL_SURROUND_SOUND = 0x15

//场景开关
const val FUNCTION_SPATIAL_AUDIO_SWITCH = 0x16

//场景设置
const val FUNCTION_SPATIAL_AUDIO_SETTING = 0x17

//音效设置
const val FUNCTION_SOUND_SETTING = 0x1a

//自定义音效
const val FUNCTION_SOUND_CUSTOM = 0x1b

//智能解除配对
const val FUNCTION_SMART_FREE_PICK = 0x1f

//检测佩戴
const val FUNCTION_WEAR_DETACTION = 0x20

//耳塞佩戴检测测试
const val FUNCTION_EARPLUG_FIT_DETECTION = 0x21

//双设备切换
const val FUNCTION_DOUBLE_DEVICE_CONNECT = 0x22

//声音放大
const val FUNCTION_HEARING_HEALTH = 0x24

//智能语音唤醒-0
const val FUNCTION_VOICE_CONTROL = 0x23

//双击设置
const val FUNCTION_DOUBLE_CLICKS = 0x29

//三击设置
const val FUNCTION_THREE_CLICKS = 0x2a

//长按设置
const val FUNCTION_LONG_PRESS = 0x2b

//双压设置
const val FUNCTION_DOUBLE_PRESS = 0x2c

//三压设置
const val FUNCTION_THREE_PRESS = 0x2d

//寻找耳机
const val FUNCTION_FIND_EARPHONE = 0x33
