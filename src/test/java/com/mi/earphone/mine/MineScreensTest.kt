package com.mi.earphone.mine

import android.view.View
import androidx.fragment.app.FragmentManager
import com.example.appupgrade.export.AppUpgradeHelper
import com.mi.earphone.login.export.AccountServiceCookieManager
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.RegionManagerPoint
import com.mi.earphone.mine.databinding.MineActivityRevokeWarnBinding
import com.mi.earphone.mine.databinding.MineFragmentMineBinding
import com.mi.earphone.mine.revoke.RevokeWarnActivity
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DevicePoint
import com.mi.earphone.main.MainActivity
import com.xiaomi.fitness.login.XTestApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mine page's graph; the upgrade check (another part's server) is recorded. */
open class MineTestApp : XTestApp() {
    var upgradeChecks = 0
    val deviceCalls = ArrayList<String>()

    override fun onCreate() {
        bindings[AppUpgradeHelper::class.java] = object : AppUpgradeHelper {
            override fun doCheckAppUpgrade(fragmentManager: FragmentManager) {}
            override fun doCheckAppUpgradeInMine(fragmentManager: FragmentManager, callBack: ((Boolean) -> Unit)?) { upgradeChecks++ }
        }
        impls[AccountServiceCookieManager::class.java] = com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl::class.java
        impls[CheckerUserSettingManager::class.java] = com.xiaomi.fitness.login.CheckerUserProfileImpl::class.java
        impls[com.xiaomi.fitness.account.token.TokenManager::class.java] = com.xiaomi.fitness.account.token.TokenManagerImpl::class.java
        // The device manager (part Y's device folder) is recorded.
        bindings[DeviceManager::class.java] = Proxy.newProxyInstance(classLoader, arrayOf(DeviceManager::class.java)) { _, m, _ ->
            deviceCalls += m.name
            when {
                m.returnType == java.lang.Boolean.TYPE -> false
                List::class.java.isAssignableFrom(m.returnType) -> emptyList<Any>()
                else -> null
            }
        }
        entryPoints = listOf(RegionManagerPoint::class.java, MineCallbacks::class.java, MineFragmentCallbacks::class.java,
            com.mi.earphone.mine.revoke.RevokeActivityCallbacks::class.java,
            DevicePoint::class.java, com.mi.earphone.main.MainPageCallbacks::class.java,
            com.xiaomi.fitness.account.extensions.AccountPoint::class.java,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java)
        bindings[Set::class.java] = emptySet<Boolean>() // no flag disables Hilt's fragment context fix
        viewModels = listOf(MineViewModel::class.java)
        super.onCreate()
        listOf(DataBinderMapperImpl()).forEach {
            (androidx.databinding.DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
                .get(null) as androidx.databinding.MergedDataBinderMapper).addMapper(it)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class MineScreensTest {

    private fun <T> binding(target: Any, type: Class<*>): T {
        var c: Class<*>? = target.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == "mBinding" }?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") return it.get(target) as T }
            c = c.superclass
        }
        error("no binding on $type")
    }

    @Test
    fun minePageShowsItsRowsSignedOut() {
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MineFragment
        val b: MineFragmentMineBinding = binding(fragment, MineFragment::class.java)
        assertEquals(activity.getString(R.string.mine_click_login), b.nickView.text.toString())
        assertEquals(View.GONE, b.logoutView.visibility)
        listOf(b.privacyView, b.schemaView, b.feedbackView, b.securityCodeView, b.curVersionView, b.revokePrivacyView)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertTrue((activity.application as MineTestApp).upgradeChecks > 0)
    }

    @Test
    fun revokeWarnConfirmWaitsForTheCheckBox() {
        val activity = Robolectric.buildActivity(RevokeWarnActivity::class.java).setup().get()
        val b: MineActivityRevokeWarnBinding = binding(activity, RevokeWarnActivity::class.java)
        assertFalse(b.confirmView.isEnabled)
        b.checkBox.isChecked = true
        assertTrue(b.confirmView.isEnabled && b.confirmView.isSelected)
        b.cancelView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainActivityHostsTheContainerAndLoadsDeviceConfigs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentById(com.mi.earphone.main.R.id.main_container) === activity.mMainContainer)
        assertTrue("loadDeviceConfigList" in (activity.application as MineTestApp).deviceCalls)
    }
}
