/*
 * Decides where the app goes at start-up by reading stored flags. It sends the user to the first
 * unfinished setup step or to the main page. It then finishes so it is not left on the back stack.
 */
package com.xiaomi.fitness.login

import android.content.Intent
import android.os.Bundle
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.getInstance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.privacy.PrivacyActivity
import com.xiaomi.fitness.login.region.RegionSelectActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity:Hilt_SplashActivity<LoginViewModel>()  {
    val TAG = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.i("AppManager", "SplashActivity: create")
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        startNextActivity()
    }

    private fun startNextActivity() {
        val finishGuide = ModePreference.welcomeFinish
        val privacyAgree = RegionPreference.PRIVACY_AGREE
        val noRegion = RegionManager.getInstance().currentRegion.isEmpty()
        Logger.i(TAG, "privacyAgree $privacyAgree noRegion $noRegion welcomeFinish $finishGuide")
        // Order matters: privacy comes before region, and region before the guide. For example, if
        // privacy is agreed and the region is empty, region selection opens even when the guide is
        // finished.
        when {
            !privacyAgree -> {
                startActivity(Intent(this, PrivacyActivity::class.java))
            }
            noRegion -> {
                startActivity(Intent(this, RegionSelectActivity::class.java))
            } finishGuide -> {
                MainPageUtils.getInstance().showMainActivity(this)
            }
            else -> {
                startActivity(Intent(this, GuideActivity::class.java))
            }
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return -1
    }
}
