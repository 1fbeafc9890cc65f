package com.xiaomi.fitness.account.user

/**
 * 日常目标参数
 */
data class DallyGoalItem(
    var field: Int = 0,
    var target: Int = 0
)
