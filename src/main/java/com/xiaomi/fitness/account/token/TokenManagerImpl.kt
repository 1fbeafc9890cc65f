/*
 * Caches one access token per sid for the signed-in account and fetches a new one from the account
 * manager when none is cached or a refresh is forced. Each new token is also pushed to observers
 * inside a main block. When there is no account, or the account service asks for user interaction,
 * the caller blocks while the login strategy runs, until update() ends that login.
 */
package com.xiaomi.fitness.account.token

import android.content.Intent

import androidx.annotation.MainThread

import com.xiaomi.fitness.account.extensions.logi
import com.xiaomi.fitness.account.manager.IMiAccountManager
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.passport.servicetoken.ServiceTokenResult

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenManagerImpl @Inject constructor() : TokenManager {

    @Inject
    lateinit var mAccessManager: IMiAccountManager

    /**
     * Keyed by the resolved sid; setServiceToken writes here without holding the lock that
     * getServiceToken holds.
     */
    private val mAccessTokens = ConcurrentHashMap<String, MiAccessToken>()
    /**
     * Null until setLoginStrategy is called; while null, notifyAuthenticate returns at once and
     * never blocks.
     */
    private var mLoginStrategy: ((Intent?) -> Unit)? = null
    /**
     * A fresh latch is made each time a new login is launched, so await() waits for the update()
     * that ends that login.
     */
    @Volatile
    private var mSemaphore: CountDownLatch = CountDownLatch(1)
    /**
     * True from the launch of a login until update(), so callers arriving meanwhile only wait on
     * the existing latch.
     */
    private val mRefreshing = AtomicBoolean(false)

    private fun notifyAuthenticate(intent: Intent?, loginPolicy: Int) {
        if (null == mLoginStrategy) {
            return
        }

        // Policy 3 allows going on without login, so nothing is launched and the caller is not
        // blocked.
        if (loginPolicy == 3) {
            return
        }

        // Only the caller that flips the flag makes the new latch and launches the login; the
        // latch is replaced before the strategy runs, so an update() made during the strategy
        // counts down the new latch.
        if (mRefreshing.compareAndSet(false, true)) {
            mSemaphore = CountDownLatch(1)
            mLoginStrategy!!.invoke(intent)
        }
        //需要阻塞等待update调用
        mSemaphore.await()
    }

    private fun notifyObserver(sid: String, token: MiAccessToken) {
        main {
            mTokenObservers[sid]?.forEach {
                it.onChange(token)
            }
        }
    }

    @Synchronized
    override fun getServiceToken(sid: String, forceRefresh: Boolean, loginPolicy: Int): MiAccessToken? {
        // 获取账户信息
        var acc = mAccessManager.miAccount
        if (acc == null) {
            Logger.i("getServiceToken, account==null, invalidate=$forceRefresh, isLocal:${mAccessManager.isUseLocal}, sid=$sid")
            //提示用户去登录
            notifyAuthenticate(null, loginPolicy)
            // 之前登陆了 重新获取account
            acc = mAccessManager.miAccount ?: return null
        }
        // 尝试使用已存在的 token
        val fixSid = if (sid.isEmpty()) {
            // An empty sid falls back to the account manager's sid, which then serves as the cache
            // key.
            mAccessManager.sid
        } else sid
        if (!forceRefresh) {
            mAccessTokens[fixSid]?.let {
                return it
            }
        }
        // 获取新的 token
        val serviceTokenResult = mAccessManager.getServiceToken(fixSid, forceRefresh)
        logi("get new token:$serviceTokenResult")
        if (serviceTokenResult.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) {
            val accessToken = MiAccessToken(
                userId = serviceTokenResult.userId ?: acc.name,
                serviceToken = serviceTokenResult.serviceToken,
                security = serviceTokenResult.security,
                peeked = serviceTokenResult.peeked,
                cUserId = serviceTokenResult.cUserId,
            )
            // serviceToken 保存在当前的 manager
            mAccessTokens[fixSid] = accessToken
            // 通知观察 serviceToken 的对象更改
            notifyObserver(fixSid, accessToken)
            return accessToken
        } else if (serviceTokenResult.errorCode == ServiceTokenResult.ErrorCode.ERROR_USER_INTERACTION_NEEDED) {
            // A login starts only when the result carries an intent; even after that wait this
            // call returns null.
            serviceTokenResult.intent?.let {
                logi("getSystemToken,notifyAuthenticate,invalidate=$forceRefresh,isLocal:${mAccessManager.isUseLocal}")
                notifyAuthenticate(it, loginPolicy)
            }
        }
        logi("getSystemToken,errorCode=${serviceTokenResult.errorCode},invalidate=$forceRefresh,isLocal:${mAccessManager.isUseLocal}")
        return null
    }

    /**
     * Plain map, used by register/unregister (marked main thread) and inside the main block of
     * notifyObserver.
     */
    private val mTokenObservers by lazy {
        HashMap<String, MutableList<AccessTokenObserver>>()
    }

    /**
     * 同步调用
     */
    override fun setServiceToken(sid: String, accessToken: MiAccessToken) {
        // Replaces the cached token without notifying observers.
        mAccessTokens[sid] = accessToken
    }

    @MainThread
    override fun registerObserver(
        sid: String,
        observer: AccessTokenObserver
    ) {
        mTokenObservers.getOrPut(sid) {
            arrayListOf()
        }.add(observer)
    }

    @MainThread
    override fun unregisterObserver(
        sid: String,
        observer: AccessTokenObserver
    ) {
        mTokenObservers[sid]?.remove(observer)
    }

    override fun setLoginStrategy(strategy: (Intent?) -> Unit) {
        this.mLoginStrategy = strategy
    }

    override fun update() {
        // Releases all threads waiting in notifyAuthenticate; the flag is cleared afterwards, so
        // the next login makes a fresh latch.
        mSemaphore.countDown()
        mRefreshing.set(false)
    }
}
