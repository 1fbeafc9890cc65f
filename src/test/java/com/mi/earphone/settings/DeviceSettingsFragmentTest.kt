/*
 * Drives the device settings pages of the main activity with EarphoneStandIn connected, one test
 * class per feature. Before each test ConnectedEarphone builds a StandInServer from the class's
 * routes, files and product functions, signs in, connects the earphone and sets up MainActivity,
 * and after it tears everything down. Pages started by a click are built by hand from the started
 * intent through openPage or openActivity. Most tests change a setting through the UI or a view
 * model, then wait until the earphone holds the expected bytes for a config type.
 */
package com.mi.earphone.settings

import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigSpatialAudio
import com.mi.earphone.main.MainActivity
import com.mi.earphone.settings.service.NotifyService
import com.mi.earphone.settings.ui.DeviceSetMoreFragment
import com.mi.earphone.settings.ui.DeviceSettingsFragment
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewDialog
import com.mi.earphone.settings.ui.cloudconfig.InviteReviewManager
import com.mi.earphone.settings.ui.earbox.EarBoxSettingFragment
import com.mi.earphone.settings.ui.earbox.soundlist.SoundListFragment
import com.mi.earphone.settings.ui.earcanaldetect.EarCanalDetectionFragment
import com.mi.earphone.settings.ui.finddevice.FindDeviceFragment
import com.mi.earphone.settings.ui.fitness.FitDetectionFragment
import com.mi.earphone.settings.ui.gesture.CurrentGestureInfo
import com.mi.earphone.settings.ui.gesture.GestureControlBoneConductionFragment
import com.mi.earphone.settings.ui.gesture.GestureControlFragment
import com.mi.earphone.settings.ui.lab.DeviceLaboratoryFragment
import com.mi.earphone.settings.ui.notificationtts.NotificationTTSFragment
import com.mi.earphone.settings.ui.operation.ActivitiesDialog
import com.mi.earphone.settings.ui.skin.PersonalSkinDetailFragment
import com.mi.earphone.settings.ui.skin.PersonalSkinFragment
import com.mi.earphone.settings.ui.soundeffect.SoundEffectActivity
import com.mi.earphone.settings.ui.soundeffect.SoundEffectVM
import com.mi.earphone.settings.ui.spatialaudio.PersonalAudioFragment
import com.mi.earphone.settings.ui.spatialaudio.SpatialAudioActivity
import com.mi.earphone.settings.ui.sport.SportSettingsFragment
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.settings.util.NotificationTTSPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.widget.RightArrowSingleLineTextView
import com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView
import com.xiaomi.fitness.widget.SwitchButtonSingleLineTextView
import com.xiaomi.fitness.widget.SwitchButtonTwoLineTextView
import com.xiaomi.fitness.widget.popupmenu.CommonSingleChoicePopupMenu
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ActivityController
import standin.EarphoneStandIn
import standin.awaitBus
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import java.time.Duration

/**
 * The app's main page with the stand-in earphone connected through the app: the device settings are its content.
 * The cloud lists the earphone's product with [functions]; [routes] and [files] add to the stand-in server's answers.
 * Each job has its own class (so its own JVM): the app's process-wide singletons keep the first test's app.
 */
