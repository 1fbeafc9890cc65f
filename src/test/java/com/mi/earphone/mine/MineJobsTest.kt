/*
 * Runs two jobs of the Mine page against one StandInServer shared by the class: checking a
 * security code, and finding and downloading an app upgrade. Each test opens the page, clicks a
 * row, then waits on the main looper until the server's answer shows in a view, a dialog or a
 * started activity.
 */
package com.mi.earphone.mine

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.login.StandInServer
import com.xiaomi.fitness.net.url.ApiHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import standin.openMinePage
import standin.opened
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Each route maps a request path to a function of the request's fields that returns the JSON
     * body; the security check answers type 0 with a count of 7 only when the data field holds the
     * twenty digits run together.
     */
    companion object {
        /** One server for the class: the app's services keep the first host they are built with. */
        val server = StandInServer(mapOf(
            "privacy/scode_check" to { f -> if (f["data"]!!.contains("12345678901234567890")) """{"check_result_type":0,"query_count":7}""" else """{"check_result_type":1}""" },
            "version/check_upgrade" to { _ -> """{"new_version":1,"new_version_name":"9.9","new_version_code":99,"download_url":"http://127.0.0.1:1/app.apk","change_log":"new"}""" }))
    }

    @Test
    fun securityCodeIsCheckedByTheServerAndItsQueryCountShown() {
        signIn(server)
        val mine = openMinePage()
        mine.findViewById<View>(R.id.security_code).performClick()
        val page = opened(CommonBaseActivity::class.java)
        val root = page.supportFragmentManager.fragments.single { it is com.mi.earphone.mine.security.SecurityCodeFragment }.requireView()
        // The code is typed as four spaced groups, but the route matches only the digits without
        // spaces, so the count of 7 shows only if the app strips the spaces before sending.
        root.findViewById<TextView>(R.id.security_code_edit).text = "12345 67890 12345 67890"
        root.findViewById<View>(R.id.immediately_btn).performClick()
        awaitMain { root.findViewById<View>(R.id.security_result_layout).visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.mine_security_verify_times, 7), root.findViewById<TextView>(R.id.query_times).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.security_code_feedback).visibility)
    }

    @Test
    fun versionRowFindsAnUpgradeAndDownloadsIt() {
        // This test skips signIn and sets the host and consent itself, so the page's own upgrade
        // check goes to the same server.
        ApiHolder.hostOverride = server.url
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        awaitMain { server.requests.any { it.endsWith("version/check_upgrade") } }
        mine.findViewById<View>(R.id.curVersion).performClick()
        // The upgrade dialog is found by its tag in the child fragment manager of the fragment in
        // fragment_container, not in the activity's manager.
        val fragments = mine.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
        awaitMain { fragments.findFragmentByTag("guide_upgrade") != null }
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
        // The request is marked successful before the completion broadcast for its id; the
        // expected install file name joins the package name with the server's new_version_name,
        // 9.9.
        mine.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(mine.application).nextStartedActivity
        assertEquals("content://com.mi.earphone.AppUpgrade.fileProvider/app_upgrade/com.mi.earphone_9.9.apk", install.data.toString())
    }
}
