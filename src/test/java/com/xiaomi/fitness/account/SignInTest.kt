/*
 * Robolectric tests of signing in and out from the mine page. Both tests set
 * RegionPreference.PRIVACY_AGREE before opening the page, then tap the profile group, which opens
 * LoginSupportActivity. The account handed to the sign-in manager beforehand decides the outcome.
 * With an account, the first test waits until AccountManager reports a login and the nick view
 * changes, checks the user id text, then logs out through the page's confirmation dialog. With
 * null, the second test expects the login page to finish and the user to stay signed out.
 */
package com.xiaomi.fitness.account

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mi.earphone.mine.MineFragment
import com.mi.earphone.mine.R
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.login.LoginSupportActivity
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import standin.openMinePage
import standin.opened

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInFromTheMinePageThroughTheStandInServiceAndLogOut() {
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        val nick = mine.findViewById<TextView>(R.id.nickView)
        // Signed out, the nick view shows the click-to-login string; both tests compare against it
        // to tell the signed-in and signed-out states apart.
        assertEquals(mine.getString(R.string.mine_click_login), nick.text.toString())
        // The account-changed action reaches the app's account receiver.
        assertTrue(shadowOf(mine.application).hasReceiverForIntent(Intent(XiaomiAccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION)))

        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        mine.findViewById<View>(R.id.profileGroup).performClick()
        opened(LoginSupportActivity::class.java)
        // Waits on both the login flag and the nick text, so the asserts below run only once the
        // page has refreshed as well.
        awaitMain { AccountManager.instance.isLogin() && nick.text.toString() != mine.getString(R.string.mine_click_login) }
        assertEquals("10086", AccountManager.instance.getUserId())
        assertEquals(mine.getString(R.string.mine_user_id, "10086"), mine.findViewById<TextView>(R.id.idView).text.toString())

        // Log out, confirmed in the page's dialog.
        mine.findViewById<View>(R.id.logoutView).performClick()
        // The confirmation dialog lives in MineFragment's child fragment manager under the tag
        // "repeat", so the fragment is looked up first. single throws if the activity hosts no
        // MineFragment or more than one.
        val page = mine.supportFragmentManager.fragments.single { it is MineFragment }
        awaitMain { page.childFragmentManager.findFragmentByTag("repeat") != null }
        val dialog = (page.childFragmentManager.findFragmentByTag("repeat") as CommonDialog<*>).dialog as android.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The clock stays put here: 500 ms on, the app exits its process (LoginComponent.initAccountLogOut).
        val end = System.currentTimeMillis() + 30_000
        // Polls in real time instead of advancing the looper clock. It idles the main looper every
        // 10 ms and fails after 30 s if either the account or the nick text still shows a
        // signed-in user.
        while (AccountManager.instance.isLogin() || nick.text.toString() != mine.getString(R.string.mine_click_login)) {
            check(System.currentTimeMillis() < end) { "still signed in" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun leavingTheSignInPageClosesTheLoginPageSignedOut() {
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        val nick = mine.findViewById<TextView>(R.id.nickView)

        // The user leaves the sign-in page without signing in.
        OwnAppXiaomiAccountManager.setSignInAccount(null)
        mine.findViewById<View>(R.id.profileGroup).performClick()
        val login = opened(LoginSupportActivity::class.java)
        // With no account to sign in with, the login page is expected to finish on its own,
        // leaving the mine page's text unchanged.
        awaitMain { login.isFinishing }
        assertFalse(AccountManager.instance.isLogin())
        assertEquals(mine.getString(R.string.mine_click_login), nick.text.toString())
    }
}
