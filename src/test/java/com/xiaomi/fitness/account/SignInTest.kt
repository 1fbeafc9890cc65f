package com.xiaomi.fitness.account

import android.os.Bundle
import android.os.Looper
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.login.XTestApp
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = XTestApp::class)
class SignInTest {

    @Test
    fun signInThroughTheStandInService() {
        val accounts = (RuntimeEnvironment.getApplication() as XTestApp).get(AccountManager::class.java) as AccountManager
        accounts.init("miwear-tws")
        assertFalse(accounts.isLogin())

        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        var result: Bundle? = null
        accounts.login { result = it }
        val end = System.currentTimeMillis() + 30000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(result!!.getBoolean("booleanResult"))
        assertTrue(accounts.isLogin())
        assertEquals("10086", accounts.getUserId())
    }
}