abstract class ConnectedEarphone(private val functions: Map<Int, String> = emptyMap()) {
    /**
     * Extra server answers keyed by request path; they are merged before the products' answers, so
     * on a shared path the products' answer wins, as the right side of a map plus does.
     */
    protected open fun routes(): Map<String, (Map<String, String>) -> String> = emptyMap()
    /**
     * Bodies the server returns for whole file paths, such as the firmware image of the firmware
     * tests.
     */
    protected open val files: Map<String, ByteArray> = emptyMap()
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh earphone.
     */
    protected val earphone = EarphoneStandIn()
    /**
     * Set in openMainPage and public so extension functions on this class can read its url.
     */
    lateinit var server: StandInServer
    protected lateinit var main: ActivityController<MainActivity>
    /**
     * Looked up again on each read; single throws unless the main page holds exactly one
     * DeviceSettingsFragment.
     */
    protected val home get() = main.get().supportFragmentManager.fragments.filterIsInstance<DeviceSettingsFragment>().single()
    /**
     * Every activity built by openPage or openActivity, kept so stop can destroy it.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun openMainPage() {
        // The server is built before signIn receives it, and the earphone is installed and
        // connected before MainActivity is set up, so the page opens on a connected device.
        server = StandInServer(routes() + products(earphone, functions = functions), files = files)
        val device = earphone.install()
        signIn(server)
        earphone.connectThroughApp(device)
        // setup takes the activity through create, start, postCreate, resume and visible.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // Pages are destroyed before the main activity, then the earphone stops and the server
        // closes.
        pages.forEach { it.destroy() }
        main.destroy()
        earphone.stop()
        server.close()
    }

    /** Opens the page that [open] starts from [from] (a row's click, or the page's own start) and returns its fragment. */
    protected fun <T : Fragment> openPage(type: Class<T>, from: android.app.Activity = main.get(), open: () -> Unit): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clickWithTrigger drops taps within 600 ms
        open()
        shadowOf(Looper.getMainLooper()).idle() // a dialog's button acts through the main looper
        // Robolectric does not launch started activities, so the intent that from started is taken
        // from its shadow and built into a CommonBaseActivity; a page started by another page must
        // pass that page's activity as from.
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { pages += it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single fails unless the page holds exactly one fragment of the type.
        return page.get().supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    /** Starts the activity that [open] starts from [from]. */
    protected fun <T : android.app.Activity> openActivity(type: Class<T>, from: android.app.Activity = main.get(), open: () -> Unit): T {
        open()
        // Unlike openPage it does not idle before or after open, and it returns the activity
        // itself.
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().also { pages += it }.get()
    }

    /**
     * Found afresh in home's view on each call, since home is looked up each time.
     */
    protected fun row(id: Int): View = home.requireView().findViewById(id)

    protected fun Fragment.view(id: Int): View = requireView().findViewById(id)
}

/** Each load offers a new popup (a shown one is remembered for good). */
private var popups = 0L

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsFragmentTest : ConnectedEarphone() {
    /**
     * The popup route numbers each answer from the file's counter, so every page load gets a popup
     * id not yet shown; the app switch's content is a JSON string inside the JSON.
     */
    override fun routes() = mapOf<String, (Map<String, String>) -> String>(
        "ops/banner/get_banner_list" to { _ -> """{"banner_list":[{"banner_id":1,"banner_name":"b","icon":"","link":""}]}""" },
        "ops/popup/get_popup_list" to { _ -> """{"popup_list":[{"popup_id":${++popups},"icon":"","link":"","frequency_type":1}]}""" },
        "cloud/get_app_switch" to { _ -> """{"version":1,"content":"{\"tws_invite_comment_switch\":true}","state":1,"update_time":0,"is_gray":false}""" })

    @Test
    fun homePageShowsTheBatteryAndTheServersBannerPopupAndReviewInvite() {
        val left = row(R.id.chargeLPercentView) as TextView
        val right = row(R.id.chargeRPercentView) as TextView
        // Waits for the battery percentages EarphoneStandIn reports, 80 left and 75 right, then
        // for the banner, the popup dialog and the stored cloud switch.
        awaitMain { left.text.contains("80") && right.text.contains("75") }
        awaitMain { row(R.id.device_banner_layout).visibility == View.VISIBLE }
        awaitMain { home.childFragmentManager.fragments.any { it is ActivitiesDialog } }
        awaitMain { DeviceSettingsPreference.CLOUD_CONFIG_STATE == 1 && DeviceSettingsPreference.CLOUD_CONFIG_INVITE_REVIEW_SWITCH }
        // With the play channel on and a source type set, the pause and resume below are where the
        // test expects the page to offer the review invite.
        AppUtil.setPlayChannel(true)
        InviteReviewManager.setSourceType(4) // a sound setting was changed
        main.pause().resume()
        awaitMain { home.childFragmentManager.fragments.any { it is InviteReviewDialog } }
    }
}

/**
 * Lists functions 1001 and 6001 with empty configs for the product; the test uses the noise row,
 * the auto switch and the lab row.
 */
@RunWith(RobolectricTestRunner::class)
class NoiseControlTest : ConnectedEarphone(mapOf(1001 to "", 6001 to "")) {
    @Test
    fun noiseModeAutoSwitchAndTheLabsNoiseSwitchReachTheEarphone() {
        earphone.setConfig(12, byteArrayOf(0x0C)) // both earbuds worn
        row(R.id.noise_reduction_transparent).performClick()
        awaitMain { earphone.runInfoWrites.any { it.takeLast(2) == listOf<Byte>(4, 2) } } // transparency
        (row(R.id.auto_button) as SwitchButtonSingleLineTextView).switch = true
        // The auto switch counts as sent once config 37 holds a single 1.
        awaitMain { earphone.config(37)?.contentEquals(byteArrayOf(1)) == true }
        // The lab page is started by the row, so openPage builds it from the main activity's
        // started intent.
        val lab = openPage(DeviceLaboratoryFragment::class.java) { row(R.id.function_laboratory).performClick() }
        (lab.view(R.id.noise_item) as SwitchButtonTwoLineTextView).switch = true
        awaitMain { earphone.runInfoWrites.any { it.takeLast(2) == listOf<Byte>(4, 1) } } // noise reduction on
    }
}

@RunWith(RobolectricTestRunner::class)
class GestureControlTest : ConnectedEarphone(mapOf(4001 to "")) {
    @Test
    fun gestureRowOpensItsPageWhoseChoiceReachesTheEarphone() {
        val page = openPage(GestureControlFragment::class.java) { row(R.id.function_gesture).performClick() }
        // The choice goes through the page's view model, not its views; config 2 must then match
        // the whole array, so a write that changed other bytes fails.
        page.mViewModel.doubleClickOperation(3, true)
        awaitMain { earphone.config(2)?.contentEquals(byteArrayOf(1, 3, 1, 2, 3, 3, 3, 6, 6, 4, 0, 0)) == true } // left double-tap: next song; the rest kept
    }
}

/**
 * The product's function config carries a click_action list; the test picks from the menu built
 * from it.
 */
@RunWith(RobolectricTestRunner::class)
class BoneConductionGestureTest : ConnectedEarphone(mapOf(4012 to """{"click_action":[0,7,1]}""")) {
    @Test
    fun thePickedGestureReachesTheEarphoneWhenTheListHoldsAnActionWithoutName() {
        // The page is opened through its static start rather than a row.
        val page = openPage(GestureControlBoneConductionFragment::class.java) { GestureControlBoneConductionFragment.start(main.get()) }
        page.mViewModel.mCurrentGestureInfo = CurrentGestureInfo().apply { doubleMFB = 0 } // as the earphone reports it: double press does nothing
        page.view(R.id.double_mbf).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The menu is the last popup window the application's shadow recorded.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as CommonSingleChoicePopupMenu
        menu.binding.recyclerView.findViewHolderForAdapterPosition(menu.list.size - 1)!!.itemView.performClick() // play or pause, the last named
        awaitMain { earphone.config(80)?.contentEquals(byteArrayOf(0, 1, 2, 0, 1)) == true }
    }
}

@RunWith(RobolectricTestRunner::class)
class SoundEffectTest : ConnectedEarphone(mapOf(2001 to "", 2006 to """{"sound_effect":[0,1]}""")) {
    @Test
    fun equalizerSpatialAudioAndHeadTrackingReachTheEarphone() {
        val sound = openActivity(SoundEffectActivity::class.java) { row(R.id.function_sound).performClick() }
        // ViewModelProvider on the activity returns the view model the activity already holds, so
        // setSoundEffect acts on the page's own instance.
        ViewModelProvider(sound)[SoundEffectVM::class.java].setSoundEffect(2)
        // Sound effect 2 must reach the earphone as config 7 holding just that value.
        awaitMain { earphone.config(7)?.contentEquals(byteArrayOf(2)) == true }
        // The spatial audio page is started by the sound activity, so that activity is passed as
        // from.
        val spatial = openActivity(SpatialAudioActivity::class.java, sound) { sound.findViewById<View>(R.id.spatial_audio_item).performClick() }
        spatial.findViewById<SwitchButtonTwoLineTextView>(R.id.immersive_sound_switch_item).switch = true
        awaitMain { earphone.config(30)?.let { it[0].toInt() and 1 } == 1 } // spatial audio on
        // the page writes head tracking with the spatial audio state the earphone last reported: wait for that report
        awaitMain { (LiveDataBus.get().with("OnDeviceInfoChange", GetDeviceConfigInfo::class.java).value?.getConfigByType(30) as? DeviceConfigSpatialAudio)?.mSpatialAudioOpen == true }
        spatial.findViewById<SwitchButtonTwoLineTextView>(R.id.head_tracking_switch_item).switch = true
        awaitMain { earphone.config(30)?.let { it[0].toInt() and 8 } == 8 } // head tracking on
    }

