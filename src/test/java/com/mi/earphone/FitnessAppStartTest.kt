/*
 * Checks the app start that Robolectric runs from the manifest. The start tasks logged under
 * DebugUtils.TAG_APP_COMP must appear in a fixed order. The launcher intent opens SplashActivity,
 * which forwards to PrivacyActivity while privacy is not agreed. A MainActivity recreated once
 * must log its sign-in listener only once.
 */
package com.mi.earphone

import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.component.DebugUtils
import com.xiaomi.fitness.login.SplashActivity
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class FitnessAppStartTest {

    @Test
    fun theManifestsApplicationRunsEveryStartTaskAndTheLauncherRoutesToPrivacy() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FitnessApp)
        val ran = ShadowLog.getLogsForTag(DebugUtils.TAG_APP_COMP).map { it.msg }
        val main = listOf("Development.initFlavor", "AppBoot.initLibs", "AppBoot.initAppManager", "登录.initAccount",
            "登录.initAccountLogOut", "device_settings.init", "device_manager.init", "onetrack.initOnetrack", "登录.refreshToken")
        // Each task's first log line starts with its name and a space. An index of -1 marks a task
        // that never ran, and an index list that is already sorted means the tasks ran in the
        // listed order.
        val order = main.map { name -> ran.indexOfFirst { it.startsWith("$name ") } }
        assertTrue(ran.toString(), order.none { it < 0 } && order == order.sorted())
        // These two tasks only have to run; their place in the order is not checked.
        assertTrue(ran.toString(), ran.any { it.startsWith("AppBoot.initAppInMain ") } && ran.any { it.startsWith("登录.initWebviewCookie ") })
        assertEquals(SplashActivity::class.java.name, AppManager.instance.launcherActivity)

        // With privacy not agreed, the splash screen is expected to finish itself and start the
        // privacy screen.
        RegionPreference.PRIVACY_AGREE = false
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(splash.isFinishing)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMainPageRecreatedByARotationRunsTheSignInWorkOnce() {
        StandInServer(emptyMap()).use { server ->
            RegionPreference.PRIVACY_AGREE = true
            // recreate() builds a second MainActivity. If both instances handled the sign-in, the
            // log count below would be two instead of one.
            Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
            signIn(server)
            assertEquals(1, ShadowLog.getLogsForTag("MainActivity").count { "AccountListener isLogin true" in it.msg })
        }
    }
}
