package com.xiaomi.aimiwear_ui.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.xiaomi.ai.internal.viewmodel.SettingsViewModel
import com.xiaomi.aimiwear_ui.ui.theme.AimiwearUITheme

/** The music source list, opened from the settings list; RESULT_OK when the source changed. */
class SettingMusicSourceActivity : ComponentActivity() {
    private val model: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AimiwearUITheme { MusicSourceScreen(model) } }
    }
}

/** The radio source list, opened from the settings list; RESULT_OK when the source changed. */
class SettingRadioSourceActivity : ComponentActivity() {
    private val model: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AimiwearUITheme { RadioSourceScreen(model) } }
    }
}
