/*
 * Logs info messages under the shared Account tag.
 */
package com.xiaomi.fitness.account.extensions

import com.xiaomi.fitness.common.log.Logger

const val ACCOUNT_TAG = "Account"

fun logi(msg: String) {
    Logger.i(ACCOUNT_TAG, msg)
}
