package com.mi.earphone.device.manager.cache

import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.xiaomi.fitness.component.BootApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BootApp::class)
class DeviceInfoListCacheTest {
    private fun product(pid: Int, androidVer: String?) = DeviceConfigEntity(
        "m$pid", null, pid, "earphone $pid", null, "cn", 0x2717, pid, 1, null, androidVer,
        null, null, null, null, null
    )

    /** Products are listed only when the app reaches their minimum version, compared number by number. */
    @Test
    fun productListKeepsOnlyProductsTheAppVersionReaches() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.5"
        val cache = DeviceInfoListCache()
        cache.addDeviceConfigEntityList(
            listOf(product(1, null), product(2, "1.9.5"), product(3, "1.10.0"), product(4, "1.9"), product(5, "1.2.0"))
        )
        // The first entry of a key wins in a list; a single add overwrites it.
        cache.addDeviceConfigEntityList(listOf(product(1, "1.0.0").copy(name = "later")))
        assertEquals(setOf("10007_1", "10007_2", "10007_5"), cache.deviceConfigDataMap.keys)
        assertEquals("earphone 1", cache.deviceConfigDataMap["10007_1"]!!.name)
        cache.addDeviceConfigEntity(product(1, "1.0.0").copy(name = "later"))
        assertEquals("later", cache.deviceConfigDataMap["10007_1"]!!.name)
    }
}
