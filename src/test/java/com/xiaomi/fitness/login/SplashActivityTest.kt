package com.xiaomi.fitness.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.RegionManagerPoint
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.MainPageUtilsPoint
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.privacy.PrivacyActivity
import com.xiaomi.fitness.login.region.RegionSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's graph for the first screens; the main page (another part) is recorded. */
class FirstScreensApp : XTestApp() {
    override fun onCreate() {
        bindings[MainPageUtils::class.java] = MainPage
        entryPoints = listOf(RegionManagerPoint::class.java, MainPageUtilsPoint::class.java, LoginCallbacks::class.java,
            com.xiaomi.fitness.login.privacy.PrivacyCallbacks::class.java, com.xiaomi.fitness.login.region.RegionCallbacks::class.java,
            com.xiaomi.fitness.login.region.RegionPickerCallbacks::class.java)
        viewModels = listOf(LoginViewModel::class.java, com.xiaomi.fitness.login.privacy.PrivacyViewModel::class.java,
            com.xiaomi.fitness.login.region.RegionViewModel::class.java, com.xiaomi.fitness.login.region.RegionSelectListViewModel::class.java)
        super.onCreate()
    }
}

object MainPage : MainPageUtils {
    var shown = 0
    override fun getMainIntent(context: Context) = Intent()
    override fun showMainActivity(context: Context, action: String?, extras: Bundle?) { shown++ }
    override fun toMainPageWithNewTask(context: Context) { shown++ }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensApp::class)
class SplashActivityTest {

    private fun route(privacy: Boolean, region: String, guideDone: Boolean): Intent? {
        RegionPreference.PRIVACY_AGREE = privacy
        RegionManager.getInstance().currentRegion = region
        ModePreference.welcomeFinish = guideDone
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun routesPrivacyThenRegionThenGuideThenMain() {
        assertEquals(PrivacyActivity::class.java.name, route(false, "", false)!!.component!!.className)
        assertEquals(PrivacyActivity::class.java.name, route(false, "cn", true)!!.component!!.className)
        assertEquals(RegionSelectActivity::class.java.name, route(true, "", true)!!.component!!.className)
        assertEquals(GuideActivity::class.java.name, route(true, "sg", false)!!.component!!.className)
        val before = MainPage.shown
        assertNull(route(true, "sg", true))
        assertEquals(before + 1, MainPage.shown)
    }
}
