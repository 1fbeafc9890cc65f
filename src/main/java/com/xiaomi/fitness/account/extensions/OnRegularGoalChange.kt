/*
 * Callback fired when regular goals change; carries no data.
 */
package com.xiaomi.fitness.account.extensions

interface OnRegularGoalChange {
    fun regularGoalChange()
}
