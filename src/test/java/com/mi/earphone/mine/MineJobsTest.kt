package com.mi.earphone.mine

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.appupgrade.export.AppUpgradeHelper
import com.mi.earphone.mine.databinding.MineFragmentMineBinding
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.passport.accountmanager.OwnAppXiaomiAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.awaitMain

/** The mine page with the app's own upgrade helper and analytics. */
class MineJobsApp : MineTestApp() {
    override fun onCreate() {
        super.onCreate()
        bindings.remove(AppUpgradeHelper::class.java)
        impls[AppUpgradeHelper::class.java] = com.mi.earphone.appupgrade.di.AppUpgradeHelperImpl::class.java
        impls[com.mi.earphone.statistics.export.IOnetrack::class.java] = com.mi.earphone.statistics.OnetrackImpl::class.java
        entryPoints = entryPoints.dropLast(2) /* the two the getter adds */ + com.mi.earphone.mine.di.MinePoint::class.java + com.mi.earphone.statistics.export.OneTrackPoint::class.java
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MineJobsApp::class)
class MineJobsTest {
    private val server = StandInServer(mapOf(
        "privacy/scode_check" to { f -> if (f["data"]!!.contains("12345678901234567890")) """{"check_result_type":0,"query_count":7}""" else """{"check_result_type":1}""" },
        "version/check_upgrade" to { _ -> """{"new_version":1,"new_version_name":"9.9","new_version_code":99,"download_url":"http://127.0.0.1:1/app.apk","change_log":"new"}""" }))

    @After
    fun stop() {
        if (AccountManager.instance.isLogin()) AccountManager.instance.logout() // the account store outlives the test's app
        ApiHolder.hostOverride = null
        server.close()
    }

    private fun openMine(): Pair<MineActivity, MineFragmentMineBinding> {
        ApiHolder.hostOverride = server.url
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MineFragment
        val f = com.xiaomi.fitness.baseui.view.BaseBindingFragment::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
        return activity to f.get(fragment) as MineFragmentMineBinding
    }

    @Test
    fun securityCodeIsCheckedByTheServerAndItsQueryCountShown() {
        AccountManager.instance.init("miwear-tws")
        OwnAppXiaomiAccountManager.setSignInAccount(AccountInfo.Builder().userId("10086").passToken("pt").build())
        var signedIn = false
        AccountManager.instance.login { signedIn = true }
        awaitMain(3000) { signedIn }
        val (mine, b) = openMine()
        b.securityCodeView.performClick()
        val page = Robolectric.buildActivity(CommonBaseActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        val root = page.supportFragmentManager.fragments.single { it is com.mi.earphone.mine.security.SecurityCodeFragment }.requireView()
        root.findViewById<TextView>(R.id.security_code_edit).text = "12345 67890 12345 67890"
        root.findViewById<View>(R.id.immediately_btn).performClick()
        awaitMain(3000) { root.findViewById<View>(R.id.security_result_layout).visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.mine_security_verify_times, 7), root.findViewById<TextView>(R.id.query_times).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.security_code_feedback).visibility)
    }

    @Test
    fun versionRowFindsAnUpgradeAndDownloadsIt() {
        val (mine, b) = openMine()
        awaitMain(3000) { server.requests.any { it.endsWith("version/check_upgrade") } }
        b.curVersionView.performClick()
        val fragments = mine.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
        awaitMain(3000) { fragments.findFragmentByTag("guide_upgrade") != null }
        val dialog = (fragments.findFragmentByTag("guide_upgrade") as CommonDialog<*>).dialog as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val downloads = shadowOf(mine.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val rows = mine.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).apply { moveToFirst() }
        val id = rows.getLong(rows.getColumnIndex(DownloadManager.COLUMN_ID))
        val request = shadowOf(downloads.getRequest(id))
        assertEquals("http://127.0.0.1:1/app.apk", request.uri.toString())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        mine.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(mine.application).nextStartedActivity
        assertEquals("content://com.mi.earphone.AppUpgrade.fileProvider/app_upgrade/com.mi.earphone_9.9.apk", install.data.toString())
    }
}
