/*
 * Drives the translation hub page under Robolectric. The abstract base owns an EarphoneStandIn, a
 * StandInServer offering its products, and every ActivityController it builds, all torn down after
 * each test. Its helpers open the hub through TranslateFragment.start and turn a captured start
 * intent into a CommonBaseActivity, waiting for the expected fragment's view. Others lay out
 * RecyclerView rows, find a ListView in a view tree and fetch a tagged CommonDialog's AlertDialog.
 * Each subclass runs one scenario: refusal without network or sign-in, refusal without a connected
 * earphone, and a mode's history listing, opening, sharing and deleting sessions.
 */
package com.mi.earphone.settings.translate

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.mi.earphone.settings.translate.translatehistory.TranslateHistoryFragment
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.utils.NetworkStateUtil
import com.xiaomi.fitness.login.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.io.File

/**
 * The translation hub on the app, with the stand-in earphone and the stand-in sign-in. Each job has its own class: the
 * app's process-wide singletons (its current device) outlive a test's app.
 */
abstract class TranslateHub {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val earphone = EarphoneStandIn()
    protected val cloud = StandInServer(mapOf(products(earphone)))
    /**
     * Every controller built by the helpers, kept for teardown.
     */
    private val pages = mutableListOf<ActivityController<*>>()
    protected val records get() = DeviceSettingsDatabase.getInstance().audioRecordDao

    @After
    fun stop() {
        // Later pages were started from earlier ones, so they are torn down first, each through
        // pause, stop and destroy.
        pages.reversed().forEach { it.pause().stop().destroy() }
        earphone.stop()
        cloud.close()
    }

    /** The hub, opened by its own start (nothing in the app names it): a page in CommonBaseActivity. */
    protected fun openHub(): TranslateFragment {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { pages += it }.get()
        TranslateFragment.start(home)
        // Robolectric only records the start, so the captured intent is built into its activity by
        // openStarted.
        return openStarted(shadowOf(home).nextStartedActivity, TranslateFragment::class.java)
    }

    protected fun <T> openStarted(intent: Intent, page: Class<T>): T {
        val host = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().also { pages += it }.get()
        // The fragment may attach after setup returns; waiting for its view means findViewById on
        // it is usable.
        awaitMain { host.supportFragmentManager.fragments.any { page.isInstance(it) && it.view != null } }
        return host.supportFragmentManager.fragments.filterIsInstance(page).single()
    }

