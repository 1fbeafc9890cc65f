/*
 * Checks where the splash sends the user, based on the stored region and whether the guide was
 * finished. An empty region leads to the region screen; a region with the guide unfinished leads
 * to the guide; with both set, the user reaches the main page, which then asks the server for its
 * product list.
 */
package com.xiaomi.fitness.login

import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.awaitMain
import standin.opened

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Sets the two stored values the splash reads, starts it from the launcher intent and requires
     * it to finish straight away; the caller then names the screen it expects next.
     */
    private fun launch(region: String, guideDone: Boolean) {
        RegionManager.getInstance().currentRegion = region
        ModePreference.welcomeFinish = guideDone
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aReturningUserIsLedToTheStepNotDoneYetAndThenToTheMainPage() {
        // With no routes, every call gets code 404, but its path is still recorded in requests for
        // the final wait.
        StandInServer(mapOf()).use { server ->
            ApiHolder.hostOverride = server.url
            RegionPreference.PRIVACY_AGREE = true
            // An empty region with the guide done: the region step is missing, so the region
            // screen comes first.
            launch("", guideDone = true)
            opened(RegionSelectActivity::class.java)
            // A region is set but the guide is not finished, so the guide comes before the main
            // page.
            launch("sg", guideDone = false)
            opened(GuideActivity::class.java)
            launch("sg", guideDone = true)
            opened(MainActivity::class.java)
            // The main page asks the cloud for the supported products.
            awaitMain { server.requests.any { it.endsWith("product/get_product_list") } }
        }
    }
}
