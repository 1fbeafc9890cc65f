/*
 * Checks that SettingsViewModel builds its list from stored choices and from the installed,
 * authorized apps, and that a switch change is written through SettingsStateManager so that a new
 * view model reads it back. The library context, MMKV and the engine's app context are set first,
 * since initializeSettings reads all of them.
 */
package com.xiaomi.ai.internal.viewmodel

import android.content.pm.PackageInfo
import com.tencent.mmkv.MMKV
import com.xiaomi.ability.music.helper.MusicAuthHelper
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.config.SettingsStateManager
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    @Test
    fun theListShowsAnAuthorizedMusicSourceAndKeepsASwitchTurnedOff() {
        val app = RuntimeEnvironment.getApplication()
        LibContextHolder.context = app
        MMKV.initialize(app)
        AiSpeechEngine.INSTANCE.setAppContext(app)
        // Stores a music source choice without authorization, so the list does not count it yet.
        DeprecatingMethods.setMusicCpWithNotAuth(app, "QQ音乐")

        // the choice counts only once the app is installed and has granted access
        assertEquals("未开启", SettingsViewModel().apply { initializeSettings(app) }.settingsItems.first { it.id == "music_source" }.value)
        // Robolectric's shadow package manager makes the package look installed; the grant is then
        // recorded through MusicAuthHelper.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.qqmusic" })
        MusicAuthHelper.setMusicCpAuth("com.tencent.qqmusic", true)

        val vm = SettingsViewModel()
        vm.initializeSettings(app)
        assertNull(vm.errorMessage.value)
        assertEquals("QQ音乐", vm.settingsItems.first { it.id == "music_source" }.value)
        // No radio source was chosen, so this row keeps the unset label.
        assertEquals("未开启", vm.settingsItems.first { it.id == "radio_source" }.value)

        val item = vm.settingsItems.first { it.id == "voice_optimization_switch" }
        // Turning the switch off updates both the item in memory and the stored state, which the
        // next two checks read separately.
        vm.handleSwitchChanged(item, false, app)
        assertFalse(vm.settingsItems.first { it.id == item.id }.isEnabled)
        assertFalse(SettingsStateManager.getInitialEnabledState(app, item.id))
        // a new screen reads the stored state back
        SettingsViewModel().apply { initializeSettings(app) }.settingsItems.first { it.id == item.id }.let {
            assertFalse(it.isEnabled)
        }
    }
}
