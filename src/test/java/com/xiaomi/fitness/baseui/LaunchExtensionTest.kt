/*
 * Robolectric tests of the page-launch extensions and of base UI pieces shown inside
 * CommonBaseActivity. startPage and startFragment are checked through the intent they start: its
 * component must be CommonBaseActivity, and FragmentLauncher must recover the fragment's class
 * name and its "row" argument from it. The other tests build the host with addPage, which passes
 * AddDeviceFragment in FragmentParams under FragmentLauncher.PARAM_KEY. They then exercise a
 * status page after a back-stack return, a DeviceItemCardAdapter filled before its list is on
 * screen, and a DriftDialog built not cancelable.
 */
package com.xiaomi.fitness.baseui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.FragmentLauncher
import com.mi.earphone.device.manager.ui.add.AddDeviceFragment
import com.mi.earphone.device.manager.ui.add.DeviceItemCardAdapter
import com.mi.earphone.device.manager.ui.add.DividerItemModel
import com.mi.earphone.settings.ui.gesture.GestureControlBoneConductionFragment
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.dialog.DriftDialog
import com.xiaomi.fitness.baseui.extension.startFragment
import com.xiaomi.fitness.baseui.extension.startPage
import com.xiaomi.fitness.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.awaitMain

/** startPage and startFragment open a fragment in the common host page; the base page, list and dialog it shows. */
@RunWith(RobolectricTestRunner::class)
class LaunchExtensionTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The common host page showing the add-earphones page, which a back press can return to. */
    private fun addPage(): CommonBaseActivity = Robolectric.buildActivity(CommonBaseActivity::class.java,
        Intent(app, CommonBaseActivity::class.java).putExtra(FragmentLauncher.PARAM_KEY,
            FragmentParams.Builder().setFragment(AddDeviceFragment::class.java).setCanBack(true).build() as Parcelable)).setup().get()

    @Test
    fun startPageOpensTheHostPageWithTheFragmentAndItsArguments() {
        // FLAG_ACTIVITY_NEW_TASK is passed because the start comes from the application context
        // rather than from an activity.
        app.startPage(GestureControlBoneConductionFragment::class, "row" to 4012, flags = Intent.FLAG_ACTIVITY_NEW_TASK)
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity hands back the intent the call produced.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, CommonBaseActivity::class.java), started.component)
        val params = FragmentLauncher.getInstance().getFragmentParams(started)
        assertEquals(GestureControlBoneConductionFragment::class.java.name to 4012, params.className to params.bundle!!.getInt("row"))
    }

    @Test
    fun aPageOpensAnotherPageWithStartFragment() {
        val host = addPage()
        // The last fragment is the AddDeviceFragment that addPage put in. The started intent is
        // read from the host's shadow because the start goes through that activity.
        host.supportFragmentManager.fragments.last().startFragment(GestureControlBoneConductionFragment::class, "row" to 4012)
        val params = FragmentLauncher.getInstance().getFragmentParams(shadowOf(host).nextStartedActivity)
        assertEquals(GestureControlBoneConductionFragment::class.java.name to 4012, params.className to params.bundle!!.getInt("row"))
    }

    /** A page back from the back stack has a new view; its empty page shows on that one. */
    @Test
    fun aPageBackFromTheBackStackShowsItsStatusPageOnItsNewView() {
        val host = addPage()
        val page = host.supportFragmentManager.fragments.last() as AddDeviceFragment
        page.showEmpty()
        page.showContent()
        // Replacing the fragment with a new AddDeviceFragment pushes the first one onto the back
        // stack. The back press then brings it back with a freshly created view.
        host.rePlaceFragment(FragmentParams.Builder().setFragment(AddDeviceFragment::class.java).setCanBack(true).build())
        shadowOf(Looper.getMainLooper()).idle()
        host.onBackPressed()
        // The child count is read before showEmpty, so the assert proves the empty page was added
        // to the new root view: exactly one more child.
        val root = page.rootView as ViewGroup
        val children = root.childCount
        page.showEmpty()
        assertEquals(children + 1, root.childCount)
    }

    /** A list given its rows before it is on screen shows the rows given later. */
    @Test
    fun aListFilledBeforeItIsShownShowsLaterRows() {
        val host = addPage()
        val adapter = DeviceItemCardAdapter()
        // The adapter takes its item bindings from the fragment's view model so it can build rows.
        adapter.itemBinding = (host.supportFragmentManager.fragments.last() as AddDeviceFragment).mViewModel.itemBindings
        // This first fill happens while the list has no adapter and no window, which is the case
        // under test.
        adapter.setDataList(listOf(DividerItemModel("One", "")))
        // With itemAnimator set to null, row changes apply without animation, so childCount
        // follows the data once layout runs.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); itemAnimator = null }
        list.adapter = adapter
        host.setContentView(list)
        awaitMain { list.childCount == 1 }
        adapter.setDataList(listOf(DividerItemModel("One", ""), DividerItemModel("Two", "")))
        awaitMain { list.childCount == 2 }
    }

    @Test
    fun aDialogBuiltNotCancelableStaysOnBack() {
        val host = addPage()
        // cancelable(false) is the setting under test; the back press on the inner dialog must
        // leave it showing.
        val dialog = DriftDialog.Builder().setLayoutRes(R.layout.dialog_progress).cancelable(false).create()
        dialog.show(host.supportFragmentManager, "drift")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog?.isShowing == true)
    }
}
