package com.xiaomi.fitness.login

import android.widget.TextView
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.guide.GuideActivity
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.privacy.PrivacyActivity
import com.xiaomi.fitness.login.region.RegionSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensApp::class)
class FirstScreensTest {

    @Test
    fun privacyAgreeNeedsTheBoxThenGoesToRegionSelection() {
        RegionPreference.PRIVACY_AGREE = false
        RegionManager.getInstance().currentRegion = ""
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.privacy_title_tv)
        assertEquals(activity.getString(R.string.login_privacy_rights_statement), title.text.toString())
        val agree = activity.findViewById<TextView>(R.id.privacy_agree_btn)
        assertFalse(agree.isEnabled)
        activity.findViewById<android.widget.CheckBox>(R.id.privacy_agree_checkbox).isChecked = true
        assertTrue(agree.isEnabled)
        agree.performClick()
        assertTrue(RegionPreference.PRIVACY_AGREE)
        assertTrue(activity.isFinishing)
        assertEquals(RegionSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun guideNextWalksThePagesAndTheLastStartsTheMainPage() {
        ModePreference.welcomeFinish = false
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val next = activity.findViewById<TextView>(R.id.next)
        val pages = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter!!.itemCount
        assertTrue(pages > 1)
        val before = MainPage.shown
        repeat(pages - 1) { next.performClick() }
        assertEquals(activity.getString(R.string.login_guide_start), next.text.toString())
        assertFalse(activity.isFinishing)
        next.performClick()
        assertTrue(ModePreference.welcomeFinish)
        assertEquals(before + 1, MainPage.shown)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guideSkipEndsTheGuide() {
        ModePreference.welcomeFinish = false
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.skip).performClick()
        assertTrue(ModePreference.welcomeFinish)
        assertTrue(activity.isFinishing)
    }
}
