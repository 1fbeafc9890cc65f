/*
 * Tests that a signed-in returning user who reaches the main page is asked about a changed privacy
 * policy. The privacy-change route offers version 2.0, the main page shows a dialog tagged
 * "repeat", and pressing its positive button sends a confirmation and stores the version. Both
 * routes record the "data" form field of each call, so the JSON the app sent can be checked.
 */
package com.xiaomi.fitness.login.privacy

import android.content.DialogInterface
import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.login.SplashActivity
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.preference.ModePreference
import com.xiaomi.fitness.login.preference.PrivacyVersionPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.awaitMain
import standin.opened
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class PrivacyChangeTest {

    @Test
    fun aNewerPolicyFromTheServerIsShownOnTheMainPageAndAgreeingIsReported() {
        // Copy-on-write lists, because the server thread adds to them while the test thread reads
        // them.
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val reported = java.util.concurrent.CopyOnWriteArrayList<String>()
        StandInServer(mapOf(
            "privacy/get_privacy_change" to { f -> asked += f["data"].orEmpty(); """{"ver":"2.0","change_log":"We now keep fewer logs","pop_type":2}""" },
            "privacy/set_privacy_confirmation" to { f -> reported += f["data"].orEmpty(); "{}" })).use { server ->
            signIn(server, region = "it")
            // Set after signIn, so the splash skips the guide and leads to the main page.
            ModePreference.welcomeFinish = true
            // A returning user opens the app: the launcher leads to the main page.
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            val main = opened(MainActivity::class.java)
            // The dialog appears only after the change query returns, so the test waits for the
            // fragment tag.
            awaitMain { main.supportFragmentManager.findFragmentByTag("repeat") != null }
            // The first argument is the failure message, so a failed check prints the body that
            // was sent; single() also requires exactly one change query.
            assertTrue(asked.single(), "\"privacy_id\":1" in asked.single())
            val prompt = main.supportFragmentManager.findFragmentByTag("repeat") as CommonDialog<*>
            (prompt.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { reported.isNotEmpty() }
            // Exactly one confirmation, naming the version the server offered.
            assertTrue(reported.single(), "\"privacy_version\":\"2.0\"" in reported.single())
            assertEquals("2.0", PrivacyVersionPreference.privacyVersion)
        }
    }
}
