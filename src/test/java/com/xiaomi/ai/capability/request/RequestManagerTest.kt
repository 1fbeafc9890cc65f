/*
 * Runs RequestManager's file transcription against an HttpServer on loopback whose base URL is
 * placed in "ai.capability.base_url". The upload route answers HTTP 200 in every case but sets the
 * JSON code to 200 only when the Authorization header is "token", the value getToken supplies;
 * otherwise the code is 401. Results are handed back through the main looper, so await idles it
 * between polls. The test uploads a 4000-byte file, fetches the result for the returned task id,
 * then uploads a path that does not exist.
 */
package com.xiaomi.ai.capability.request

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.request.model.TransReqParams
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResParams
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeStatusType
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * File transcription against a stand-in service on loopback: the task id names the size of the
 * upload, the result names the task.
 */
@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {
    /**
     * Port 0 lets the OS choose the port, read back in setUp to build the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun setUp() {
        server.createContext("/transcribe/v1/fast") { ex ->
            val size = ex.requestBody.readBytes().size
            val code = if (ex.requestHeaders.getFirst("Authorization") == "token") 200 else 401
            // filePath comes back empty, yet the test expects the upload result to carry the local
            // path.
            reply(ex, """{"request_id":"r","task_id":"task-$size","file_id":"f","code":$code,"message":"ok","filePath":""}""")
        }
        server.createContext("/transcribe/v1/result") { ex ->
            val task = ex.requestURI.query.split("&").first { it.startsWith("task_id=") }.substringAfter("=")
            reply(ex, """{"request_id":"r","task_id":"$task","code":200,"status":"RESULT","message":"done $task"}""")
        }
        server.start()
        System.setProperty("ai.capability.base_url", "http://127.0.0.1:${server.address.port}/")
    }

    /**
     * Sends a JSON content type and the exact length, then closes the body to finish the exchange.
     */
    private fun reply(ex: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("ai.capability.base_url")
    }

    /**
     * Up to 1200 rounds of 25 ms, about 30 seconds. Each round idles the main looper so posted
     * callbacks run, then returns the first non-null value.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("no response")
    }

    @Test
    fun uploadsAFileAndFetchesItsTranscript() {
        val manager = RequestManager(
            AiConfig(clientId = "app", signSecret = "s", apiKey = "k", userAgent = "test"),
            getToken = { it("token") }, getDeviceId = { "device" })
        // 4000 zero bytes are enough, since the server only counts them.
        val audio = File.createTempFile("rec", ".wav").apply { writeBytes(ByteArray(4000)) }

        var upload: TransReqResponse? = null
        manager.fastTranscribeRequest(
            TransReqParams(listOf("zh-CN"), "test", false, 1000, audio.path),
            object : TransRequestCallback {
                override fun onResponse(res: TransReqResponse) {
                    upload = res
                }
            })
        val uploaded = await { upload }
        assertEquals(200, uploaded.code)
        assertEquals(audio.path, uploaded.filePath)

        var result: TransResResponse? = null
        manager.fetchTranscribeResult(TransResParams(uploaded.taskId, "test"), object : TransResultCallback {
            override fun onResponse(res: TransResResponse) {
                result = res
            }
        })
        val done = await { result }
        assertEquals(TranscribeStatusType.RESULT, done.status)
        // The result message echoes the task id, so a match shows the fetch used the id from the
        // upload.
        assertEquals("done ${uploaded.taskId}", done.message)

        var missing: TransReqResponse? = null
        manager.fastTranscribeRequest(TransReqParams(listOf("zh-CN"), "test", false, 1000, "/no/such.wav"),
            object : TransRequestCallback {
                override fun onResponse(res: TransReqResponse) {
                    missing = res
                }
            })
        // A missing file is reported through the same callback, with "audio file not exist" as the
        // message.
        assertEquals("audio file not exist", await { missing }.message)
    }
}
