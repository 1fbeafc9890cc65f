/*
 * Holds the app's active environment code, loads it from DebugPreference on init and tells
 * AccountManager whether staging is active. Switching records the new code, then clears app data,
 * saves the code and exits the app. When staging is left with a logged-in account, it logs out
 * instead and leaves clearing to the account listener, which calls clear(false) whenever it
 * reports false.
 */
package com.xiaomi.fitness.debug.env

import android.os.Handler
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.instance
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.debug.DebugPreference
import kotlin.LazyThreadSafetyMode

class EnvironmentManager private constructor(){
    /**
     * -1 means not yet loaded; init skips reloading once a positive code is set.
     */
    var current = -1
    val envEntries: HashMap<Int, EnvEntry>

    init {
        envEntries = HashMap<Int,EnvEntry>().run {
            EnvEntry.ENV_PREVIEW.apply {
                put(type,this)
            }
            EnvEntry.ENV_STAGING.apply {
                put(type,this)
            }
            EnvEntry.ENV_PRODUCTION.apply {
                put(type,this)
            }
            this
        }
    }

    private fun clear(isStaging:Boolean){
        AccountManager.instance.setStaging(isStaging)
        application.toastShort("切换到${envEntries[current]?.name}环境")

        FileUtils.clearApplicationData(application, {
            // The filter matches the debug preference file and its .crc file, which hold the code
            // written just below.
            it.name == DebugPreference.spName || it.name == (DebugPreference.spName+".crc")
        })
        writeEnv(current)
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler().postDelayed({
            AppManager.instance.appExit()
        }, 500)
    }

    /**
     * Maps a dialog position to an entry by counting through the map values in iteration order; a
     * position out of range gives null.
     */
    private fun getEnv(index:Int): EnvEntry?{
        envEntries.values.forEachIndexed { entryIndex, envEntry ->
            if (entryIndex == index){
                return envEntry
            }

        }
        return null
    }

    private fun readEnv():Int {
        return DebugPreference.CURRENT_ENV;
    }

    private fun writeEnv(env:Int) {
        DebugPreference.CURRENT_ENV = env;
    }

    fun isProduct() = current == EnvEntry.PRODUCTION

    fun init(){
        if (current > 0) {
            return
        }
        current = readEnv();
        AccountManager.instance.apply {
            setStaging(current == EnvEntry.STAGING)
            addAccountListener {
                if (!it) {
                    clear(false)
                }
            }
        }
    }

    fun switch(index: Int){
        val env = getEnv(index)
        // Choosing the environment already active does nothing.
        if (env == null ||  current == env.type){
            return
        }
        val last = current
        current = env.type
        var isLogout = true;
        // Example: going from staging (11) to preview (10) while logged in logs out both account
        // and cookies and skips clear here.
        if (last == EnvEntry.STAGING) {
            if (AccountManager.instance.isLogin()) {
                AccountManager.instance.logout()
                AccountServiceCookieManager.instance.logOut()
                isLogout = false;
            }
        }
        if (isLogout) {
            clear(last != EnvEntry.STAGING)
        }
    }

    companion object {
        val instance: EnvironmentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EnvironmentManager()
        }

    }

}
