package com.mi.earphone.device.manager.cache

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.login.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import standin.signIn

@RunWith(RobolectricTestRunner::class)
class DeviceInfoListCacheTest {

    /** The cloud's product list is kept only for products whose minimum app version this app reaches, compared number by number. */
    @Test
    fun productListKeepsOnlyProductsTheAppVersionReaches() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionName, which is the value each product's min_version_android is
        // compared against.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.5"
        // Against app 1.9.5: pid 1 has no minimum; pid 2 equals it; for pid 3, 10 > 9 in the
        // second number; for pid 5, 9 > 2. The expected keys keep 1, 2 and 5 and leave out 3 and
        // 4.
        val minimum = listOf(1 to null, 2 to "1.9.5", 3 to "1.10.0", 4 to "1.9", 5 to "1.2.0")
        // The JSON for each product has vid 2717 and pid as four hex digits (pid 3 gives "0003").
        // It adds min_version_android only when a minimum is given.
        val list = "product/get_product_list" to { _: Map<String, String> ->
            minimum.joinToString(",", """{"tw_product_list":[""", """],"last_modify_time":1}""") { (pid, version) ->
                """{"vid":"2717","pid":"%04x","name":"earphone $pid","model":"m$pid","region":"cn"""".format(pid) +
                    (version?.let { ""","min_version_android":"$it"}""" } ?: "}")
            }
        }
        // use closes the server after the block; the final assertion reads only the local cache.
        StandInServer(mapOf(list)).use { server ->
            signIn(server)
            DeviceManager.instance.loadDeviceConfigList()
            // Product 5 is the last one in the response, so the map is checked only once it is
            // present.
            awaitMain { DeviceInfoListCache.getInstance().getDeviceConfigEntity(0x2717, 5) != null }
        }
        // 0x2717 is 10007 in decimal, so each key reads as vendor_product, e.g. "10007_5".
        assertEquals(setOf("10007_1", "10007_2", "10007_5"), DeviceInfoListCache.getInstance().deviceConfigDataMap.keys)
    }
}
