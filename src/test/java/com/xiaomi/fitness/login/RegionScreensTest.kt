package com.xiaomi.fitness.login

import android.os.Looper
import android.widget.TextView
import com.xiaomi.fitness.login.preference.RegionSelectPreference
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import standin.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegionScreensTest {

    @Test
    fun regionSelectionProposesTheCountryOfTheCallersAddress() {
        StandInServer(mapOf("region/user_region_by_ip" to { _ -> """{"region":"sg","country":"SG"}""" })).use { server ->
            ApiHolder.hostOverride = server.url
            val activity = Robolectric.buildActivity(RegionSelectActivity::class.java).setup().get()
            val text = activity.findViewById<TextView>(R.id.select_country_text)
            awaitMain(3000) { text.text.toString() == "Singapore" }
            assertEquals("Singapore", text.text.toString())
            assertEquals("SG", RegionSelectPreference.localeCountryByIP)
            assertTrue(server.requests.any { it.endsWith("region/user_region_by_ip") })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FirstScreensApp::class)
class RegionListTest {

    @Test
    fun countryListSearchesAndReturnsThePickedCountry() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
            com.xiaomi.fitness.login.region.RegionSelectListActivity::class.java).putExtra(com.xiaomi.fitness.login.util.LoginUtil.GUID_SHOW, true)
        val controller = Robolectric.buildActivity(com.xiaomi.fitness.login.region.RegionSelectListActivity::class.java, intent).setup()
        val activity = controller.get()
        fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(activity.window.decorView)!!
        assertTrue(list.adapter!!.itemCount > 100)
        activity.findViewById<android.widget.EditText>(R.id.country_key_edt).setText("Singap")
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly))
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(100, shadowOf(activity).resultCode)
        assertEquals("SG", result.getParcelableExtra<com.xiaomi.fitness.account.api.bean.CountryInfo>(
            com.xiaomi.fitness.login.util.LoginUtil.COUNTRY_INFO)!!.name)
    }
}
