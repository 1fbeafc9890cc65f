/*
 * Manages tokens per service id, with observers registered per sid and a login strategy that
 * receives an optional Intent.
 */
package com.xiaomi.fitness.account.token

import android.content.Intent
import androidx.annotation.WorkerThread

interface TokenManager {
    fun setLoginStrategy(strategy: (intent: Intent?) -> Unit)
    fun setServiceToken(sid: String, accessToken: MiAccessToken);

    fun registerObserver(sid: String, observer: AccessTokenObserver)

    fun unregisterObserver(sid: String, observer: AccessTokenObserver)

    fun update()

    /**
     * The annotation marks this for a worker thread, and by default forceRefresh is false and
     * loginPolicy is POLICY_WAIT_LOGIN.
     */
    @WorkerThread
    fun getServiceToken(sid: String = "", forceRefresh: Boolean = false, loginPolicy: Int = POLICY_WAIT_LOGIN): MiAccessToken?

    companion object {
        const val POLICY_WAIT_LOGIN: Int = 2
    }
}
