/*
 * Pulls the device logs through DeviceLogFunction, with the ConnectedEarphone base class supplying
 * the earphone and the main activity. It then checks that one file per earbud, with the matching
 * log, lands under the deviceLog folder.
 */
package com.xiaomi.fitness.debug.log

import com.mi.earphone.settings.ConnectedEarphone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.awaitMain
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceLogFunctionTest : ConnectedEarphone() {
    @Test
    fun pullDeviceLogStoresEachEarbudsLog() {
        earphone.logs[1] = ByteArray(2000) { ('a' + it % 26).code.toByte() } // the master (left) earbud's log takes three blocks
        DeviceLogFunction().opt(main.get()) // the debug menu's "pull device log" row
        awaitMain(6000) { ShadowToast.getTextOfLatestToast() != null } // the earbuds swap roles for 5 s
        assertEquals("日志拉取成功", ShadowToast.getTextOfLatestToast())
        // Sorting by name puts the L file before the R file, so the expected contents list logs[1]
        // and then logs[0].
        val stored = main.get().getExternalFilesDir("/log/deviceLog")!!.listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("L", "R"), stored.map { it.name.substringAfterLast("-").removeSuffix(".txt") })
        assertEquals(listOf(String(earphone.logs[1]), String(earphone.logs[0])), stored.map(File::readText))
    }
}