    @Test
    fun soundModeRowShowsItsPlayASongHint() {
        val sound = openActivity(SoundEffectActivity::class.java) { row(R.id.function_sound).performClick() }
        // The hint is the subtitle view inside the sound_mode item, found under that item.
        val hint = sound.findViewById<View>(R.id.sound_mode).findViewById<TextView>(R.id.tv_feature_item_subtitle)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(sound.getString(R.string.device_settings_play_a_song_to_use_this_feature), hint.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class FindDeviceTest : ConnectedEarphone(mapOf(5001 to "")) {
    @Test
    fun findDeviceRingsTheLeftEarbud() {
        earphone.setConfig(12, byteArrayOf(0)) // not worn, so it rings without asking
        val page = openPage(FindDeviceFragment::class.java) { row(R.id.function_find_device).performClick() }
        // Position 0 is the row the test name calls the left earbud; config 9 must then read 1, 1.
        page.view(R.id.recyclerView).let { it as RecyclerView }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { earphone.config(9)?.contentEquals(byteArrayOf(1, 1)) == true }
    }
}

/**
 * Lists functions 3003, 3011 and 3013 with empty configs; the test uses low latency, fit detection
 * and ear canal detection on the More page.
 */
@RunWith(RobolectricTestRunner::class)
class MoreSettingsTest : ConnectedEarphone(mapOf(3003 to "", 3011 to "", 3013 to "")) {
    @Test
    fun lowLatencyFitTestAndEarCanalDetectionReachTheEarphone() {
        earphone.setConfig(12, byteArrayOf(0x0C)) // both earbuds worn
        val more = openPage(DeviceSetMoreFragment::class.java) { row(R.id.function_more_setting).performClick() }
        (more.view(R.id.low_latency) as SwitchButtonTwoLineTextView).switch = true
        awaitMain { earphone.config(47)?.contentEquals(byteArrayOf(1)) == true }
        // The fit and ear canal pages are started by the More page's activity, so it is passed as
        // from.
        val fit = openPage(FitDetectionFragment::class.java, more.requireActivity()) { more.view(R.id.fitDetect).performClick() }
        repeat(2) { fit.view(R.id.action_btn).performClick() } // the first tap readies the test
        awaitMain { earphone.config(5)?.contentEquals(byteArrayOf(1)) == true } // the fit test starts
        val canal = openPage(EarCanalDetectionFragment::class.java, more.requireActivity()) { more.view(R.id.ear_canal_detection).performClick() }
        // Waits until the view model reports the earbuds in the ear before tapping.
        awaitMain { canal.mViewModel.earBudsInEarLiveData.value == true }
        repeat(2) { canal.view(R.id.action_btn).performClick() } // ready, then start
        // Any write to config 60 counts; its bytes are not checked.
        awaitMain { earphone.config(60) != null }
    }
}

private fun skin(id: Int) = """{"id":$id,"name":"Skin $id","is_default":${id == 1},"elements":[{"type":"normal","home_url":"file:///skin$id.png"}]}"""

@RunWith(RobolectricTestRunner::class)
class PersonalSkinTest : ConnectedEarphone(mapOf(3010 to """{"icon":[${skin(1)},${skin(2)}]}""")) {
    @Test
    fun appliedSkinChangesTheDeviceCard() {
        val more = openPage(DeviceSetMoreFragment::class.java) { row(R.id.function_more_setting).performClick() }
        val list = openPage(PersonalSkinFragment::class.java, more.requireActivity()) { more.view(R.id.personal_skin).performClick() }
        val grid = list.view(R.id.recyclerView) as RecyclerView
        // The two skins of the product config fill the grid.
        assertEquals(2, grid.adapter!!.itemCount)
        val detail = openPage(PersonalSkinDetailFragment::class.java, list.requireActivity()) { grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        detail.view(R.id.use_skin).performClick()
        awaitMain { home.mViewModel.device.deviceBg.value == "file:///skin2.png" }
    }
}

// No row, scheme or manifest entry opens the pages below: each is reached through its own start.

@RunWith(RobolectricTestRunner::class)
class PersonalAudioTest : ConnectedEarphone() {
    @Test
    fun adaptationSoundsEachPointThenFinishesAndTheEarphonesErrorIsShown() {
        val page = openPage(PersonalAudioFragment::class.java) { PersonalAudioFragment.start(main.get()) }
        val action = page.view(R.id.action_btn)
        val status = page.mViewModel.adaptStatus
        // Each point, 0 to 2, runs the same exchange: two taps, then config 79 must read 1, 3 and
        // the point, then two reports for that point move the status to 2 and then to 3, or to 5
        // after the last point.
        for (point in 0..2) {
            repeat(2) { // ready, then start
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps within 600 ms are dropped
                action.performClick()
            }
            awaitMain { earphone.config(79)?.contentEquals(byteArrayOf(1, 3, point.toByte())) == true }
            earphone.notifyConfig(79, byteArrayOf(point.toByte(), 0)) // the point sounds
            awaitMain { status.value == 2 }
            earphone.notifyConfig(79, byteArrayOf(point.toByte(), 0)) // and is done
            awaitMain { status.value == if (point < 2) 3 else 5 }
        }
        assertArrayEquals(byteArrayOf(2), earphone.config(79)) // stopped after the last point
        earphone.notifyConfig(79, byteArrayOf(0, 2)) // low battery
        // The error dialog is found by the page's own tag in its child fragment manager, and the
        // view model's message must be the low battery text.
        awaitMain { page.childFragmentManager.findFragmentByTag(PersonalAudioFragment.ERROR_DIALOG_TAG) != null }
        assertEquals(page.getString(R.string.device_settings_audio_start_fail_low_battery), page.mViewModel.getErrorMsg())
    }
}

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest : ConnectedEarphone() {
    /**
     * Runs [action] and waits for the app to have the earphone's answer for config [type]. The page reads the switch
     * (96) and then the speed (97) when it opens and after each change it sends, so the answer for 97 ends that
     * exchange; the earphone changes its switch only then, so no answer the app still waits for crosses its report.
     */
    private fun <T> answered(type: Int, action: () -> T): T {
        // A bus value counts as the answer when it has a config of the type or lists the type
        // among its configs; result is set inside the action handed to awaitBus, and the double
        // bang fails if it never ran.
        var result: T? = null
        awaitBus("OnDeviceInfoChange", GetDeviceConfigInfo::class.java, { it.getConfigByType(type) != null || it.getConfigs()?.contains(type) == true }) { result = action() }
        return result!!
    }

    @Test
    fun readAloudSwitchReachesTheEarphoneAndItsServiceFollowsTheEarphone() {
        val app = RuntimeEnvironment.getApplication()
        // Lists NotifyService in the secure setting that holds enabled notification listeners, as
        // a user's grant of listener access would.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotifyService::class.java).flattenToString())
        // The page is returned only after its opening reads end with the answer for 97.
        val page = answered(97) { openPage(NotificationTTSFragment::class.java) { NotificationTTSFragment.start(main.get()) } }
        answered(97) { (page.view(R.id.switch_notification) as SwitchButtonBindingTwoLineTextView).switch = true }
        assertArrayEquals(byteArrayOf(1), earphone.config(96))
        val service = answered(96) { Robolectric.buildService(NotifyService::class.java).create() } // it reads the switch as it starts
        // The earphone turning its switch off, then on, must reach the stored preference each
        // time; each report is followed by the page's reads, ending at 97.
        answered(97) { earphone.notifyConfig(96, byteArrayOf(0)) }
        assertFalse(NotificationTTSPreference.SWITCH_NOTIFICATION)
        answered(97) { earphone.notifyConfig(96, byteArrayOf(1)) }
        assertTrue(NotificationTTSPreference.SWITCH_NOTIFICATION)
        service.destroy()
    }
}

/**
 * The product's function config gives three pool length choices; position 2 of the menu is the
 * custom one.
 */
@RunWith(RobolectricTestRunner::class)
class SportSettingsTest : ConnectedEarphone(mapOf(8001 to """{"pool_length":[1,2,255]}""")) {
    @Test
    fun swimPoolLengthReachesTheEarphone() {
        val page = openPage(SportSettingsFragment::class.java) { SportSettingsFragment.start(main.get()) }
        val length = page.view(R.id.swim_length) as RightArrowSingleLineTextView
        awaitMain { length.getRemindTextView().text.toString() == "25m" } // the earphone's pool length
        // The custom length layout stays hidden while a preset length is shown.
        assertEquals(View.GONE, page.view(R.id.swim_pool_length_layout).visibility)
        length.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as CommonSingleChoicePopupMenu).binding.recyclerView
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Custom
        awaitMain { page.view(R.id.swim_pool_length_layout).visibility == View.VISIBLE } // the earphone took it and reports it
        val seekBar = page.view(R.id.length_seekbar) as android.widget.SeekBar
        // Progress 15 must come out as 25 in the third byte checked below; onStopTrackingTouch is
        // called by hand because setting progress does not end a drag.
        seekBar.progress = 15
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar) // the drag ends
        awaitMain { earphone.config(0x54)?.take(3) == listOf<Byte>(-1, 0, 25) } // custom length: 10 m and 15 more
    }
}

@RunWith(RobolectricTestRunner::class)
class ChargingCaseTest : ConnectedEarphone() {
    @Test
    fun chargingCaseSoundsAndVolumeReachTheEarphone() {
        val page = openPage(EarBoxSettingFragment::class.java) { EarBoxSettingFragment.start(main.get()) }
        // The case's opening, closing and charging sounds come from the earphone: Southern
        // rainforest, Australia and Xylophone.
        awaitMain { (page.view(R.id.open_sound_tv) as TextView).text.toString() == "Southern rainforest" } // the earphone's sounds
        assertEquals(listOf("Australia", "Xylophone"), listOf(R.id.close_sound_tv, R.id.charge_sound_tv).map { (page.view(it) as TextView).text.toString() })
        // Setting a volume through the view model must cause some write to config 0x74; its bytes
        // are not checked here.
        page.mViewModel.setVolume(1, 5)
        awaitMain { earphone.config(0x74) != null }
        // The sound list is started by the case settings page's activity, so it is passed as from.
        val sounds = openPage(SoundListFragment::class.java, page.requireActivity()) { page.view(R.id.open_ln).performClick() }
        val list = sounds.view(R.id.rv_sound_list) as RecyclerView
        // Waits for all four sounds, since holders exist only once the list is loaded.
        awaitMain { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("None", "Southern rainforest", "Beep", "Stroll"), (0 until 4).map { (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.sound_name_tv)).text.toString() })
        // Position 2 is Beep in the names checked above.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        awaitMain { earphone.config(0x74)?.contentEquals(byteArrayOf(0, 0, 2)) == true } // opening sound: Beep
    }
}
