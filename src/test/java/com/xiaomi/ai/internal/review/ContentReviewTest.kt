/*
 * Checks that once ContentReviewManager sees a blocked text, every later review returns BLOCKED
 * without asking the server, until reset clears that state. An HttpServer on loopback blocks any
 * request body holding "bad words" and logs each Authorization header, so the queue's size counts
 * the requests sent. The cached token "tok" must appear at the end of that header.
 */
package com.xiaomi.ai.internal.review

import com.sun.net.httpserver.HttpServer
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.wear.spec.review.ContentReviewStatus
import com.xiaomi.ai.wear.spec.review.ContentReviewStatus.BLOCKED
import com.xiaomi.ai.wear.spec.review.ContentReviewStatus.PASSED
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentReviewTest {
    /**
     * Port 0 lets the OS choose the port, read back when the base URL is set.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Gets one Authorization header per request. Its size counts the requests not yet taken.
     */
    private val auth = LinkedBlockingQueue<String>()

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("ai.capability.base_url")
    }

    /**
     * Waits up to 30 seconds for the callback. The !! throws if no status arrived.
     */
    private fun review(text: String, output: Boolean = false): ContentReviewStatus {
        val result = LinkedBlockingQueue<ContentReviewStatus>()
        ContentReviewManager.review(text, output) { result.put(it.status) }
        return result.poll(30, TimeUnit.SECONDS)!!
    }

    @Test
    fun aBlockedTextBlocksEveryLaterReviewUntilReset() {
        // The review service blocks any text that holds "bad words" (a request id, hex, may hold "bad"), on both paths.
        server.createContext("/antitrash/oauth/") { ex ->
            auth.put(ex.requestHeaders.getFirst("Authorization"))
            // The whole request body is searched, so the block decision rests only on whether the
            // text is present.
            val block = ex.requestBody.readBytes().decodeToString().contains("bad words")
            val bytes = """{"data":{"isBlock":$block}}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("ai.capability.base_url", "http://127.0.0.1:${server.address.port}")
        LibContextHolder.context = RuntimeEnvironment.getApplication()
        ConfigCache.tokenInfo = TokenInfo("tok", "refresh", "open", Long.MAX_VALUE, 0, "", "")

        assertEquals(PASSED, review("hello"))
        // take() removes the first header, so from here on auth.size counts only later requests.
        assertTrue(auth.take().endsWith("access_token:tok"))
        // The output path with the blocked text reaches the same route and comes back BLOCKED.
        assertEquals(BLOCKED, review("bad words", output = true))
        assertEquals(BLOCKED, review("hello"))
        assertEquals(1, auth.size) // the blocked state answered without asking the server
        ContentReviewManager.reset()
        // After reset the server is asked again, and "hello" passes.
        assertEquals(PASSED, review("hello"))
    }
}
