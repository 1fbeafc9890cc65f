/*
 * Hosts the app's main screen. On creation it adds the injected container fragment into
 * main_container and loads the device configuration list. If an account is already logged in, it
 * also runs the upgrade check and reports the login to IOnetrack. It then subscribes to account
 * and connectivity changes, keeping both lambdas in fields so onDestroy removes the same
 * instances. A login event repeats the startup work, and both regaining the network and resuming
 * while logged in make CheckerUserSettingManager request data.
 */
package com.mi.earphone.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.appupgrade.export.AppUpgradeHelper
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.instance
import com.mi.earphone.main.export.ExportMarker
import com.mi.earphone.statistics.export.AccountType
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.instance
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.user.UserInfoManager
import com.xiaomi.fitness.common.extensions.registerConnectChangeListener
import com.xiaomi.fitness.common.extensions.unregisterConnectChangeListener
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.toAnonymousId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var mUserInfoManager: UserInfoManager

    @Inject
    lateinit var appUpgradeHelper: AppUpgradeHelper

    @Inject
    @ExportMarker
    lateinit var mMainContainer: Fragment

    /**
     * Time in ms of the last login event acted on; starting at 0 makes the first event pass the
     * 2000 ms check.
     */
    private var loginListenerTime = 0L

    /**
     * Set in onCreate and kept so removeAccountListener receives the very lambda that was added.
     */
    private lateinit var mAccountListener: (Boolean) -> Unit

    /**
     * A property rather than an inline lambda so unregisterConnectChangeListener gets the
     * identical instance; a false value (disconnected) does nothing.
     */
    val mNetworkListener: (Boolean) -> Unit = { isConnect ->
        if (isConnect) {
            if (AccountManager.instance.isLogin()) {
                CheckerUserSettingManager.instance.requestData(this@MainActivity)
            }
        }
    }

    private fun handleAutoLogin() {
        Logger.i("MainActivity", "handleAutoLogin")
        // The upgrade check runs only when AppUtil.isPlayChannel reports false.
        if (!AppUtil.isPlayChannel()) {
            appUpgradeHelper.doCheckAppUpgrade(supportFragmentManager)
        }
    }

    private fun oneTrackLogin() {
        // Only the anonymized form of the user id is passed to the tracker login.
        val anonymousId = mUserInfoManager.getUserId().toAnonymousId()
        IOnetrack.instance.login(anonymousId!!, AccountType.XIAOMI, emptyMap(), false)
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        // After recreation the fragment manager restores the existing fragment, so the container
        // is only added when empty, avoiding a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, mMainContainer)
                .commit()
        }
        // Runs whether or not anyone is logged in; the login listener loads the list again.
        DeviceManager.instance.loadDeviceConfigList()
        if (AccountManager.instance.isLogin()) {
            handleAutoLogin()
            oneTrackLogin()
        }
        // Events at 10000 and 11500 ms: the second differs by 1500 < 2000 and is ignored, leaving
        // loginListenerTime at 10000, so one at 12100 proceeds. A false value only logs.
        mAccountListener = accountListener@{
            Logger.i("MainActivity", "AccountListener isLogin $it")
            if (it) {
                val currentTime = System.currentTimeMillis()
                // Ignore repeated login notifications within 2 seconds
                if (currentTime - loginListenerTime < 2000) {
                    return@accountListener
                }
                loginListenerTime = currentTime
                handleAutoLogin()
                DeviceManager.instance.loadDeviceConfigList()
                oneTrackLogin()
            }
        }
        AccountManager.instance.addAccountListener(mAccountListener)
        registerConnectChangeListener(mNetworkListener)
    }

    override fun onDestroy() {
        // Both listeners are removed before super.onDestroy, mirroring their registration in
        // onCreate.
        unregisterConnectChangeListener(mNetworkListener)
        AccountManager.instance.removeAccountListener(mAccountListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, in addition to the network listener's
        // request.
        if (AccountManager.instance.isLogin()) {
            CheckerUserSettingManager.instance.requestData(this@MainActivity)
        }
    }
}
