/*
 * Fixed strings that identify the account type, the account app package and its settings action.
 */
package com.xiaomi.fitness.account.manager

object AccountContractConstants {
    const val MI_ACCOUNT_TYPE = "com.xiaomi"
    const val MI_ACCOUNT_PACKAGE_NAME = "com.xiaomi.account"
    const val MI_ACCOUNT_ACTIVITY_ACTION = "android.settings.XIAOMI_ACCOUNT_SYNC_SETTINGS"
}
