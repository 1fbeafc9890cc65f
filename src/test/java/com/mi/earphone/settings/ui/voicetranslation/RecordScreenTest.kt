/*
 * Checks that choices made on the record settings page carry over to the record screen. With the
 * earphone connected, the guide card and live-text switches are turned off. The record screen then
 * hides its guide card, a recording of the type picked in the type dialog is started and stopped
 * through the earphone's config 75, and no live-text page opens. The open helper builds a bare
 * host Activity, lets the page's own start method launch from it, and builds the
 * CommonBaseActivity it started.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.app.Activity
import android.os.Looper
import android.view.View
import com.mi.earphone.settings.R
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.EarphoneStandIn
import standin.SpeechServer
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.time.Duration

/** The record settings and the record screen, with the earphone connected through the app. */
@RunWith(RobolectricTestRunner::class)
class RecordScreenTest {
    private val earphone = EarphoneStandIn()
    private val server = SpeechServer(mapOf(products(earphone)))

    @After
    fun stop() {
        earphone.stop()
        server.close()
    }

    /** Nothing in the app opens these two pages: each is opened by its own start, from a page. */
    private fun open(start: (Activity) -> Unit): CommonBaseActivity {
        // A plain Activity serves only as the context whose started intent is read back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun theScreenHonoursTheRecordSettingsAndStartsAndStopsARecordingOfTheChosenTypeOnTheEarphone() {
        val device = earphone.install()
        signIn(server.url)
        earphone.connectThroughApp(device)
        // The user turns the guide card and the live text off in the record settings.
        val settings = open { RecordSettingFragment.start(it) }
        // switch_btn is looked up inside each settings row, so each click flips exactly that one
        // setting.
        settings.findViewById<View>(R.id.record_guide).findViewById<View>(R.id.switch_btn).performClick()
        settings.findViewById<View>(R.id.record_realtime).findViewById<View>(R.id.switch_btn).performClick()

        val page = open { AudioRecordFragment.start(it) }
        val screen = page.supportFragmentManager.fragments.filterIsInstance<AudioRecordFragment>().single()
        assertEquals(View.GONE, page.findViewById<View>(R.id.guide_layout).visibility)
        page.findViewById<View>(R.id.record_operation_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The type picker is a child of the screen fragment and exists only after the idle above
        // has let it show.
        val picker = screen.childFragmentManager.fragments.filterIsInstance<AudioRecordSelectTypeDialog>().single().requireView()
        picker.findViewById<View>(R.id.audio_rv).performClick()
        picker.findViewById<View>(R.id.config_tv).performClick()
        awaitMain { earphone.config(75)?.toList() == listOf<Byte>(1, 2) }
        earphone.notifyConfig(68, byteArrayOf(1, 2, 1, 2, 0, 30)) // the earphone records (30 s so far)
        // Both the view model state and the visible timer are awaited, so the next tap on
        // record_operation_iv stops a recording that is in progress.
        awaitMain { screen.mViewModel.isAudioRecording() && page.findViewById<View>(R.id.record_time).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.record_operation_iv).performClick()
        // The stop is recognised from the first byte of config 75 alone.
        awaitMain { earphone.config(75)?.first() == 2.toByte() }
        assertEquals(null, shadowOf(page).nextStartedActivity) // no live text page
    }
}
