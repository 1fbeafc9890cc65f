package com.mi.earphone.settings.ui.voicetranslation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.mi.earphone.settings.ui.voicetranslation.edit.RecordTranslateDataHelper
import com.mi.earphone.settings.ui.voicetranslation.guide.AudioRecordGuideFragment
import com.mi.earphone.settings.ui.voicetranslation.guide.EARCLIP_EAR
import com.mi.earphone.settings.ui.voicetranslation.guide.GuideActivity
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.login.XTestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.awaitMain
import java.lang.reflect.Proxy

/** The record settings page, the record guide and the translated-transcript editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class RecordSetupTest {
    companion object {
        const val ADDRESS = "12:34:56:78:9A:BD"

        /** An N75 earphone as the active device (its guide pages are the semi-in-ear ones). */
        val devices: DeviceManager by lazy {
            val model = fake(DeviceModel::class.java, mapOf("getAddress" to ADDRESS, "getVid" to 10007, "getPid" to 20609))
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to model))
        }

        private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answers[m.name] })
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun activeDevice() {
        (app as XTestApp).bindings[DeviceManager::class.java] = devices
    }

    @Test
    fun turningTheGuideSwitchOffIsReadByTheRecordScreen() {
        DeviceSettingsPreference.putValue("record_guide_$ADDRESS", true)
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().get()
        RecordSettingFragment.start(host)
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val view = page.supportFragmentManager.fragments.filterIsInstance<RecordSettingFragment>().single().requireView()
        // The real-time row is hidden on an N75.
        assertEquals(View.GONE, view.findViewById<View>(R.id.record_realtime).visibility)
        view.findViewById<View>(R.id.record_guide).findViewById<View>(R.id.switch_btn).performClick()
        // As the record screen reads them, for the active device.
        val record = AudioRecordVM().apply { setCurrentDeviceModel(devices.currentActiveDeviceModel) }
        assertFalse(record.isGuideOpen())
        assertTrue(record.isRealTimeOpen())
    }

    @Test
    fun theGuidePagesThroughAndMarksItselfSeen() {
        val page = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val next = page.findViewById<TextView>(R.id.next)
        repeat(4) { next.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertEquals(app.getString(R.string.device_settings_record_guide_start), next.text)
        assertEquals(View.GONE, page.findViewById<View>(R.id.skip).visibility)
        assertEquals(false, DeviceSettingsPreference.getTranslateValue("audio_recored_guide$ADDRESS", false))
        next.performClick()
        assertEquals(true, DeviceSettingsPreference.getTranslateValue("audio_recored_guide$ADDRESS", false))
        assertEquals(AudioRecordListActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theGuideDialogSkippedCountsAsSeen() {
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().get()
        val guide = AudioRecordGuideFragment("AA:BB", EARCLIP_EAR).also { it.show(host.supportFragmentManager) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        guide.requireView().findViewById<View>(R.id.skip).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(true, DeviceSettingsPreference.getTranslateValue("audio_recored_guideAA:BB", false))
        assertFalse(guide.isAdded)
    }

    @Test
    fun anEditedTranslatedSentenceIsSaved() {
        val time = 1_720_030_000_000L
        val dao = DeviceSettingsDatabase.getInstance().audioRecordDao
        runBlocking { dao.insert(AudioRecordData(time, ADDRESS, 1, "Talk", null, isTranslate = true)) }
        val messages = mutableListOf(MessageBean(0, 500, "hello", "bonjour"))
        MeettingDataManager.set(MeetingBean(time, ADDRESS, 1, "Talk", null, talkList = mutableListOf(TalkBean(0, "A", messages)),
            lang = "en", translateLang = "fr"))
        EditDataManager.set(RecordTranslateDataHelper(), true)
        val page = Robolectric.buildActivity(AudioRecordTranslationEditActivity::class.java).setup().get()
        val content = page.findViewById<ViewGroup>(R.id.content)
        val text = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<EditText>().single()
        assertEquals("bonjour", text.text.toString())
        text.text.replace(0, 7, "salut")
        page.window.decorView.findViewById<View>(R.id.save_iv).performClick()
        awaitMain(3000) { runBlocking { dao.queryAudioRecord(time) }?.contentList?.singleOrNull()?.translation == "salut" }
        assertEquals("hello", runBlocking { dao.queryAudioRecord(time) }!!.contentList!!.single().content)
        assertTrue(page.isFinishing)
    }
}
