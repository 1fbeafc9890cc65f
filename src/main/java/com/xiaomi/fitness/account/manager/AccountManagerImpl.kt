/*
 * Routes the app's Xiaomi account login and logout through either a local account flow or the
 * device's system account, and tells registered listeners when a login or logout succeeds. init
 * must run first: it stores the sid that systemLogin reads, starts PassportSDK in local or system
 * mode, and registers the broadcast receiver. login picks a path with isLocal and, in system mode,
 * accessAccount, whose visibility result doSystemAccount maps to a TYPE_ code. localLogin and
 * systemLogin then report a Bundle holding booleanResult or errorCode, and success fans out
 * through notifyAccountListeners.
 */
package com.xiaomi.fitness.account.manager

import android.Manifest
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.xiaomi.accountsdk.account.XMPassportSettings
import com.xiaomi.fitness.account.extensions.logi
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.passport.PassportSDK
import com.xiaomi.passport.servicetoken.ServiceTokenResult
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import com.xiaomi.phonenum.utils.SystemAccountUtil
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

@Singleton
class AccountManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mMiAccountManager: IMiAccountManager
) : AccountManager {

    /**
     * Set only by init; because it is lateinit, systemLogin throws
     * UninitializedPropertyAccessException if it runs before init.
     */
    private lateinit var mSid: String

    /**
     * CopyOnWriteArraySet keeps listeners unique and lets notifyAccountListeners iterate a
     * snapshot, so a listener may remove itself during a callback and registration from other
     * threads needs no lock.
     */
    private val mListeners: CopyOnWriteArraySet<(Boolean) -> Unit> by lazy {
        CopyOnWriteArraySet()
    }

    /**
     * Turns the visibility check into a TYPE_ code. The permission, support and pre-O errors each
     * return their own code. ERROR_NO_ACCOUNT goes to the system page only when not local, and
     * ERROR_NONE only when visible is true. Every other case falls through to the local login
     * page, including ERROR_NONE with visible false and ERROR_NO_ACCOUNT in local mode.
     */
    private fun doSystemAccount(data: XmAccountVisibility): Int {
        when (data.errorCode) {
            XmAccountVisibility.ErrorCode.ERROR_NO_PERMISSION -> {
                return AccountManager.TYPE_ERROR_NO_PERMISSION
            }
            XmAccountVisibility.ErrorCode.ERROR_NOT_SUPPORT -> {
                return AccountManager.TYPE_ERROR_NOT_SUPPORT
            }
            XmAccountVisibility.ErrorCode.ERROR_PRE_ANDROID_O -> {
                return AccountManager.TYPE_ERROR_PRE_ANDROID_O
            }
            XmAccountVisibility.ErrorCode.ERROR_NO_ACCOUNT -> {
                if (!isLocal()) {
                    return AccountManager.TYPE_INTENT_SYSTEM_LOGIN_PAGE
                }
            }
            XmAccountVisibility.ErrorCode.ERROR_NONE -> {
                if (data.visible) {
                    return AccountManager.TYPE_INTENT_SYSTEM_LOGIN_PAGE
                }
            }

            else -> {}
        }
        return AccountManager.TYPE_INTENT_LOCAL_LOGIN_PAGE
    }

    // Staging, or no system account support on the device, means the local account is used
    private fun isLocal(): Boolean {
        return isStaging() || !SystemAccountUtil.isSupported()
    }

    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    override suspend fun accessAccount(): Int {
        // get() waits for the visibility result. A null result means the system account can't be
        // reached, so any current login is ended and the local page is chosen.
        mMiAccountManager.setSystemAccountVisibility().get()?.let {
            logi("Can access account")
            return doSystemAccount(it)
        } ?: run {
            logi("Cannot access account, login to local")
            if (isLogin()) {
                logout()
            }
            return AccountManager.TYPE_INTENT_LOCAL_LOGIN_PAGE
        }
    }

    override fun addAccountListener(listener: (Boolean) -> Unit) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun getAccountInfo(force: Boolean): AccountCoreInfo? {
        return mMiAccountManager.getMiAccountCoreInfoSync(force)
    }

    override fun getUserData(key: String): String {
        return mMiAccountManager.getUserData(key)
    }

    override fun getUserId(): String? {
        return mMiAccountManager.userId
    }

    /**
     * Must run before login or systemLogin. The sid goes to both this class and IMiAccountManager.
     * The first SDKInitParams argument is true only in system mode, which matches the setUserLocal
     * or setUserSystem choice below.
     */
    override fun init(sid: String) {
        mSid = sid
        mMiAccountManager.sid = sid
        val isLocal = isLocal()
        logi("init account with sid($sid) in ${if (isLocal) "local" else "system"}")
        PassportSDK.init(context, PassportSDK.SDKInitParams(!isLocal, AppUtil.isPlayChannel()))
        if (isLocal) {
            mMiAccountManager.setUserLocal()
        } else {
            mMiAccountManager.setUserSystem()
        }
        AccountBroadcastReceiver.register(this)
    }

    override fun isLogin(): Boolean {
        return mMiAccountManager.miAccount != null
    }

    override fun isStaging(): Boolean {
        return XMPassportSettings.isLocalStaging(context)
    }

    override fun isUseLocal(): Boolean {
        return mMiAccountManager.isUseLocal
    }

    override fun isUseSystem(): Boolean {
        return mMiAccountManager.isUseSystem
    }

    // A login that throws is reported with the platform's error code for that exception, as an
    // empty Bundle would read as errorCode 0 (TYPE_ERROR_PRE_ANDROID_O) and ask for permission.
    private fun loginFailed(e: Exception) = Bundle().apply {
        putInt("errorCode", when (e) {
            is OperationCanceledException -> android.accounts.AccountManager.ERROR_CODE_CANCELED
            is IOException -> android.accounts.AccountManager.ERROR_CODE_NETWORK_ERROR
            else -> android.accounts.AccountManager.ERROR_CODE_INVALID_RESPONSE
        })
    }

    fun localLogin(callback: (Bundle) -> Unit) {
        mMiAccountManager.localLogin {
            try {
                // Failures reading it.result are caught below, and each is turned into an
                // errorCode Bundle by loginFailed.
                val result = it.result
                logi("result $result")
                // On success, listeners hear login first and the callback then gets a new Bundle
                // holding only booleanResult true. On failure, the SDK's own result Bundle is
                // passed on unchanged, so its errorCode reaches the caller.
                if (result.getBoolean("booleanResult")) {
                    onLoginSuccess()
                    callback(Bundle().apply {
                        putBoolean("booleanResult", true)
                    })
                } else {
                    logi("localLogin: ${result.getInt("errorCode")}, result = $result")
                    callback(result)
                }
            } catch (e: OperationCanceledException) {
                logi("localLogin: throw $e when remove xiaomi account")
                callback(loginFailed(e))
            } catch (e: IOException) {
                logi("localLogin: throw $e when remove xiaomi account")
                callback(loginFailed(e))
            } catch (e: AuthenticatorException) {
                logi("localLogin: throw $e when remove xiaomi account")
                callback(loginFailed(e))
            }
        }
    }

    override fun login(callback: (Bundle) -> Unit) {
        // Local mode skips accessAccount entirely. In system mode the decision runs inside io. A
        // code that is neither login page, such as TYPE_ERROR_NO_PERMISSION, is sent to the
        // callback as errorCode from within that io block.
        if (isLocal()) {
            localLogin(callback)
        } else {
            io {
                val code = accessAccount()
                logi("login: accessAccount code = $code")
                if (code == AccountManager.TYPE_INTENT_LOCAL_LOGIN_PAGE) {
                    localLogin(callback)
                } else if (code == AccountManager.TYPE_INTENT_SYSTEM_LOGIN_PAGE) {
                    systemLogin(true, callback)
                } else {
                    callback(Bundle().apply {
                        putInt("errorCode", code)
                    })
                }
            }
        }
    }

    override fun logout() {
        // Logout depends on the current mode. Local mode removes the account itself, while system
        // mode only opens the account app. If neither mode is set, nothing happens.
        if (mMiAccountManager.isUseLocal) {
            // With no local account there is nothing to remove, and no listener is called.
            mMiAccountManager.miAccount ?: return
            mMiAccountManager.removeXiaomiAccount {
                try {
                    val result = it.result
                    if (result.getBoolean("booleanResult")) {
                        // Listeners hear logout only when removal reports booleanResult true;
                        // exceptions are only logged.
                        onLogoutSuccess()
                    }
                } catch (e: OperationCanceledException) {
                    Logger.e("logout exception: $e")
                } catch (e: IOException) {
                    Logger.e("logout exception: $e")
                } catch (e: AuthenticatorException) {
                    Logger.e("logout exception: $e")
                }
            }
        } else if (mMiAccountManager.isUseSystem) {
            Intent(Intent.ACTION_MAIN).also {
                it.addCategory(Intent.CATEGORY_DEFAULT)
                it.setPackage("com.xiaomi.account")
                // NEW_TASK is needed because context is the application context, not an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(context, it, null)
            }
        }
    }

    override fun notifyAccountListeners(success: Boolean) {
        logi((if (success) "login" else "logout") + " success")
        // Listeners run on the caller's thread; onLoginSuccess and onLogoutSuccess are marked
        // @MainThread.
        mListeners.forEach {
            it.invoke(success)
        }
    }

    @MainThread
    internal fun onLoginSuccess() {
        notifyAccountListeners(true)
    }

    @MainThread
    internal fun onLogoutSuccess() {
        notifyAccountListeners(false)
    }

    override fun removeAccountListener(listener: (Boolean) -> Unit) {
        mListeners.remove(listener)
    }

    override fun setStaging(value: Boolean) {
        // Sets the staging flag and switches the manager's mode to match, so isLocal and
        // isUseLocal agree afterwards.
        XMPassportSettings.setLocalStaging(context, value)
        if (value) {
            mMiAccountManager.setUserLocal()
        } else {
            mMiAccountManager.setUserSystem()
        }
    }

    fun systemLogin(refreshToken: Boolean = false, callback: (Bundle) -> Unit) {
        io {
            // Forces system mode before asking for a token with the sid stored by init.
            // refreshToken is handed to getServiceToken as it is; login passes true.
            mMiAccountManager.setUserSystem()
            val tokenResult = mMiAccountManager.getServiceToken(mSid, refreshToken)
            // A token with ERROR_NONE means the system account is already signed in, so success is
            // reported on main without showing a login screen.
            if (tokenResult.errorCode == ServiceTokenResult.ErrorCode.ERROR_NONE) {
                logi("systemLogin: 已经登录成功=${mMiAccountManager.miAccount}>>${tokenResult}")
                main {
                    val b = Bundle()
                    b.putBoolean("booleanResult", true)
                    onLoginSuccess()
                    callback(b)
                }
            } else {
                // Otherwise the SDK's system login runs. Its result, or an errorCode Bundle from
                // loginFailed, goes to the callback on main unchanged.
                mMiAccountManager.systemLogin {
                    main {
                        val result = try {
                            it.result
                        } catch (e: OperationCanceledException) {
                            logi("systemLogin: throw $e")
                            loginFailed(e)
                        } catch (e: IOException) {
                            logi("systemLogin: throw $e")
                            loginFailed(e)
                        } catch (e: AuthenticatorException) {
                            logi("systemLogin: throw $e")
                            loginFailed(e)
                        }
                        callback(result)
                    }
                }
            }

        }
    }
}
