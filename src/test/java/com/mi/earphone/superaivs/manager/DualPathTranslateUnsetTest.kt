package com.mi.earphone.superaivs.manager

import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.getMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without the translation engine's settings (its secrets are empty by default) a two-way session fails to start: the engine refuses them. */
@RunWith(RobolectricTestRunner::class)
class DualPathTranslateUnsetTest {
    private val session = TwoWaySession()

    @After
    fun stop() = session.stop()

    @Test
    fun theSessionFailsWithTheEnginesInitError() {
        assertEquals(false to AiWearSdkResultCode.TRANSLATION_INIT_ERROR.getMsg(), session.start(settings = false))
    }
}
