package com.xiaomi.fitness.baseui

import android.content.ComponentName
import android.content.Intent
import app.fragment.FragmentLauncher
import com.mi.earphone.settings.ui.gesture.GestureControlBoneConductionFragment
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.extension.startPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** startPage opens a fragment in the common host page. */
@RunWith(RobolectricTestRunner::class)
class LaunchExtensionTest {
    @Test
    fun startPageOpensTheHostPageWithTheFragmentAndItsArguments() {
        val app = RuntimeEnvironment.getApplication()
        app.startPage(GestureControlBoneConductionFragment::class, "row" to 4012, flags = Intent.FLAG_ACTIVITY_NEW_TASK)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, CommonBaseActivity::class.java), started.component)
        val params = FragmentLauncher.getInstance().getFragmentParams(started)
        assertEquals(GestureControlBoneConductionFragment::class.java.name to 4012, params.className to params.bundle!!.getInt("row"))
    }
}
