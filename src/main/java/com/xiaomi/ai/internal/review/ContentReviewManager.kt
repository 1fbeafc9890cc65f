/*
 * Screens text through a remote review service and latches into a blocked state once a review in
 * the current session fails. review() records the session number, then queues work on a one-thread
 * dispatcher under a mutex. doReview chooses the input or output endpoint, caps it with a timeout
 * and turns timeouts and exceptions into UNAVAILABLE. Each endpoint call builds an authorization
 * header, posts JSON and reads data.isBlock. reset() advances the session and clears the latch, so
 * reviews that started before it cannot set the latch again.
 */
package com.xiaomi.ai.internal.review

import android.util.Base64
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.wear.spec.review.ContentReviewResult
import com.xiaomi.ai.wear.spec.review.ContentReviewStatus
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.OauthRetrofitFactory
import com.xiaomi.aimiwear.sdk.aivs.net.repository.OauthAccountRepository
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object ContentReviewManager {

    private const val TAG = "ContentReviewManager"
    /**
     * The same 2000 ms caps the whole review in doReview and also each OkHttp connect, read and
     * write phase.
     */
    private const val REVIEW_TIMEOUT_MS = 2000L

    // Reviews run one at a time, in submission order.
    private val serialDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    // Held for a whole review: a review suspends on IO (token, network), which frees the serial slot.
    private val reviewLock = Mutex()

    /**
     * While true, review() answers BLOCKED at once without any network call, until reset() clears
     * it.
     */
    private val isBlocked = AtomicBoolean(false)
    /**
     * Generation counter: review() captures it when work is submitted, and reset() increments it.
     */
    private val sessionId = AtomicLong(0)

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Created lazily on the first network call and shared by both endpoint calls.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(REVIEW_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(REVIEW_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(REVIEW_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * The session number goes up before the latch is cleared, so a review still in flight sees a
     * changed session and leaves the latch alone. Example: a review starts in session 3, reset
     * moves the session to 4, and the review then fails; since 4 != 3, isBlocked stays false.
     */
    fun reset() {
        aiLogi(TAG, "reset blocked state")
        sessionId.incrementAndGet()
        isBlocked.set(false)
    }

    /**
     * The callback runs on an IO thread, not on the caller's thread, and calls reach it in the
     * order they were submitted.
     */
    fun review(content: String, isOutputReview: Boolean, callback: (ContentReviewResult) -> Unit) {
        // The session is read at submission, not when the queued work starts, so a reset between
        // the two also makes this result stale.
        val currentSession = sessionId.get()
        scope.launch(serialDispatcher) { reviewLock.withLock {
            // The check runs inside the lock, so queued reviews see a latch that an earlier review
            // set.
            if (isBlocked.get()) {
                aiLogi(TAG, "review blocked, skip: ${content.take(20)}")
                callback(ContentReviewResult(ContentReviewStatus.BLOCKED))
                return@launch
            }
            val result = doReview(content, isOutputReview)
            // A reset during the review starts a new session; stale results must not block it.
            if (!result.passed && sessionId.get() == currentSession) {
                isBlocked.set(true)
                aiLogi(TAG, "review hit, entering blocked state")
            }
            callback(result)
        } }
    }

    /**
     * A null from withTimeoutOrNull means the time limit ran out. Both that case and any Exception
     * become UNAVAILABLE, so review() never receives an exception from here.
     */
    private suspend fun doReview(content: String, isOutputReview: Boolean): ContentReviewResult =
        withContext(Dispatchers.IO) {
            try {
                withTimeoutOrNull(REVIEW_TIMEOUT_MS) {
                    if (isOutputReview) callCheckTextOutput(content)
                    else callCheckTextInput(content)
                } ?: ContentReviewResult(ContentReviewStatus.UNAVAILABLE)
            } catch (e: Exception) {
                aiLogE(TAG, "review exception: ${e.message}")
                ContentReviewResult(ContentReviewStatus.UNAVAILABLE)
            }
        }

    /**
     * The header carries app_id, the Base64 of {"d":deviceId} and the access token. A null token
     * becomes an empty string. A missing or non-numeric client id becomes 0, so "abc" gives
     * app_id:0. NO_WRAP keeps the Base64 free of line breaks inside the header value.
     */
    private suspend fun buildAuthorization(): String = withContext(Dispatchers.IO) {
        val context = LibContextHolder.getContext()
        val accountRepository = OauthAccountRepository(OauthRetrofitFactory.provideService(OauthApiService::class.java))
        val token = accountRepository.getAccessTokenToken(context, false)
        val tokenVal = token ?: ""
        val clientId = ConfigCache.authConfig?.clientId?.toLongOrNull() ?: 0L
        val deviceId = SpeechEngineHelper.getDeviceId(context)
        val scopeJson = """{"d":"$deviceId"}"""
        val scopeData = Base64.encodeToString(scopeJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        "DO-TOKEN-V1 app_id:$clientId,scope_data:$scopeData,access_token:$tokenVal"
    }

    /**
     * Input check: sends the content as query with isLlm false.
     */
    private suspend fun callCheckTextInput(content: String): ContentReviewResult =
        withContext(Dispatchers.IO) {
            val url = ContentReviewConfiguration.baseUrl() + "/antitrash/oauth/checkTextInput"
            val requestId = UUID.randomUUID().toString()

            val bodyJson = JSONObject().apply {
                put("requestId", requestId)
                put("query", content)
                put("isLlm", false)
                put("domain", "AQChat")
                put("toSpeak", "")
            }

            val authorization = buildAuthorization()
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = bodyJson.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", authorization)
                .build()

            aiLogi(TAG, "checkTextInput requestId=$requestId, content=$content")
            val response = httpClient.newCall(request).execute()
            // An absent body becomes "". If the status is successful, JSONObject("") throws, and
            // doReview reports UNAVAILABLE.
            val bodyStr = response.body?.string() ?: ""
            aiLogi(TAG, "checkTextInput response code=${response.code}")

            // A non-2xx status gives UNAVAILABLE, not BLOCKED.
            if (!response.isSuccessful) {
                return@withContext ContentReviewResult(ContentReviewStatus.UNAVAILABLE)
            }
            val dataObj = JSONObject(bodyStr).optJSONObject("data")
            // A missing data object or a missing isBlock field both count as a pass.
            val isBlock = dataObj?.optBoolean("isBlock", false) ?: false
            if (isBlock) ContentReviewResult(ContentReviewStatus.BLOCKED)
            else ContentReviewResult(ContentReviewStatus.PASSED)
        }

    /**
     * Output check: sends the content as output with an empty query, isLlm true and isFinalSegment
     * false. It reads the response the same way as callCheckTextInput.
     */
    private suspend fun callCheckTextOutput(content: String): ContentReviewResult =
        withContext(Dispatchers.IO) {
            val url = ContentReviewConfiguration.baseUrl() + "/antitrash/oauth/checkTextOutput"
            val requestId = UUID.randomUUID().toString()

            val bodyJson = JSONObject().apply {
                put("requestId", requestId)
                put("query", "")
                put("output", content)
                put("isLlm", true)
                put("domain", "AQChat")
                put("isFinalSegment", false)
            }

            val authorization = buildAuthorization()
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = bodyJson.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", authorization)
                .build()

            aiLogi(TAG, "checkTextOutput requestId=$requestId, content=$content")
            val response = httpClient.newCall(request).execute()
            val bodyStr = response.body?.string() ?: ""
            aiLogi(TAG, "checkTextOutput response code=${response.code}")

            if (!response.isSuccessful) {
                return@withContext ContentReviewResult(ContentReviewStatus.UNAVAILABLE)
            }
            // Parsing follows the input check: no data or no isBlock means PASSED.
            val dataObj = JSONObject(bodyStr).optJSONObject("data")
            val isBlock = dataObj?.optBoolean("isBlock", false) ?: false
            if (isBlock) ContentReviewResult(ContentReviewStatus.BLOCKED)
            else ContentReviewResult(ContentReviewStatus.PASSED)
        }

}
