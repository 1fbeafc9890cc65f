package com.mi.earphone.settings.ui.fitness

/**
 * 检测完成
 */
const val FIT_CODE_OK = 200

/**
 * 检测无效
 */
const val FIT_CODE_INVALID = -101

/**
 * 准备检测
 */
const val FIT_CODE_READY_FOR_TESTING = 3
