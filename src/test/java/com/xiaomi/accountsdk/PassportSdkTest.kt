/*
 * Tests the passport account SDK under Robolectric against local HTTP servers, covering encrypted
 * and signed requests, RSA-wrapped parameter encryption, logout, login-record uploads, the uplink
 * SMS gateway, phone certification, stat tracking, service binding and two login views. Most tests
 * call serve, which starts a StandInServer, keeps it for tearDown and points the "app.api.host"
 * system property at its URL; the tests rely on SDK requests reaching its routes that way. signIn
 * adds an account with a pass token for calls that need a signed-in user. Uploads run off the test
 * thread, so those tests poll shared preferences or ShadowLog, failing after 30 seconds.
 */
package com.xiaomi.accountsdk

import android.app.Application
import android.content.ComponentName
import android.content.Context
import org.robolectric.shadows.ShadowLog
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.view.View
import android.telephony.TelephonyManager
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.xiaomi.accountsdk.account.XMPassportSettings
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.accountsdk.account.stat.NetStatParam
import com.xiaomi.accountsdk.account.stat.OneTrackStatImpl
import com.xiaomi.accountsdk.account.utils.EUIParamEncryptUtil
import com.xiaomi.accountsdk.request.SecureRequestForGcm
import com.xiaomi.accountsdk.request.SimpleRequest
import com.xiaomi.accountsdk.utils.AESCoder
import com.xiaomi.accountsdk.utils.AESCoderForGcm
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.onetrack.OneTrack
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.passport.ui.view.AccountLoginPageHeaderViewHolder
import com.xiaomi.passport.ui.view.QueryPhoneAccountLayout
import com.xiaomi.passport.utils.AccountLoginUploader
import com.xiaomi.passport.utils.LogoutInvalidateServiceTokenHelper
import com.xiaomi.phonenum.procedure.cert.AccountCertificationFetchException
import com.xiaomi.phonenum.utils.ServiceBindWaiter
import com.xiaomi.uplink.UplinkSmsHelper
import lannetro.PhoneNumCertificationFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.time.Duration
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class PassportSdkTest {
    /**
     * Robolectric gives each test a fresh application, so preferences written here do not carry
     * over, unlike static SDK state.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Latest server started by serve, closed in tearDown; stays null when a test uses its own
     * HttpServer or none.
     */
    private var server: StandInServer? = null

    /**
     * Each route maps a path to a handler that gets the request's form fields and returns the
     * reply body. Keys carry no leading slash because the server URL ends in one: srv.url +
     * "pass/x" is used as a full URL.
     */
    private fun serve(routes: Map<String, (Map<String, String>) -> String>): StandInServer {
        // The passport settings get the application context before any request is made through
        // them.
        XMPassportSettings.ensureApplicationContext(app)
        return StandInServer(routes).also { server = it; System.setProperty("app.api.host", it.url) }
    }

    /**
     * Sets up the account manager and stores an account with user id "10086" and pass token "pt",
     * the same id the upload tests pass in.
     */
    private fun signIn(): XiaomiAccountManager {
        XiaomiAccountManager.setup(app, false)
        return XiaomiAccountManager.reget(app).apply {
            addAccountOrUpdatePassToken(AccountInfo.Builder().userId("10086").passToken("pt").build())
        }
    }

    @After
    fun tearDown() {
        // The server is closed first, then the host property is cleared, so no later test inherits
        // this test's URL.
        server?.close()
        System.clearProperty("app.api.host")
    }

    @Test
    fun secureRequestSendsEncryptedSignedParamsAndDecryptsTheReply() {
        // Sixteen bytes 0..15 in Base64 without line breaks make an AES-128 key. The same string
        // goes to the coder below and to postAsMap, so both sides share it.
        val key = Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP)
        val coder = AESCoderForGcm(AESCoderForGcm.AES_GCM_ALGORITHM, AESCoderForGcm.AES_PROVIDER_BC, key)
        val seen = HashMap<String, String>()
        // Port 0 lets the OS pick a free loopback port, read back through http.address.port.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            ex.requestBody.readBytes().toString(Charsets.UTF_8).split("&").forEach {
                seen[it.substringBefore("=")] = URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            // The EVer header goes into the same map so one assertion block can check fields and
            // header.
            seen["EVer"] = ex.requestHeaders.getFirst("EVer")
            // The reply is encrypted with the shared key, so the client can only read "nick" by
            // decrypting it.
            val reply = coder.encrypt("""{"code":0,"nick":"Ann"}""").toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        http.start()
        try {
            val map = SecureRequestForGcm.postAsMap("http://127.0.0.1:${http.address.port}/pass/profile",
                mapOf("phone" to "13800000000", "_locale" to "en"), null, true, key)
            assertEquals("Ann", map.getFromBody("nick"))
            // The phone field arrives encrypted and decrypts back to the number; _locale arrives
            // in plain text. The signature is only checked for being non-empty, not recomputed.
            assertEquals("13800000000", coder.decrypt(seen["phone"]))
            assertEquals("en", seen["_locale"])
            assertTrue(seen["signature"]!!.isNotEmpty())
            assertEquals("V2", seen["EVer"])
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            http.stop(0)
        }
    }

    @Test
    fun paramEncryptionWrapsItsAesKeyWithTheServersRsaKeyFetchedOnce() {
        // A fresh 2048-bit RSA pair each run. The public key is sent in X.509 encoding as Base64,
        // and the private half decrypts what the client wrapped.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val pub = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
        val srv = serve(mapOf("pass/publicKey" to { _ -> """{"publicKey":"$pub"}""" }))
        // Drops any cached public key so the next encryptParam must fetch from this server; the
        // request count of 1 at the end depends on that.
        EUIParamEncryptUtil.invalidPublicKey()

        val phone = EUIParamEncryptUtil.encryptParam("13800000000")
        // The EUI string splits on '.'. Part 0 is the RSA-wrapped AES key in URL-safe Base64, and
        // part 1 is the parameter name in Base64.
        val eui = EUIParamEncryptUtil.generateEUI("phone", phone, "empty", "").split(".")
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        // The RSA plaintext is itself URL-safe Base64 text of the AES key bytes, hence the second
        // decode below.
        val aesKey = String(rsa.doFinal(Base64.decode(eui[0], Base64.URL_SAFE)))
        assertEquals("13800000000", AESCoder(Base64.decode(aesKey, Base64.URL_SAFE)).decrypt(phone))
        assertEquals("phone", String(Base64.decode(eui[1], Base64.NO_WRAP)))

        // A second encryption must reuse the key fetched above, so the server still counts exactly
        // one request.
        EUIParamEncryptUtil.encryptParam("again")
        assertEquals(1, srv.requests.size)
    }

    @Test
    fun logoutInvalidatesTheRecordedServiceIds() {
        signIn()
        var sids: String? = null
        // The handler captures the posted "sids" field and answers with an empty JSON object.
        serve(mapOf("pass/serviceLogout/local" to { f -> sids = f["sids"]; "{}" }))
        LogoutInvalidateServiceTokenHelper.setServiceTokenSid(app, "miwear-tws")

        // Passes the recorded set, here the one id just stored. After a successful logout the
        // record is emptied, and a logout with an empty set returns false.
        assertTrue(LogoutInvalidateServiceTokenHelper.logoutAccount(app, LogoutInvalidateServiceTokenHelper.getServiceTokenSid(app), false))
        assertEquals("miwear-tws", sids)
        assertTrue(LogoutInvalidateServiceTokenHelper.getServiceTokenSid(app).isEmpty())
        assertFalse(LogoutInvalidateServiceTokenHelper.logoutAccount(app, emptySet(), false))
    }

    @Test
    fun loginRecordIsUploadedOncePerAccountAndService() {
        signIn()
        val uploads = mutableListOf<Map<String, String>>()
        // Handlers run on the server's threads, so additions to the shared list are synchronized.
        serve(mapOf("pass/device/loginSucceed" to { f -> synchronized(uploads) { uploads.add(f) }; "{}" }))
        AccountLoginUploader.uploadAccountLogin("10086", "miwear-tws")
        // Polls every 20 ms. The assertion fails once 30 seconds pass without done() turning true.
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30000
            while (!done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        }
        // the upload is recorded as done, then a second one finds it done
        await { XMPassportSettings.getApplicationContext().getSharedPreferences("sp_name_login_success_upload_status", Context.MODE_PRIVATE).all.containsValue(true) }
        // There is no request to wait for on a repeat call, so the test waits for the "has
        // uploaded" log line instead.
        AccountLoginUploader.uploadAccountLogin("10086", "miwear-tws")
        await { ShadowLog.getLogsForTag("AccountLoginUploader").any { "has uploaded" in it.msg } }
        assertEquals(1, uploads.size)
        assertEquals("miwear-tws", uploads[0]["sid"])
        // The uploaded deviceId is the hashed id from AccountHelper, not a raw device id.
        assertEquals(com.xiaomi.passport.utils.AccountHelper.getHashedDeviceId(), uploads[0]["deviceId"])
    }

    @Test
    fun loginRecordIsUploadedAfterAnEarlierCallWithoutTheAccount() {
        // The manager is set up with no account, so the first upload call has no matching user.
        XiaomiAccountManager.setup(app, false)
        XiaomiAccountManager.reget(app)
        val uploads = mutableListOf<Map<String, String>>()
        serve(mapOf("pass/device/loginSucceed" to { f -> synchronized(uploads) { uploads.add(f) }; "{}" }))
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30000
            while (!done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        }
        fun logged(text: String) = ShadowLog.getLogsForTag("AccountLoginUploader").any { text in it.msg }
        // called before the account is there, then again once it is signed in
        AccountLoginUploader.uploadAccountLogin("10086", "miwear-tws")
        // With no stored account the call logs "bad userId" and uploads nothing.
        await { logged("bad userId") }
        signIn()
        AccountLoginUploader.uploadAccountLogin("10086", "miwear-tws")
        // Waits for either outcome, then rules out the "is uploading" log. The rejected first call
        // must not leave an in-progress mark that blocks the second one.
        await { logged("is uploading") || XMPassportSettings.getApplicationContext().getSharedPreferences("sp_name_login_success_upload_status", Context.MODE_PRIVATE).all.containsValue(true) }
        assertFalse(logged("is uploading"))
        assertEquals(1, uploads.size)
        // the uploader's state outlives this test's app
        AccountLoginUploader.clearAccountLoginUploadData()
    }

    @Test
    fun uplinkGatewayIsKeptAndTheTicketVerified() {
        // The handlers echo their input: gateway becomes "1069-" plus the posted scene, and the
        // ticket becomes "t-" plus the posted code. The assertions show queryGateway sends scene
        // "login", and that code "42" yields "t-42".
        serve(mapOf("pass/uplink/gateway" to { f -> """{"gateway":"1069-${f["scene"]}"}""" },
            "pass/uplink/verify" to { f -> """{"phone":"138","ticket":"t-${f["code"]}"}""" }))
        assertEquals("1069-login", UplinkSmsHelper.queryGateway(app, "10086", "svc", "sid").gateway)
        // The fetched gateway is also kept in the GATEWAY_SP_NAME preferences under
        // "sms_gw_config_v2".
        assertTrue(app.getSharedPreferences(UplinkSmsHelper.GATEWAY_SP_NAME, Context.MODE_PRIVATE)
            .getString("sms_gw_config_v2", "")!!.contains("1069-login"))
        assertEquals("t-42", UplinkSmsHelper().verifyTicket("at", "1069", "42", "k", "sid").ticket)
    }

    @Test
    fun phoneCertificationNeedsTheSimNumber() {
        val fetcher = PhoneNumCertificationFetcher("10086", "st")
        try {
            fetcher.fetchCertification(app, 1000)
            // Reached only if no exception was thrown. An AssertionError is not caught by the
            // catch below.
            throw AssertionError("no SIM number")
        } catch (expected: AccountCertificationFetchException) {
        }
        // Once the shadow TelephonyManager reports a line number, the same fetcher returns it as
        // the certified phone.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+8613800000000")
        assertEquals("+8613800000000", fetcher.fetchCertification(app, 1000).phone)
    }

    @Test
    fun accountStatsGoToOneTrackIncludingPassportRequests() {
        val stat = OneTrackStatImpl(app, false)
        val srv = serve(mapOf("pass/x" to { _ -> "{}" }))
        stat.track("login_click", null)
        // resultType 2 is tracked as "TIMEOUT", and each query parameter of the URL becomes an
        // event parameter ("x" -> "1").
        stat.trackNetAvailable(NetStatParam().apply { url = "https://account.example/pass/a?x=1"; resultType = 2 })
        // A plain SimpleRequest to the local server is expected to produce the third tracked
        // event, with the URL path as "path".
        SimpleRequest.getAsString(srv.url + "pass/x", null, null, null, true, null, null)

        // The OneTrack instance is private, so it is read by reflection. Its trackedEvents are
        // checked in the order the three calls were made.
        val track = OneTrackStatImpl::class.java.getDeclaredField("mOneTrack").apply { isAccessible = true }.get(stat) as OneTrack
        val events = track.trackedEvents
        assertEquals("login_click", events[0].name)
        assertEquals("TIMEOUT", events[1].params["result_type"])
        assertEquals("1", events[1].params["x"])
        assertEquals("/pass/x", events[2].params["path"])
    }

    @Test
    fun serviceBindWaiterHandsBackTheBinderOrFails() {
        val binder = Binder()
        val intent = Intent("com.example.PHONE_NUMBER").setPackage("com.example")
        // bindService then calls onServiceConnected synchronously, so bind can return without the
        // main looper being idled.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.example", "S"), binder)
        assertSame(binder, ServiceBindWaiter.bind(app, intent).binder)

        // bindService returns false for this action, which bind is expected to turn into
        // ServiceBindFailedException.
        shadowOf(app).declareActionUnbindable("com.example.NONE")
        try {
            ServiceBindWaiter.bind(app, Intent("com.example.NONE").setPackage("com.example"))
            throw AssertionError("bound")
        } catch (expected: ServiceBindWaiter.ServiceBindFailedException) {
        }
    }

    @Test
    fun phoneLoginViewsHideAnEmptyCountryAndOfferSkipAfterTheQueryWait() {
        val header = AccountLoginPageHeaderViewHolder.create(app)
        var clicked: String? = null
        header.setOnActionListener(object : AccountLoginPageHeaderViewHolder.OnActionListener {
            override fun onCountryNameClicked(view: View) { clicked = "country" }
            override fun onHelpClicked(v: View) { clicked = "help" }
        })
        // An empty country name hides its view as GONE rather than showing blank text.
        header.setCountryName("")
        assertEquals(View.GONE, header.tvCountryName.visibility)
        header.tvHelp.performClick()
        assertEquals("help", clicked)

        // QueryPhoneAccountLayout is built on a real set-up activity and attached as its content
        // view.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val query = QueryPhoneAccountLayout(activity).also { activity.setContentView(it) }
        val skip = query.findViewById<View>(com.xiaomi.account.passportsdk.account_sso.R.id.query_skip)
        assertEquals(View.INVISIBLE, skip.visibility)
        // Advancing the main looper clock by five seconds runs the delayed posts, after which the
        // skip button must be VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, skip.visibility)
    }
}
