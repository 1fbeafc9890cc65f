package com.xiaomi.fitness.feedback

import android.os.Looper
import com.xiaomi.fitness.feedback.history.HistoryActivity
import com.xiaomi.fitness.feedback.history.HistoryViewModel
import com.xiaomi.fitness.feedback.v2.FeedBackDeviceActivityV2
import com.xiaomi.fitness.feedback.v2.FeedbackItemInfo
import com.xiaomi.fitness.feedback.v2.FeedbackTypesV2ViewModel
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.XTestApp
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

class FeedbackApp : XTestApp() {
    override fun onCreate() {
        // No earphones paired: the device manager (part Y's, not built yet) answers with no devices.
        val devices = com.mi.earphone.device.manager.export.DeviceManager::class.java
        bindings[devices] = java.lang.reflect.Proxy.newProxyInstance(classLoader, arrayOf(devices)) { _, m, _ ->
            if (m.name == "getDeviceModelList") emptyList<Any>() else null
        }
        entryPoints = listOf(com.mi.earphone.login.export.RegionManagerPoint::class.java,
            com.mi.earphone.device.manager.export.DevicePoint::class.java,
            com.xiaomi.fitness.feedback.history.HistoryCallbacks::class.java,
            com.xiaomi.fitness.feedback.v2.FeedbackV2Callbacks::class.java)
        viewModels = listOf(HistoryViewModel::class.java, FeedbackTypesV2ViewModel::class.java,
            com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel::class.java)
        super.onCreate()
        (androidx.databinding.DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            .get(null) as androidx.databinding.MergedDataBinderMapper).addMapper(DataBinderMapperImpl())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FeedbackApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedbackScreensTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T = generateSequence(owner.javaClass as Class<*>) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
        .apply { isAccessible = true }.get(owner) as T

    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(activity: Any): T = activity.javaClass.getMethod("getMViewModel").invoke(activity) as T

    @Test
    fun topicScreenListsTheServersAppTopics() {
        val tags = """{"feedback_tags_list":[{"module_id":712,"tags":[{"wideTagId":3,"wideTagContent":"Sign in",
            "tagList":[{"showContent":"Cannot sign in","tagId":31}]}]}]}"""
        StandInServer(mapOf("stat/feedback_tags" to { _ -> tags })).use { server ->
            ApiHolder.hostOverride = server.url
            val activity = Robolectric.buildActivity(FeedBackDeviceActivityV2::class.java).setup().get()
            val items = viewModel<FeedbackTypesV2ViewModel>(activity).items
            awaitMain(3000) { items.isNotEmpty() }
            assertEquals(FeedbackItemInfo.TYPE_TITLE, items[0].type)
            val app = items.single { it.type == FeedbackItemInfo.TYPE_APP_ITEM }
            assertEquals("Sign in", app.subItemList!!.single().title)
            assertEquals(31, app.subItemList!!.single().subItemList!!.single().id)
            assertTrue(server.requests.single().endsWith("twswear/stat/feedback_tags"))

            // A leaf topic opens the feedback form with its tag ids.
            val click = field<(FeedbackItemInfo, Int, android.view.View) -> Unit>(viewModel<FeedbackTypesV2ViewModel>(activity).adapter, "mListener")
            click(app.subItemList!!.single().subItemList!!.single(), 0, activity.window.decorView)
            val form = shadowOf(activity).nextStartedActivity
            assertEquals(com.xiaomi.fitness.feedback.bugreport.FeedbackActivity::class.java.name, form.component!!.className)
            assertEquals(31, form.getIntExtra(com.xiaomi.fitness.feedback.util.FeedbackUtil.KEY_TAG_ID, 0))
            Robolectric.buildActivity(com.xiaomi.fitness.feedback.bugreport.FeedbackActivity::class.java, form).setup()
        }
    }

    @Test
    fun historyListShowsPastFeedbackOrTheEmptyState() {
        var answer = """{"dataList":[{"content":"No sound","feedbackId":7,"inputTime":"2024-01-02 03:04:05.0"}]}"""
        StandInServer(mapOf("stat/feedback_history" to { _ -> answer })).use { server ->
            ApiHolder.hostOverride = server.url
            val vm = viewModel<HistoryViewModel>(Robolectric.buildActivity(HistoryActivity::class.java).setup().get())
            awaitMain(3000) { vm.items.isNotEmpty() }
            assertEquals(7, vm.items.single().feedbackId)
            assertEquals("2024/01/02 03:04", vm.items.single().getTime())

            answer = """{"dataList":[]}"""
            val empty = viewModel<HistoryViewModel>(Robolectric.buildActivity(HistoryActivity::class.java).setup().get())
            val isEmpty = field<androidx.lifecycle.MutableLiveData<Boolean>>(empty, "isEmpty")
            awaitMain(3000) { isEmpty.value == true }
            assertEquals(true, isEmpty.value)
            assertTrue(empty.items.isEmpty())
        }
    }
}
