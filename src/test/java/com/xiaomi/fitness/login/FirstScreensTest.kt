/*
 * Walks a new user's first run from SplashActivity, which is started with the app's launch intent,
 * through the privacy screen, the region screen and the guide, ending on MainActivity. A server
 * answers the region-by-IP request with the code for Singapore. ApiHolder.hostOverride points the
 * app's requests at that server, and use closes it at the end. Each step checks the state it
 * leaves behind: the privacy flag set, a region stored, and the guide's welcomeFinish flag.
 */
package com.xiaomi.fitness.login

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.privacy.PrivacyActivity
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.awaitMain
import standin.opened

@RunWith(RobolectricTestRunner::class)
class FirstScreensTest {

    @Test
    fun aNewUserAgreesPicksTheProposedRegionWalksTheGuideAndReachesTheMainPage() {
        StandInServer(mapOf("region/user_region_by_ip" to { _ -> """{"region":"sg","country":"SG"}""" })).use { server ->
            ApiHolder.hostOverride = server.url
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

            val privacy = opened(PrivacyActivity::class.java)
            assertEquals(privacy.getString(R.string.login_privacy_rights_statement), privacy.findViewById<TextView>(R.id.privacy_title_tv).text.toString())
            val agree = privacy.findViewById<TextView>(R.id.privacy_agree_btn)
            // The agree button stays disabled until the checkbox is ticked.
            assertFalse(agree.isEnabled)
            privacy.findViewById<CheckBox>(R.id.privacy_agree_checkbox).isChecked = true
            agree.performClick()
            assertTrue(RegionPreference.PRIVACY_AGREE)

            // The region screen proposes the country of the caller's address.
            val region = opened(RegionSelectActivity::class.java)
            // The shown country name comes from the server's "SG" reply, so the wait ends only
            // once that reply has reached the screen.
            awaitMain { region.findViewById<TextView>(R.id.select_country_text).text.toString() == "Singapore" }
            region.findViewById<View>(R.id.btn_next).performClick()
            assertFalse(RegionManager.getInstance().currentRegion.isNullOrEmpty())

            val guide = opened(GuideActivity::class.java)
            val next = guide.findViewById<TextView>(R.id.next)
            // Clicks next until the guide finishes, without depending on how many guide pages
            // there are.
            while (!guide.isFinishing) next.performClick()
            assertTrue(ModePreference.welcomeFinish)
            opened(MainActivity::class.java)
        }
    }
}
