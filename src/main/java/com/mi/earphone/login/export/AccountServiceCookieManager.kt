/*
 * Declares the account session contract: logout, cookie clearing and planting, token observing,
 * service token fetching and launching an activity for a result.
 */
package com.mi.earphone.login.export

import android.app.Activity
import android.content.Intent
import com.xiaomi.fitness.account.token.MiAccessToken

interface AccountServiceCookieManager {
    /**
     * Empty companion lets the instance extension be reached as
     * AccountServiceCookieManager.instance.
     */
    companion object {}

    fun logOut()
    fun clearCookie()
    fun observeToken()
    fun plantHealthCookie()
    fun getServiceToken(forceRefresh: Boolean): MiAccessToken?
    fun startActivityResult(activity: Activity, callBack: (Int, Intent?) -> Unit)
}
