/*
 * Runs the passport sign-in pages inside LayoutWrapperActivity against a StandInServer, with SIM
 * numbers set on the shadow SubscriptionManager. setUp removes any stored account. A test then
 * points the "app.api.host" system property at its server through serve, opens a fragment with
 * open, and checks cards, dialogs, started pages and the account name. tearDown stops the server
 * and clears the property. The last test calls the abnormal sign-in notice and device-list helpers
 * directly.
 */
package com.xiaomi.passport.ui.page

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Notification
import android.content.Intent
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.xiaomi.account.passportsdk.account_sso.R
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.passport.ui.internal.LayoutWrapperActivity
import com.xiaomi.passport.ui.internal.PassportJsbWebViewActivity
import com.xiaomi.passport.utils.NotifyAccountLoginAbnormal
import com.xiaomi.passport.ui.view.AgreementView
import com.xiaomi.passport.ui.view.EditTextGroupView
import com.xiaomi.passport.ui.view.PassportDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import standin.awaitMain

@RunWith(RobolectricTestRunner::class)
class PassportPagesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        // Sets the account manager up, then removes any stored account and reads the removal's
        // result before the test goes on, so signedIn starts as null.
        XiaomiAccountManager.setup(app, false)
        XiaomiAccountManager.reget(app).removeXiaomiAccount(null, null).result
    }

    @After
    fun tearDown() {
        // The server is null when a test never called serve.
        server?.close()
        System.clearProperty("app.api.host")
    }

    private fun serve(vararg routes: Pair<String, (Map<String, String>) -> String>) {
        // The app reads its API host from this property, so it must be set before a page makes its
        // first call.
        server = StandInServer(routes.toMap()).also { System.setProperty("app.api.host", it.url) }
    }

    /**
     * Builds one SubscriptionInfo per number, with ids from 1: two numbers give ids 1 and 2, and
     * sims() leaves no active subscriptions.
     */
    private fun sims(vararg numbers: String) = shadowOf(app.getSystemService(SubscriptionManager::class.java))
        .setActiveSubscriptionInfos(*numbers.mapIndexed { i, n -> SubscriptionInfoBuilder.newBuilder().setId(i + 1).setNumber(n).buildSubscriptionInfo() }.toTypedArray())

    /**
     * Hosts the named fragment class in LayoutWrapperActivity; setClass overrides any component
     * already in args, while extras in args, such as fragment arguments, are kept.
     */
    private fun open(page: Class<*>, args: Intent = Intent()): LayoutWrapperActivity = Robolectric.buildActivity(LayoutWrapperActivity::class.java,
        args.setClass(app, LayoutWrapperActivity::class.java).putExtra(LayoutWrapperActivity.EXTRA_FRAGMENT, page.name)).setup().get()

    private fun latestPassportDialog() = ShadowDialog.getLatestDialog() as PassportDialog

    /**
     * The stored account's name, or null with none; the tests compare it to the userId the server
     * returned.
     */
    private val signedIn get() = XiaomiAccountManager.get(app).xiaomiAccount?.name

    @Test
    fun phoneAccountPageShowsTheSimNumberAndSignsInAfterTheAgreement() {
        sims("+8613800000001")
        // The ticket is built from the phone field: "+8613800000001" gives "t-+8613800000001", the
        // only ticket the login route accepts; any other ticket gets result null.
        serve("/pass/phone/userInfo" to { f -> """{"registered":true,"userName":"Ann","ticket":"t-${f["phone"]}"}""" },
            "/pass/phone/login" to { f -> if (f["ticket"] == "t-+8613800000001") """{"userId":"10086","passToken":"pt"}""" else "null" })
        val activity = open(PhoneAccountLoginFragment::class.java)
        val card = activity.findViewById<View>(R.id.phone_account_card)
        awaitMain(3000) { card.isShown }
        assertEquals("+8613800000001", card.findViewById<TextView>(R.id.card_title).text.toString())

        // The agreement is not ticked yet, so clicking shows a PassportDialog; its positive button
        // ticks the agreement and sign-in carries on.
        activity.findViewById<Button>(R.id.login_or_register).performClick()
        latestPassportDialog().findViewById<Button>(R.id.positive).performClick()
        assertTrue(activity.findViewById<AgreementView>(R.id.agreement_view_for_single).isChecked)
        awaitMain(3000) { activity.isFinishing }
        // The account name is the userId from the login reply.
        assertEquals("10086", signedIn)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aSignInThePassportHoldsForANoticeOpensTheNoticePage() {
        sims("+8613800000001")
        serve("/pass/phone/userInfo" to { """{"registered":true,"ticket":"a"}""" },
            "/pass/phone/login" to { """{"notificationUrl":"https://account.example/pass/notice","description":"check"}""" })
        val activity = open(PhoneAccountLoginFragment::class.java)
        awaitMain(3000) { activity.findViewById<View>(R.id.phone_account_card).isShown }
        activity.findViewById<AgreementView>(R.id.agreement_view_for_single).isChecked = true
        activity.findViewById<Button>(R.id.login_or_register).performClick()
        // Peeking waits without taking the intent off the queue; nextStartedActivity below takes
        // it.
        awaitMain(3000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://account.example/pass/notice", shadowOf(activity).nextStartedActivity.getStringExtra(PassportJsbWebViewActivity.EXTRA_URL))
        assertNull(signedIn)
    }

    @Test
    fun twoSimsShowTwoCardsAndARegistrationTheStandInRefusesShowsItsTips() {
        sims("+8613800000001", "+8613800000002")
        // Only the first number is registered, so the cards differ: the first shows maskedUserId,
        // the second the generic phone-number title.
        serve("/pass/phone/userInfo" to { f ->
            if (f["phone"] == "+8613800000001") """{"registered":true,"maskedUserId":"10***6","ticket":"a"}""" else """{"registered":false,"ticket":"b"}"""
        })
        val activity = open(PhoneAccountLoginFragment::class.java)
        val second = activity.findViewById<View>(R.id.phone_account_card_2)
        awaitMain(3000) { second.isShown }
        assertEquals("10***6", activity.findViewById<View>(R.id.phone_account_card_1).findViewById<TextView>(R.id.card_title).text.toString())
        assertEquals(app.getString(R.string.passport_user_name_phone_number), second.findViewById<TextView>(R.id.card_title).text.toString())

        activity.findViewById<AgreementView>(R.id.agreement_view_for_double).isChecked = true
        second.performClick()
        // With no register route, the server answers code 404 with msg "no route", and that
        // message appears in the latest dialog; the wait needs both the request and the dialog.
        awaitMain(3000) { server!!.requests.any { it.endsWith("/pass/phone/register") } && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() == "no route" }
        assertFalse(activity.isFinishing)
        assertNull(signedIn)
    }

    @Test
    fun quickLoginIsAHalfSheetWhoseCloseEndsSignIn() {
        sims("+8613800000001")
        serve("/pass/phone/userInfo" to { """{"registered":true,"ticket":"a"}""" })
        val activity = open(PhoneAccountQuickLoginFragment::class.java)
        // The header's end view closes the half sheet, and the whole activity finishes with it.
        activity.headerEndView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutASimNumberThePageHandsOnToNumberInputAndPutsTheHeaderBack() {
        sims()
        val activity = open(PhoneAccountQuickLoginFragment::class.java)
        // Without a number the activity ends up holding no fragments, and the header end view is
        // gone.
        awaitMain(3000) { activity.supportFragmentManager.fragments.isEmpty() }
        assertNull(activity.headerEndView)
    }

    @Test
    fun registerPasswordChecksTheRulesThenRegistersThroughTheStandIn() {
        // Accepts only password abcd1234 with ticket tk, matching the params built below; anything
        // else gets result null.
        serve("/pass/phone/register" to { f -> if (f["password"] == "abcd1234" && f["ticket"] == "tk") """{"userId":"20001","passToken":"p2"}""" else "null" })
        val params = PhoneTokenRegisterParams.Builder().phone("+8613800000001").ticket("tk").sid("passportapi").build()
        // The fragment's own arguments from newInstance are copied into the activity intent, so
        // open hands them on.
        val args = Intent().putExtras(InputRegisterPasswordFragment.newInstance(params, null, false).arguments!!)
        val activity = open(InputRegisterPasswordFragment::class.java, args)
        val prompt = activity.findViewById<TextView>(R.id.password_invalid_prompt)
        // Types both password fields and presses confirm.
        fun submit(pwd: String, confirm: String) {
            activity.findViewById<EditTextGroupView>(R.id.password_layout).inputTextView.setText(pwd)
            activity.findViewById<EditTextGroupView>(R.id.confirm_password_layout).inputTextView.setText(confirm)
            activity.findViewById<Button>(R.id.btn_password_confirm).performClick()
        }
        submit("abc", "abc")
        // "abc" is shorter than 8, so the length notice, filled with 8 and 16, is shown.
        assertEquals(app.getString(R.string.passport_password_req_notice, 8, 16), prompt.text.toString())
        submit("abcd1234", "abcd1235")
        assertEquals(app.getString(R.string.passport_error_inconsistent_pwd), prompt.text.toString())
        // Both failures are caught on the page: no request has reached the server yet.
        assertTrue(server!!.requests.isEmpty())

        submit("abcd1234", "abcd1234")
        awaitMain(3000) { activity.isFinishing }
        assertEquals("20001", signedIn)
    }

    @Test
    fun abnormalSignInPushFromAnotherDeviceBecomesANoticeThatOpensThePassportPage() {
        // The notice text comes from this reply: its body uses the loginDevice field, not the
        // push's own body.
        serve("/pass/notification/content" to { f -> """{"title":"New sign-in ${f["_locale"]}","body":"On ${f["loginDevice"]}"}""" })
        val push = """{"devId":"%s","userId":"10086","loginDevice":"Phone X","locale":"xx_XX","uri":"https://account.example/pass/abnormal","title":"t","body":"b"}"""
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A push naming this device's own id produces no notice.
        NotifyAccountLoginAbnormal.messageNotification(push.format(com.xiaomi.accountsdk.hasheddeviceidlib.AccountDeviceIdManager.getInstance().deviceId))
        assertTrue(notices.allNotifications.isEmpty())

        NotifyAccountLoginAbnormal.messageNotification(push.format("other-device"))
        // "Phone X" from the push reaches the route as loginDevice and comes back as "On Phone X".
        val notice = notices.allNotifications.single()
        assertEquals("On Phone X", notice.extras.getString(Notification.EXTRA_TEXT))
        // The notice's content intent opens PassportJsbWebViewActivity at the push's uri.
        val page = shadowOf(notice.contentIntent).savedIntent
        assertEquals(PassportJsbWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://account.example/pass/abnormal", page.getStringExtra(PassportJsbWebViewActivity.EXTRA_URL))

        NotifyAccountLoginAbnormal.jumpToDeviceSettingListPage(app)
        // With no account the device list is not opened; after account 10086 is added, the list's
        // URL carries that userId.
        assertNull(shadowOf(app).nextStartedActivity)
        XiaomiAccountManager.get(app).addAccountOrUpdatePassToken(AccountInfo.Builder().userId("10086").passToken("pt").build())
        NotifyAccountLoginAbnormal.jumpToDeviceSettingListPage(app)
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra(PassportJsbWebViewActivity.EXTRA_URL)!!.contains("/pass/device/list?userId=10086"))
    }
}
