/*
 * Exposes an action's timing and outcome; endTime and errorMessage may be null.
 */
package com.xiaomi.ai.wear.spec.common

interface TrackableAction {
    val actionId: String
    val startTime: Long
    val endTime: Long?
    val isSuccess: Boolean
    val errorMessage: String?
}
