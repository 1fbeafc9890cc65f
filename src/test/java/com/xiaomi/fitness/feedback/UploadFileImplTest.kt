package com.xiaomi.fitness.feedback

import android.os.Looper
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.login.XTestApp
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import standin.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = XTestApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UploadFileImplTest {

    @Test
    fun feedbackIsSentToTheServiceAndItsAnswerOrErrorComesBack() {
        var sent = ""
        StandInServer(mapOf("stat/feedback" to { f -> sent = f["data"].orEmpty(); "\"fb-1\"" })).use { server ->
            ApiHolder.hostOverride = server.url
            val model = FeedBackModelData().apply { content = "left bud is quiet" }
            var answer: String? = null
            UploadFileImpl().feedback(feedbackModel = model, success = { answer = it })
            awaitMain(3000) { answer != null }
            assertEquals("fb-1", answer)
            assertTrue(server.requests.single().endsWith("twswear/stat/feedback"))
            assertTrue(sent.contains("left bud is quiet"))

            server.close()
            var failure: ApiException? = null
            UploadFileImpl().feedback(feedbackModel = model, success = {}, error = { failure = it })
            awaitMain(3000) { failure != null }
            assertTrue(failure != null)
        }
    }
}
