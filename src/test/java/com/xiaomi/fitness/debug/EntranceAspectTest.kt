package com.xiaomi.fitness.debug

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xiaomi.fitness.debug.function.DebugActivity
import org.aspectj.lang.JoinPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EntranceAspectTest {
    @Test
    fun debugRowIsAddedUnderTheMinePageListAndOpensTheDebugMenu() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = ConstraintLayout(app).apply { id = R.id.mineGroup; addView(View(app).apply { id = 7 }) }
        val root = android.widget.FrameLayout(app).apply { addView(group) }
        val joinPoint = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JoinPoint::class.java)) { _, m, _ ->
            if (m.name == "getArgs") arrayOf<Any?>(root, null) else null
        } as JoinPoint

        EntranceAspect.getInstance().addDebugEntry(joinPoint)

        val row = group.getChildAt(1) as TextView
        assertEquals("Debug", row.text.toString())
        assertEquals(7, (row.layoutParams as ConstraintLayout.LayoutParams).topToBottom)
        row.performClick()
        assertEquals(DebugActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
