/*
 * Listens for account-change broadcasts and, once account state is refreshed, tells
 * AccountManagerImpl about a login or logout. register builds one filter for two system actions
 * and two com.xiaomi actions. It then attaches a new receiver, bound to the given manager, to the
 * application context. In onReceive, accessAccount runs in io first, and the login check and
 * callback run in main afterwards, so isLogin reflects the refreshed state.
 */
package com.xiaomi.fitness.account.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.xiaomi.fitness.account.extensions.logi
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main

class AccountBroadcastReceiver(private val mAccountManager: AccountManagerImpl) :
    BroadcastReceiver() {
    companion object {
        //自定义账号更新广播
        private const val EXTRA_UPDATE_TYPE = "extra_update_type"
        private const val EXTRA_LOCAL_FLAG = "extra_local_flag"
        private const val TYPE_REMOVE = 1
        private const val TYPE_ADD = 2
        private const val TYPE_REFRESH = 3

        //系统广播action
        private const val SYSTEM_LOGIN_ACCOUNTS_PRE_CHANGED_ACTION =
            "android.accounts.LOGIN_ACCOUNTS_PRE_CHANGED"
        private const val SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION =
            "android.accounts.LOGIN_ACCOUNTS_POST_CHANGED"

        fun register(accountManager: AccountManagerImpl) {
            val intentFilter = IntentFilter().apply {
                addAction(SYSTEM_LOGIN_ACCOUNTS_POST_CHANGED_ACTION)
                addAction(SYSTEM_LOGIN_ACCOUNTS_PRE_CHANGED_ACTION)
                addAction("com.xiaomi.accounts.LOGIN_ACCOUNTS_PRE_CHANGED")
                addAction("com.xiaomi.accounts.LOGIN_ACCOUNTS_POST_CHANGED")
            }

            // From Android 13, registerReceiver takes an export flag, and RECEIVER_EXPORTED lets
            // broadcasts from other apps reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(
                    AccountBroadcastReceiver(accountManager),
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                application.registerReceiver(
                    AccountBroadcastReceiver(accountManager),
                    intentFilter
                )
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        logi("onReceive: ${intent?.getIntExtra(EXTRA_UPDATE_TYPE, 0).toString()}")
        io {
            mAccountManager.accessAccount()
            main {
                // A missing extra reads as 0 and, like TYPE_REFRESH, matches no branch, so only
                // the add and remove types can lead to a callback.
                when (intent?.getIntExtra(EXTRA_UPDATE_TYPE, 0)) {
                    TYPE_ADD -> {
                        // Callbacks fire only when the refreshed state agrees with the broadcast;
                        // for example, TYPE_ADD (2) while still logged out does nothing.
                        if (mAccountManager.isLogin()) {
                            mAccountManager.onLoginSuccess()
                        }
                    }
                    TYPE_REMOVE -> {
                        if (!mAccountManager.isLogin()) {
                            mAccountManager.onLogoutSuccess()
                        }
                    }
                }
            }
        }
    }
}
