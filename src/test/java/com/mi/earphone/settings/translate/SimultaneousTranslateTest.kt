package com.mi.earphone.settings.translate

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.HostActivity
import com.mi.earphone.settings.R
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.common.utils.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.awaitMain
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class SimultaneousTranslateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pages = mutableListOf<ActivityController<*>>()
    private val records get() = DeviceSettingsDatabase.getInstance().audioRecordDao

    @After
    fun close() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        runBlocking { records.queryAllAudioRecord("S1")?.forEach { records.delete(it) } }
    }

    /** A saved simultaneous session (scene 1) of device S1 with its audio file. */
    private fun saved(time: Long, vararg lines: Pair<String, String>): AudioRecordData {
        val content = lines.mapIndexed { i, (said, translated) -> AsrResultItem(0, i * 1000L, "", i * 1000L + 900, said, translated) }
        val data = AudioRecordData(time, "S1", 1, "Session", AudioRecordProperties(3, time, 1, 1, 2, 4000, 2), null, content, scene = 1)
        runBlocking { records.insert(data) }
        File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(time) + ".aac").writeBytes(ByteArray(16))
        return data
    }

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().also { pages += it }.get()

    /** Opens the page the host started (a fragment in CommonBaseActivity) and returns its fragment. */
    private inline fun <reified T> openStarted(host: HostActivity): T {
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { pages += it }.get()
        return page.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun confirm(dialogs: androidx.fragment.app.FragmentManager, tag: String) {
        awaitMain { dialogs.findFragmentByTag(tag) != null }
        ((dialogs.findFragmentByTag(tag) as CommonDialog<*>).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSavedSessionShowsEachLineWithItsTranslationAndItsDeletionClosesThePage() {
        val data = saved(1_720_000_100, "ni hao" to "[en-US] ni hao", "zai jian" to "[en-US] zai jian")
        val host = host()
        SimultaneousDetailFragment.start(host, data.time, 0)
        val detail = openStarted<SimultaneousDetailFragment>(host)
        val list = detail.requireView().findViewById<RecyclerView>(R.id.listView)
        awaitMain { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("ni hao", "zai jian"), rows(list).map { it.text(R.id.original_tv) })
        assertEquals(listOf("[en-US] ni hao", "[en-US] zai jian"), rows(list).map { it.text(R.id.transition_tv) })

        // the page's delete, confirmed: the session and its audio are gone and the page closes
        TranslateUtil.showDeleteDialog(detail.childFragmentManager, data)
        confirm(detail.childFragmentManager, "delete")
        awaitMain { runBlocking { records.queryAudioRecord(data.time) } == null }
        assertTrue(detail.requireActivity().isFinishing)
    }

    @Test
    fun theSplitLayoutShowsTheOriginalAndTheTranslationAsTwoTexts() {
        val data = saved(1_720_000_200, "ni hao" to "[en-US] ni hao")
        val host = host()
        SimultaneousDetailFragment.start(host, data.time, 1)
        val detail = openStarted<SimultaneousDetailFragment>(host)
        val view = detail.requireView()
        awaitMain { view.findViewById<TextView>(R.id.translation_tv).text.isNotEmpty() }
        assertEquals(View.GONE, view.findViewById<View>(R.id.listView).visibility)
        assertTrue(view.text(R.id.original_tv).endsWith("ni hao"))
        assertTrue(view.text(R.id.translation_tv).endsWith("[en-US] ni hao"))
    }
}
