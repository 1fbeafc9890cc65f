/*
 * Contributes the device settings list entries to a Dagger multibound set of SettingListItem
 * qualified by SettingsExportMarker, so any consumer that injects that qualified set receives
 * every entry provided here. Each provider builds an item from a number, an icon drawable, a title
 * string and a click lambda that gets the clicked receiver and returns true after acting. Most
 * lambdas only start a screen. The firmware entry first checks login, and the FAQ entry reads the
 * currently active device to build its URL.
 */
package com.mi.earphone.settings.di

import androidx.fragment.app.FragmentActivity
import com.mi.earphone.login.export.LoginExport
import com.mi.earphone.login.export.getInstance as getLoginExportInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance as getDeviceManagerInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.export.SettingListItem
import com.mi.earphone.settings.export.SettingsExportMarker
import com.mi.earphone.settings.ui.detail.DeviceInfoFragment
import com.mi.earphone.settings.ui.finddevice.FindDeviceFragment
import com.mi.earphone.settings.ui.gesture.GestureControlFragment
import com.mi.earphone.settings.ui.DeviceSetMoreFragment
import com.mi.earphone.settings.ui.soundeffect.SoundEffectActivity
import com.mi.earphone.settings.util.CheckUpdateManager
import com.mi.earphone.settings.util.SettingItemUtil
import com.xiaomi.fitness.account.extensions.getInstance as getAccountManagerInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.webview.startWebView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.multibindings.IntoSet
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.components.SingletonComponent

/**
 * Installed in both the singleton and ViewModel components, so the same set of items can be
 * injected at either scope; the providers are unscoped, so each injection builds fresh items.
 */
@Module
@InstallIn(SingletonComponent::class, ViewModelComponent::class)
object SettingListItemModule {

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideFindDeviceSettingItem(): SettingListItem {
        return SettingListItem(
            6,
            R.drawable.device_settings_ic_find_device,
            R.string.device_settings_find_device
        ) { view ->
            FindDeviceFragment.start(view)
            // Every handler in this module returns true once its action has been started.
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideGestureOperationItem(): SettingListItem {
        return SettingListItem(
            3,
            R.drawable.device_settings_ic_gesture,
            R.string.device_settings_gesture_operation
        ) { view ->
            GestureControlFragment.start(view)
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideSoundSettingItem(): SettingListItem {
        return SettingListItem(
            4,
            R.drawable.device_settings_ic_sound_settings,
            R.string.device_settings_sound_settings
        ) { view ->
            SoundEffectActivity.start(view)
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideMoreSettingItem(): SettingListItem {
        return SettingListItem(
            5,
            R.drawable.device_settings_ic_more_settings,
            R.string.device_settings_more_settings
        ) { view ->
            DeviceSetMoreFragment.start(view)
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideUpgradeSettingItem(manager: CheckUpdateManager): SettingListItem {
        // CheckUpdateManager is injected into the provider and captured by the click lambda, so
        // every click on this item uses that same manager instance.
        return SettingListItem(
            7,
            R.drawable.device_settings_ic_firmware_update,
            R.string.device_settings_firmware_update
        ) { view ->
            val isLogin = AccountManager.getAccountManagerInstance().isLogin()
            // Only a logged-in account triggers the update check; otherwise the user is asked to
            // log in instead.
            if (isLogin) {
                manager.checkUpdate(view) {
                    // A false result from the check callback shows the already-latest toast; a
                    // true result shows nothing here.
                    if (!it) {
                        ToastUtil.showToast(R.string.device_settings_update_is_latest)
                    }
                }
            } else {
                val activity = view
                // The login dialog needs a FragmentActivity; if the clicked receiver is any other
                // type, the click does nothing beyond returning true.
                if (activity is FragmentActivity) {
                    LoginExport.getLoginExportInstance().showLoginDialog(activity)
                }
            }
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideQuestionsSettingItem(): SettingListItem {
        return SettingListItem(
            9,
            R.drawable.device_settings_ic_faq,
            R.string.device_settings_questions_answers
        ) {
            val activeDeviceModel = DeviceManager.getDeviceManagerInstance().currentActiveDeviceModel
            // With no active device, the FAQ URL is built from an empty model and skin id 0 rather
            // than failing.
            val deviceModel = activeDeviceModel?.model ?: ""
            val skinId = activeDeviceModel?.deviceInfo?.colorType ?: 0
            // This lambda ignores its argument and opens the page through startWebView, titled
            // with the same string resource used for the list entry.
            startWebView(
                SettingItemUtil.getFAQUrl(deviceModel, skinId),
                getApplication().getString(R.string.device_settings_questions_answers)
            )
            true
        }
    }

    @SettingsExportMarker
    @Provides
    @IntoSet
    fun provideAboutDeviceSettingItem(): SettingListItem {
        return SettingListItem(
            10,
            R.drawable.device_settings_ic_about_device,
            R.string.device_settings_about_device
        ) { view ->
            DeviceInfoFragment.start(view)
            true
        }
    }
}