    protected fun rows(list: RecyclerView): List<View> {
        awaitMain { true }
        // A RecyclerView binds holders only during layout. The 4000-pixel height gives every row
        // of these short lists a place, since an unbound row would make the !! below throw.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Depth-first: the view itself, else the first ListView among its descendants, else null.
     */
    protected fun View.list(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }

    protected fun dialog(fragments: androidx.fragment.app.FragmentManager, tag: String): AlertDialog {
        awaitMain { fragments.findFragmentByTag(tag) != null }
        // The dialog is the CommonDialog fragment's own AlertDialog, whose buttons and list the
        // tests press.
        return (fragments.findFragmentByTag(tag) as CommonDialog<*>).dialog as AlertDialog
    }

}

/** The hub refuses to open a mode without the network or the sign-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateHubTest : TranslateHub() {
    @Test
    fun theHubRefusesWithoutTheNetworkOrTheSignIn() {
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        val hub = openHub()
        val simultaneous = hub.requireView().findViewById<View>(R.id.simultaneous_ln)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network reads as offline; the saved info restores it afterwards.
        network.setActiveNetworkInfo(null)
        simultaneous.performClick()
        assertEquals(hub.getString(R.string.common_no_network), ShadowToast.getTextOfLatestToast())
        network.setActiveNetworkInfo(online) // the network state is kept process-wide: read it again
        // Turning access off, then on, has NetworkStateUtil take up the restored network.
        NetworkStateUtil.getInstance(app).run { setAccessNetworkStateEnable(app, false); setAccessNetworkStateEnable(app, true) }

        AccountManager.instance.logout() // signed out: the sign-in dialog
        // The tap comes only once isLogin reports signed out.
        awaitMain { !AccountManager.instance.isLogin() }
        simultaneous.performClick()
        // The sign-in dialog's fragment is tagged "repeat" on the activity's manager, and no mode
        // page is started.
        awaitMain { hub.requireActivity().supportFragmentManager.findFragmentByTag("repeat") != null }
        assertNull(shadowOf(hub.requireActivity()).nextStartedActivity)
    }

}

/** Nor without an earphone connected. */
@RunWith(RobolectricTestRunner::class)
class TranslateHubWithoutEarphoneTest : TranslateHub() {
    @Test
    fun theHubRefusesWithoutAnEarphone() {
        signIn(cloud)
        // Signed in, but nothing is installed or connected, so the tap ends in the not-connected
        // toast.
        openHub().requireView().findViewById<View>(R.id.simultaneous_ln).performClick()
        assertEquals(app.getString(R.string.device_settings_device_not_connected), ShadowToast.getTextOfLatestToast())
    }
}

/** The hub's history row opens a mode's history of this earphone's sessions. */
@RunWith(RobolectricTestRunner::class)
class TranslateHistoryTest : TranslateHub() {
    @Test
    fun aModesHistoryListsThisEarphonesSessionsNewestFirstOpensSharesAndDeletesOne() {
        val device = earphone.install()
        signIn(cloud)
        earphone.connectThroughApp(device)
        // Defaults match the connected earphone and scene 1; the title is what each history row
        // shows.
        fun session(time: Long, title: String, address: String = device.address, scene: Int = 1) = AudioRecordData(time, address, 1, title,
            AudioRecordProperties(3, time, 1, 1, 2, 4000, 2), null, listOf(AsrResultItem(0, 0, "", 900, "ni hao", "[en-US] hello")), scene = scene)
        runBlocking {
            // Inserted out of order, and only two qualify: "Face" has scene 2 and "Other earphone"
            // another address. The list therefore shows ...300 "Later", then ...100 "Earlier",
            // newest first.
            records.insert(session(1_720_000_100L, "Earlier"), session(1_720_000_300L, "Later"), session(1_720_000_200L, "Face", scene = 2),
                session(1_720_000_400L, "Other earphone", address = "00:11:22:33:44:55"))
        }
        val hub = openHub()
        val types = hub.requireView().findViewById<RecyclerView>(R.id.rv_translate_history)
        awaitMain { types.adapter!!.itemCount > 0 }
        rows(types)[0].performClick() // simultaneous
        val history = openStarted(shadowOf(hub.requireActivity()).nextStartedActivity, TranslateHistoryFragment::class.java)
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_translate_history)
        awaitMain { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Later", "Earlier"), rows(list).map { it.findViewById<TextView>(R.id.record_type).text.toString() })

        // Row 1 is "Earlier", whose single AsrResultItem gives one line with its original and
        // translation.
        rows(list)[1].performClick() // the earlier one's lines, each with its translation
        val detail = openStarted(shadowOf(history.requireActivity()).nextStartedActivity, SimultaneousDetailFragment::class.java)
        val lines = detail.requireView().findViewById<RecyclerView>(R.id.listView)
        awaitMain { lines.adapter!!.itemCount == 1 }
        assertEquals(listOf("ni hao", "[en-US] hello"), listOf(R.id.original_tv, R.id.transition_tv).map { rows(lines)[0].findViewById<TextView>(it).text.toString() })

        rows(list)[0].findViewById<View>(R.id.record_share).performClick() // as text
        val share = dialog(history.childFragmentManager, "share")
        // Picks the list's second entry, then confirms.
        share.window!!.decorView.list()!!.performItemClick(null, 1, 1)
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var sent: Intent? = null
        awaitMain { sent = shadowOf(app).nextStartedActivity; sent != null }
        // The started intent wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM Uri names a
        // file under the app's tempData folder holding each line, then its translation.
        val shared = (sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(File(app.getExternalFilesDir("/tempData"), shared.lastPathSegment!!).readText().startsWith("ni hao\n[en-US] hello"))

        // Row 0 is "Later": once the delete is confirmed, the list drops from 2 to 1 and its
        // record is gone from the database.
        rows(list)[0].findViewById<View>(R.id.record_delete).performClick()
        dialog(history.childFragmentManager, "delete").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { list.adapter!!.itemCount == 1 }
        assertNull(runBlocking { records.queryAudioRecord(1_720_000_300L) })
    }
}
