/*
 * Each test sets the library context, MMKV and the engine's app context, then builds
 * LaunchPageActivity. It reads or taps the Compose rows by their string resources and checks the
 * outcome on Robolectric's shadow activity, either the next started activity or the last
 * permission request.
 */
package com.xiaomi.aimiwear_ui

import android.Manifest
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.android.location.LocationUtils
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear_ui.setting.SettingMusicSourceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The assistant settings list opens; its music source row opens the source list and its background location row asks for location. */
@RunWith(RobolectricTestRunner::class)
class LaunchPageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so the list is composed when it
     * returns.
     */
    private fun openLaunchPage(): LaunchPageActivity {
        LibContextHolder.context = app
        MMKV.initialize(app)
        AiSpeechEngine.INSTANCE.setAppContext(app)
        return Robolectric.buildActivity(LaunchPageActivity::class.java).setup().get()
    }

    @Test
    fun settingsListOpensTheMusicSourceList() {
        val activity = openLaunchPage()
        val texts = composeTexts(activity.window.decorView)
        for (id in listOf(R.string.settings_title, R.string.function_settings, R.string.music_source, R.string.radio_source)) {
            assertTrue(texts.toString(), texts.contains(app.getString(id)))
        }
        composeClick(activity.window.decorView, app.getString(R.string.music_source))
        // The tap only starts an intent, which Robolectric records instead of launching.
        assertEquals(SettingMusicSourceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun grantingBasicLocationGoesOnToAskForBackgroundLocation() {
        val activity = openLaunchPage()
        // Reset before the tap so that a value set elsewhere does not change which request comes
        // first.
        LocationUtils.hasAskedBefore = false
        composeClick(activity.window.decorView, app.getString(R.string.background_location))
        val basic = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*basic.requestedPermissions)
        // Both results are 0, PackageManager.PERMISSION_GRANTED, one for each permission in the
        // basic request.
        activity.onRequestPermissionsResult(basic.requestCode, basic.requestedPermissions, intArrayOf(0, 0))
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
