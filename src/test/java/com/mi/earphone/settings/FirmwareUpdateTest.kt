package com.mi.earphone.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.ui.detail.DeviceInfoFragment
import com.mi.earphone.settings.ui.update.CheckUpdateFragment
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.EarphoneStandIn
import standin.awaitClock
import standin.awaitMain
import java.security.MessageDigest

/** The newest firmware the cloud offers for the stand-in earphone (which runs 1.2.0.3): 1.2.0.4, an image it takes. */
private val image = EarphoneStandIn.firmwareImage(0x1204, ByteArray(3000) { (it * 7).toByte() })

/** The device service's answer to the firmware check: [version], with the image to download and its changelog. */
private fun ConnectedEarphone.latest(version: String) = mapOf<String, (Map<String, String>) -> String>("device/latest_ver" to { _ ->
    val md5 = MessageDigest.getInstance("MD5").digest(image).joinToString("") { "%02x".format(it) }
    """{"version":"$version","url":"${server.url}fw/standin.bin","md5":"$md5","changeLog":"Clearer calls","force":false}"""
})

/** The dialog showing in [fragments], once there is one. */
private fun shownDialog(fragments: FragmentManager): AlertDialog {
    val showing = { fragments.fragments.firstNotNullOfOrNull { ((it as? CommonDialog<*>)?.dialog as? AlertDialog)?.takeIf { it.isShowing } } }
    awaitMain { showing() != null }
    return showing()!!
}

/** The page's own firmware check is out, and a second has passed (the app drops a check within 500 ms of the last, by the wall clock). */
private fun ConnectedEarphone.pageChecked() {
    awaitMain { server.requests.any { it.endsWith("device/latest_ver") } }
    val from = SystemClock.uptimeMillis()
    awaitClock { SystemClock.uptimeMillis() - from >= 1000 }
}

private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest : ConnectedEarphone() {
    override fun routes() = latest("1.2.0.4")
    override val files = mapOf("fw/standin.bin" to image)

    @Test
    fun updateRowTakesTheNewFirmwareToTheEarphoneAndAboutShowsItsVersion() {
        pageChecked()
        row(R.id.function_update_firmware).performClick()
        val fragments = main.get().supportFragmentManager
        assertEquals("Clearer calls", shadowOf(shownDialog(fragments)).message.toString())
        val page = openPage(CheckUpdateFragment::class.java) { shownDialog(fragments).getButton(DialogInterface.BUTTON_POSITIVE).performClick() } // Upgrade
        page.requireView().findViewById<View>(R.id.action_btn).performClick() // download from the server, then the transfer
        val done = shownDialog(page.childFragmentManager) // once the earphone has restarted and is connected again
        assertEquals(page.getString(R.string.device_settings_upgrade_success), shadowOf(done).title.toString())
        assertArrayEquals(image, earphone.firmware)
        done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val about = openPage(DeviceInfoFragment::class.java) { row(R.id.function_about).performClick() }
        awaitMain { about.requireView().texts().any { "1.2.0.4" in it } }
    }
}

@RunWith(RobolectricTestRunner::class)
class FirmwareUpToDateTest : ConnectedEarphone() {
    override fun routes() = latest("1.2.0.3")

    @Test
    fun updateRowSaysTheFirmwareIsTheLatestAndOffersNoUpdate() {
        pageChecked()
        row(R.id.function_update_firmware).performClick()
        awaitMain { server.requests.count { it.endsWith("device/latest_ver") } == 2 && ShadowToast.getLatestToast() != null }
        assertEquals(main.get().getString(R.string.device_settings_update_is_latest), ShadowToast.getTextOfLatestToast())
        assertEquals(null, main.get().supportFragmentManager.fragments.firstOrNull { it is CommonDialog<*> })
    }
}
