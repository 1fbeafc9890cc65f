/*
 * Drives the region screens from end to end under Robolectric. The launcher intent starts the
 * splash, which opens the region screen. That screen's country button starts the country list for
 * a result; the test filters the list by typing, clicks a row, and replays the list's result into
 * the region screen, which then shows the country and its next button. A second test inflates one
 * list row's data binding on its own and checks which view gets which field.
 */
package com.xiaomi.fitness.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.login.region.RegionSelectActivity
import com.xiaomi.fitness.login.region.RegionSelectListActivity
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import standin.find
import standin.opened
import standin.row

@RunWith(RobolectricTestRunner::class)
class RegionScreensTest {

    @Test
    fun theCountryListSearchesAndThePickedCountryIsShownOnTheRegionScreen() {
        // With an empty route map, StandInServer answers every request the app makes with code 404
        // and msg "no route".
        StandInServer(mapOf()).use { server ->
            ApiHolder.hostOverride = server.url // no country by address: the screen asks the user to pick one
            RegionPreference.PRIVACY_AGREE = true
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            val region = opened(RegionSelectActivity::class.java)
            region.findViewById<View>(R.id.select_country_btn).performClick()
            // The start-for-result is peeked rather than taken, so its request intent can carry
            // the list's result back below; Robolectric does not pass results between activities
            // by itself.
            val asked = shadowOf(region).peekNextStartedActivityForResult()
            val list = opened(RegionSelectListActivity::class.java)
            val countries = list.window.decorView.find<RecyclerView>()!!
            // More than 100 rows means the full country list is loaded before any filter is typed.
            assertTrue(countries.adapter!!.itemCount > 100)
            list.findViewById<EditText>(R.id.country_key_edt).setText("Singap")
            countries.row("Singapore").performClick()
            assertTrue(list.isFinishing)
            // The list reports the pick with result code 100 rather than RESULT_OK, and the region
            // screen receives that code unchanged below.
            assertEquals(100, shadowOf(list).resultCode)
            // Hands the list's code and data to the region screen as if it had returned normally.
            shadowOf(region).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            awaitMain { region.findViewById<TextView>(R.id.select_country_text).text.toString() == "Singapore" }
            // The next button is visible only once a country is shown.
            assertEquals(View.VISIBLE, region.findViewById<View>(R.id.btn_next).visibility)
        }
    }

    @Test
    fun aCountryRowShowsTheCountryInItsCountryViewAndTheNameInItsNameView() {
        val app = RuntimeEnvironment.getApplication()
        val row = com.xiaomi.fitness.login.databinding.LoginRegionLayoutListItemBinding.inflate(android.view.LayoutInflater.from(app))
        // The first constructor value is expected in countryTv and the second in nameTv.
        row.setItem(com.xiaomi.fitness.account.api.bean.CountryInfo("Singapore", "SG"))
        // Applies the binding at once; otherwise the data binding library would set the views only
        // on the next frame, and the texts would still be empty.
        row.executePendingBindings()
        assertEquals("Singapore" to "SG", row.countryTv.text.toString() to row.nameTv.text.toString())
    }
}
