/*
 * Hilt module in the activity component that provides the injected DeviceSettingsFragment as a
 * plain Fragment binding tagged with ExportMarker.
 */
package com.mi.earphone.settings.di

import androidx.fragment.app.Fragment
import com.mi.earphone.main.export.ExportMarker
import com.mi.earphone.settings.ui.DeviceSettingsFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.android.components.ActivityComponent::class)
class MainContentModule {

    @ExportMarker
    @Provides
    fun provideMainContentFragment(fragment: DeviceSettingsFragment): Fragment {
        return fragment
    }
}
