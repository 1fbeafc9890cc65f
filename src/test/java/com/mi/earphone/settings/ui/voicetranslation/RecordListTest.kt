package com.mi.earphone.settings.ui.voicetranslation

import android.content.Intent
import app.fragment.PageNavigator
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.account.extensions.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.scheme.RecordSchemaHandler
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.login.XTestApp
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import standin.StandInEngineConfig
import standin.EarphoneStandIn
import standin.SpeechServer
import standin.awaitBus
import standin.awaitClock
import standin.awaitMain
import standin.install
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class RecordListTest {
    private val earphone = EarphoneStandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var address: String
    private val pages = mutableListOf<ActivityController<*>>()

    /** One record in the earphone's list (config 69): id, start, type, seconds, bytes, format. */
    private fun record(id: Int, start: Int) = ByteBuffer.allocate(25).put(byteArrayOf(2, 1, id.toByte(), 5, 7)).putInt(start)
        .put(byteArrayOf(2, 4, 1, 3, 5, 0, 60, 5, 8)).putInt(4000).put(byteArrayOf(2, 9, 2)).array()

    /** The database outlives the test's app, so the earphone's rows of earlier tests are dropped. */
    private fun clearRecords() {
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        runBlocking { records.queryAllAudioRecord("12:34:56:78:9A:BC")?.forEach { records.delete(it) } }
    }

    @Before
    fun connectTheEarphone() {
        forgetDeviceManager()
        clearRecords()
        // The services' host, resolved once: the speech stand-in's loopback port.
        com.xiaomi.fitness.net.url.ApiHolder.hostOverride = "http://127.0.0.1:${standin.settingsPort}/"
        earphone.setConfig(69, byteArrayOf(2) + record(1, 1_720_000_000) + record(2, 1_720_000_600))
        earphone.setConfig(70, byteArrayOf(0, 120, 0, 60, 0, 0, 0, 60))
        val device = earphone.install()
        address = device.address
        val connect = BluetoothConnectImpl()
        connect.initBluetoothEngine(StandInEngineConfig())
        (app as XTestApp).bindings[com.mi.earphone.bluetoothsdk.di.IBluetoothConnect::class.java] = connect
        val info = awaitBus("OnConnection", OnConnection::class.java, { it.miEarphoneDeviceInfo?.mEarphoneStatus == 4 }) {
            connect.connect(BluetoothDeviceExt(device, device), null)
        }.miEarphoneDeviceInfo!!
        val model = fake(DeviceModel::class.java, mapOf("getDeviceInfo" to info, "isDeviceConnected" to true,
            "getAddress" to address, "getVid" to earphone.vendorId, "getPid" to earphone.productId))
        (app as XTestApp).bindings[DeviceManager::class.java] =
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to model, "getDeviceModelList" to listOf(model)))
    }

    @After
    fun stop() {
        pages.reversed().forEach { it.pause().stop().destroy() }
        stores.forEach { it.clear() }
        com.xiaomi.fitness.account.manager.AccountManager.getInstance().let { if (it.isLogin()) it.logout() } // the account store outlives the test's app
        earphone.stop()
        forgetDeviceManager()
        clearRecords()
        com.xiaomi.fitness.net.url.ApiHolder.hostOverride = null
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { pages += it }.get()

    private fun phoneRecord(time: Long, status: Int, content: List<AsrResultItem>? = null): AudioRecordData {
        val data = AudioRecordData(time, address, status, "Meeting", AudioRecordProperties(3, time, 1, 1, 60, 4000, 2), "obj", content)
        runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.insert(data) }
        File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(time) + ".aac").writeBytes(ByteArray(16))
        return data
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    private fun openList(): AudioRecordListActivity {
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().also { pages += it }.get()
        RecordSchemaHandler().doProcess(host, Uri.parse("mitws://intent?pageType=recordList&address=$address"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AudioRecordListActivity::class.java.name, intent.component!!.className)
        return open(AudioRecordListActivity::class.java, intent)
    }

    /** Shows the phone tab and waits until it lists [count] recordings. */
    private fun phoneTab(activity: AudioRecordListActivity, count: Int): MobilePhoneStorageFragment {
        activity.findViewById<View>(R.id.mobile_phone_storage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("mobile") as MobilePhoneStorageFragment
        awaitMain { list(tab.requireView(), R.id.download_list_view).adapter!!.itemCount == count }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return tab
    }

    private fun row(tab: MobilePhoneStorageFragment, position: Int) =
        list(tab.requireView(), R.id.download_list_view).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun schemeOpensTheListOfEarphoneAndPhoneRecordings() {
        phoneRecord(1_720_001_000, 4)
        val activity = openList()
        val headset = activity.supportFragmentManager.findFragmentByTag("headset") as HeadsetStorageFragment
        awaitMain { list(headset.requireView(), R.id.record_list_view).adapter!!.itemCount == 2 }
        phoneTab(activity, 1)
    }

    @Test
    fun downloadingFromTheEarphoneStoresEachRecordingOnThePhone() {
        earphone.recording = listOf(ByteArray(100) { 1 }, ByteArray(100) { 2 })
        val activity = openList()
        val headset = activity.supportFragmentManager.findFragmentByTag("headset") as HeadsetStorageFragment
        awaitMain { list(headset.requireView(), R.id.record_list_view).adapter!!.itemCount == 2 }
        com.mi.earphone.settings.util.DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true // the one-time notice was seen
        headset.requireView().findViewById<View>(R.id.download_all).performClick()
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        awaitMain { runBlocking { records.queryAllAudioRecord(address) }?.size == 2 }
        val saved = File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(1_720_000_000) + ".aac")
        awaitMain { saved.length() > 0 }
        assertEquals(activity.getString(R.string.device_settings_audio_title), runBlocking { records.queryAudioRecord(1_720_000_000) }!!.title)
        phoneTab(activity, 2)
    }

    @Test
    fun theSettingsRecordRowOpensTheList() {
        com.xiaomi.fitness.account.manager.AccountManager.getInstance().init("miwear-tws") // the page shows the account's avatar
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().also { pages += it }.get()
        val settings = com.mi.earphone.settings.ui.DeviceSettingsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settings.requireView().findViewById<View>(R.id.function_record).performClick()
        assertEquals(AudioRecordListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTranscribedPhoneRecordingOpensItsTranscript() {
        phoneRecord(1_720_002_000, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello there")))
        val tab = phoneTab(openList(), 1)
        row(tab, 0).performClick()
        val page = open(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity)
        awaitMain { page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().singleOrNull()?.mViewModel?.meetingBean != null }
        val bean = page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().single().mViewModel.meetingBean!!
        assertEquals("hello there", bean.talkList.single().msgList.single().content)
    }

    @Test
    fun editingATranscriptSavesIt() {
        val data = phoneRecord(1_720_006_000, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello there")))
        row(phoneTab(openList(), 1), 0).performClick()
        val page = open(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity)
        awaitMain { page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().singleOrNull()?.mViewModel?.meetingBean != null }
        page.window.decorView.findViewById<View>(R.id.edit_iv).performClick()
        val edit = open(AudioRecordEditActivity::class.java, shadowOf(page).nextStartedActivity)
        val text = edit.findViewById<android.view.ViewGroup>(R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<android.widget.EditText>().single()
        text.text.replace(0, 5, "goodbye")
        edit.window.decorView.findViewById<View>(R.id.save_iv).performClick()
        awaitMain { runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(data.time) }?.contentList?.single()?.content == "goodbye there" }
    }

    @Test
    fun aTranscriptOpensItsSummaryWhichAsksTheServer() {
        val server = SpeechServer()
        try {
            com.mi.earphone.settings.util.DeviceSettingsPreference.MINORS_NOTIFY = true // the one-time notice was seen
            phoneRecord(1_720_008_000, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello there")))
            row(phoneTab(openList(), 1), 0).performClick()
            val page = open(CommonBaseActivity::class.java, shadowOf(app).nextStartedActivity)
            val transcript = page.supportFragmentManager.fragments.filterIsInstance<AudioTransFragment>().single()
            awaitMain { transcript.mViewModel.isSummaryAllowed && transcript.mViewModel.summaryData != null }
            page.window.decorView.findViewById<View>(R.id.summary_iv).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val confirm = transcript.childFragmentManager.findFragmentByTag("summary_dialog") as com.xiaomi.fitness.baseui.dialog.CommonDialog<*>
            (confirm.dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val summary = shadowOf(app).nextStartedActivity ?: error("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(AudioSummaryActivity::class.java.name, summary.component!!.className)
            open(AudioSummaryActivity::class.java, summary)
            awaitMain { server.requests.any { it.endsWith("abstract/gen_transcript_upload_url") } }
        } finally {
            server.close()
        }
    }

    @Test
    fun theRecordScreenModelStartsAndStopsARecordingOfTheChosenTypeOnTheEarphone() {
        val store = androidx.lifecycle.ViewModelStore()
        val record = androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.NewInstanceFactory())[AudioRecordVM::class.java]
        record.attach()
        record.startRecord(2) // the type picker's audio recording
        awaitMain { earphone.config(75)?.toList() == listOf<Byte>(1, 2) }
        record.setAudioRecording(true) // the earphone reported it records (config 68)
        record.isCanStartRecord(1)
        assertEquals(app.getString(R.string.device_settings_audio_start_fail_recording), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        record.stopRecord()
        awaitMain { earphone.config(75)?.first() == 2.toByte() }
        store.clear()
    }

    /** Opens the translation page of a transcript the way its result page does, into English. */
    private fun translate(time: Long, vararg lines: String): CommonBaseActivity {
        val talk = TalkBean(1, "Speaker 1", lines.mapIndexed { i, it -> MessageBean(i * 1000L, i * 1000L + 900, it) }.toMutableList())
        phoneRecord(time, 1, talk.msgList.map { AsrResultItem(1, it.start_time, talk.userName, it.end_time, it.content) })
        MeettingDataManager.set(MeetingBean(time, address, 1, "Meeting", null, "obj", mutableListOf(talk)))
        return open(CommonBaseActivity::class.java,
            PageNavigator.getInstance().createIntent(app, AudioTranslationFragment.createParams(time, "en", 0), false))
    }

    @Test
    fun aTranscriptIsTranslatedThroughTheServerAndStoredWithTheRecording() {
        SpeechServer().use {
            translate(1_720_009_000, "hello there", "see you")
            awaitMain { runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(1_720_009_000) }?.isTranslate == true }
            val record = runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(1_720_009_000) }!!
            assertEquals(listOf("[en] hello there", "[en] see you"), record.contentList!!.map { it.translation })
            assertEquals("en", record.translation?.translateLang)
        }
    }

    @Test
    fun aTranslationTheServerCannotGiveLeavesTheRecordUntranslated() {
        val page = translate(1_720_009_500, "hello there") // no speech server listens
        awaitMain { page.findViewById<View>(R.id.translate_fail_layout).visibility == View.VISIBLE }
        assertFalse(runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(1_720_009_500) }!!.isTranslate)
        MeettingDataManager.reset()
    }

    @Test
    fun anUntranscribedRecordingDoesNotOpen() {
        phoneRecord(1_720_003_000, 4)
        val tab = phoneTab(openList(), 1)
        row(tab, 0).performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.device_settings_audio_trans_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingIsDownloadedWhileTheEarphoneRecords() {
        earphone.setConfig(68, byteArrayOf(1, 2, 1, 1, 0, 30)) // recording for 30 s
        val activity = openList()
        val headset = activity.supportFragmentManager.findFragmentByTag("headset") as HeadsetStorageFragment
        awaitMain { activity.isRecording() && list(headset.requireView(), R.id.record_list_view).adapter!!.itemCount == 2 }
        com.mi.earphone.settings.util.DeviceSettingsPreference.AUDIO_RECORD_NOTIFY = true
        headset.requireView().findViewById<View>(R.id.download_all).performClick()
        assertEquals(app.getString(R.string.device_settings_audio_unable_download), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(headset.mViewModel.isTransmitting)
    }

    @Test
    fun withTheEarphoneDisconnectedOnlyThePhoneTabShows() {
        val model = DeviceManager.instance.currentActiveDeviceModel!!
        val offline = fake(DeviceModel::class.java, mapOf("getDeviceInfo" to model.deviceInfo, "isDeviceConnected" to false, "getAddress" to address))
        (app as XTestApp).bindings[DeviceManager::class.java] =
            fake(DeviceManager::class.java, mapOf("getCurrentActiveDeviceModel" to offline, "getDeviceModelList" to listOf(offline)))
        forgetDeviceManager()
        phoneRecord(1_720_007_000, 4)
        val activity = openList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("headset"))
        val tab = activity.supportFragmentManager.findFragmentByTag("mobile") as MobilePhoneStorageFragment
        awaitMain { list(tab.requireView(), R.id.download_list_view).adapter!!.itemCount == 1 }
    }

    @Test
    fun deletingAPhoneRecordingRemovesItsRowAndFile() {
        val data = phoneRecord(1_720_004_000, 4)
        val tab = phoneTab(openList(), 1)
        row(tab, 0).findViewById<View>(R.id.record_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = tab.childFragmentManager.findFragmentByTag("delete") as com.xiaomi.fitness.baseui.dialog.CommonDialog<*>
        (dialog.dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { list(tab.requireView(), R.id.download_list_view).adapter!!.itemCount == 0 }
        assertFalse(File(app.getExternalFilesDir("/AudioRecordData"), TimeUtils.getDateString(data.time) + ".aac").exists())
        awaitMain { runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(data.time) } == null }
    }

    @Test
    fun sharingATranscriptSendsItsText() {
        phoneRecord(1_720_005_000, 1, listOf(AsrResultItem(0, 0, "Speaker 1", 1000, "hello"), AsrResultItem(1, 1000, "Speaker 2", 2000, "hi")))
        val tab = phoneTab(openList(), 1)
        tab.mViewModel.shared(tab.mViewModel.dataChanged.value!!.single(), false)
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("Speaker 1:hello\n\nSpeaker 2:hi", File(app.getExternalFilesDir("/tempData"), uri.lastPathSegment!!).readText())
    }

    @Test
    fun theRecordScreenStartsARecordingOfTheChosenTypeOnTheEarphoneAndStopsIt() {
        com.mi.earphone.settings.util.DeviceSettingsPreference.putValue("record_realtime_$address", false) // live text off (record settings)
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().also { pages += it }.get()
        AudioRecordFragment.start(host)
        val page = open(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = page.supportFragmentManager.fragments.filterIsInstance<AudioRecordFragment>().single()
        page.findViewById<View>(R.id.record_operation_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.childFragmentManager.fragments.filterIsInstance<AudioRecordSelectTypeDialog>().single().requireView()
        picker.findViewById<View>(R.id.audio_rv).performClick()
        picker.findViewById<View>(R.id.config_tv).performClick()
        awaitMain { earphone.config(75)?.toList() == listOf<Byte>(1, 2) }
        earphone.notifyConfig(68, byteArrayOf(1, 2, 1, 2, 0, 30)) // the earphone records (30 s so far)
        awaitMain { screen.mViewModel.isAudioRecording() && page.findViewById<View>(R.id.record_time).visibility == View.VISIBLE } // the screen shows the recording
        page.findViewById<View>(R.id.record_operation_iv).performClick()
        awaitMain { earphone.config(75)?.first() == 2.toByte() }
    }

    /** The result page of a saved recording, opened with the record screen's model beneath it (it reports transcription). */
    private fun resultPage(time: Long, signedIn: Boolean = true): CommonBaseActivity {
        val accounts = com.xiaomi.fitness.account.manager.AccountManager.getInstance()
        if (signedIn && !accounts.isLogin()) {
            accounts.init("miwear-tws")
            com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager.setSignInAccount(
                com.xiaomi.accountsdk.account.data.AccountInfo.Builder().userId("10086").passToken("pt").build())
            var done = false
            accounts.login { done = true }
            awaitMain { done }
        }
        val store = androidx.lifecycle.ViewModelStore().also { stores += it }
        androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.NewInstanceFactory())[AudioRecordVM::class.java].attach()
        val host = Robolectric.buildActivity(com.mi.earphone.settings.HostActivity::class.java).setup().also { pages += it }.get()
        AudioRecordResultFragment.start(host, time, null)
        return open(CommonBaseActivity::class.java, shadowOf(host).nextStartedActivity).also { page ->
            awaitMain { page.findViewById<View>(R.id.config_tv)?.visibility == View.VISIBLE }
        }
    }
    private val stores = mutableListOf<androidx.lifecycle.ViewModelStore>()

    private fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.text?.toString())

    @Test
    fun theResultPageTranscribesASavedRecordingAndShowsItsText() {
        SpeechServer().use { server ->
            val page = resultPage(phoneRecord(1_720_010_000, 4).time)
            page.findViewById<View>(R.id.config_tv).performClick()
            awaitMain { page.findViewById<android.widget.TextView>(R.id.transing_title_tv).text == page.getString(R.string.device_settings_record_transing) }
            awaitMain(2000) { server.audio.isNotEmpty() }
            // The manager polls for the result on the main clock: move it on, no faster than the server works, until the text shows.
            awaitClock { texts(page.findViewById(R.id.list_view)).any { "16 bytes " in it } }
            assertEquals(View.GONE, page.findViewById<View>(R.id.transing_cl).visibility)
        }
    }

    @Test
    fun aTranscriptionTheServerCannotTakeShowsTheFailureAndARetry() {
        val page = resultPage(phoneRecord(1_720_011_000, 4).time) // no speech server listens
        page.findViewById<View>(R.id.config_tv).performClick()
        awaitMain(2000) { page.findViewById<android.widget.TextView>(R.id.transing_title_tv).text == page.getString(R.string.device_settings_record_transing_fail) }
        assertEquals(page.getString(R.string.device_settings_record_transing_retry), page.findViewById<android.widget.TextView>(R.id.config_tv).text)
        assertEquals(AudioTransManager.STATUS_FAILED, runBlocking { DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(1_720_011_000) }!!.status)
    }

    /** DeviceManager.instance is looked up once per sandbox; each test's app answers with its own. */
    private fun forgetDeviceManager() {
        val value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value").apply { isAccessible = true }
        val lazy = Class.forName("com.mi.earphone.device.manager.export.DeviceManagerExtKt").getDeclaredField("instanceDelegate")
            .apply { isAccessible = true }.get(null)
        value.set(lazy, value.get(lazy { 0 }))
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, {
            dagger.hilt.android.EntryPointAccessors.fromApplication(app, com.mi.earphone.device.manager.export.DevicePoint::class.java).deviceManager
        })
    }

    /** An interface answered by name, with plain defaults for the rest. */
    private fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (answers.containsKey(m.name)) answers[m.name] else when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                else -> null
            }
        })
}
