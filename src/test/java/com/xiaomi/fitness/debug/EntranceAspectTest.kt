/*
 * Opens the mine page and calls EntranceAspect's addDebugEntry by hand, with a join point built
 * from MineFragment and its view. It then checks that a "Debug" row is appended last in the mine
 * group. Tapping that row must open DebugActivity, whose RecyclerView rows are tapped by label.
 * The first and last rows open fragments tagged "env" and "ota_manual". The middle row shows a
 * toast because no earphone is connected in this test.
 */
package com.xiaomi.fitness.debug

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.mine.MineFragment
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.debug.function.DebugActivity
import org.aspectj.runtime.reflect.Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.awaitMain
import standin.find
import standin.openMinePage
import standin.opened
import standin.row

@RunWith(RobolectricTestRunner::class)
class EntranceAspectTest {
    @Test
    fun debugRowOnTheMinePageOpensTheMenuWhoseRowsShowAndOpenTheirTools() {
        RegionPreference.PRIVACY_AGREE = true
        val mine = openMinePage()
        // The advice runs after MineFragment.onViewCreated, as the weaver would call it (nothing weaves it here).
        val page = mine.supportFragmentManager.fragments.single { it is MineFragment }
        // makeJP receives the fragment as both this and target, and its view as the single
        // argument.
        EntranceAspect.getInstance().addDebugEntry(Factory.makeJP(null, page, page, page.requireView(), null))
        val group = mine.findViewById<ViewGroup>(R.id.mineGroup)
        // The debug row is expected as the group's last child, so it is read at index childCount -
        // 1.
        val row = group.getChildAt(group.childCount - 1) as TextView
        assertEquals("Debug", row.text.toString())
        row.performClick()

        val menu = opened(DebugActivity::class.java)
        val list = menu.window.decorView.find<RecyclerView>()!!
        fun tap(row: String) = list.row(row).performClick().also { awaitMain { true } }
        tap("切换环境")
        assertNotNull(menu.supportFragmentManager.findFragmentByTag("env"))
        tap("拉取设备日志")
        assertEquals("请先连接耳机", ShadowToast.getTextOfLatestToast())
        tap("OTA本地更新")
        assertNotNull(menu.supportFragmentManager.findFragmentByTag("ota_manual"))
    }
}
