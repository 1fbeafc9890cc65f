package com.xiaomi.ai.wear.spec.event

/**
 * Xiao ai 的Event 基类
 */
interface AIEvent
