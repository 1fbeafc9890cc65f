/*
 * Reads a UserProfile's targetListOrDefault as a single goal, a field-to-target map, or a list of
 * types. The map and list readers throw IllegalStateException when they end up with fewer than
 * three entries.
 */
package com.xiaomi.fitness.account.extensions

import com.xiaomi.fitness.account.api.bean.UserProfile
import com.xiaomi.fitness.common.log.Logger

private val TAG = "UserProfileExt"

/**
 *获取user.targetList对应项的数值
 */
fun UserProfile.getRainbowItemGoal(type: Int): Int {
    val goalList = this.targetListOrDefault
    Logger.d(TAG, "getGoal: type = $type, goalList = $goalList")
    // Returns the target of the first entry whose field matches.
    goalList?.forEach {
        if (it.field == type) {
            return it.target
        }
    }
    // Falls back to DEFAULT_TARGET by 1-based type, so type 1 reads index 0.
    return DEFAULT_TARGET[type - 1]
}

fun UserProfile.getRainbowItemGoalMap(): Map<Int, Int> {
    val mutableMap = mutableMapOf<Int, Int>()
    val goalList = this.targetListOrDefault
    Logger.i(TAG, "getRainbowItemGoalMap: src goalList = $goalList")
    goalList?.forEach {
        // A repeated field overwrites the earlier target, so duplicates shrink the map and can
        // trip the size check.
        mutableMap[it.field] = it.target
    }
    if (mutableMap.size < 3) throw IllegalStateException("rainbow map[item, goal] size < 3")
    return mutableMap
}

/**
 * 获取user.targetList对应type
 */
fun UserProfile.getRainbowItemTypes(): List<Int> {
    val typeList = mutableListOf<Int>()
    val goalList = this.targetListOrDefault
    Logger.d(TAG, "getRainbowItemTypes: goalList = $goalList")
    // Keeps duplicates and list order, unlike the map version.
    goalList?.forEach {
        typeList.add(it.field)
    }
    if (typeList.size < 3) throw IllegalStateException("rainbow item size < 3")
    return typeList
}
