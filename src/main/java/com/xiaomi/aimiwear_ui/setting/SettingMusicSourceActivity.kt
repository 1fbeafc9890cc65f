/*
 * Shows a Compose screen that lists the music source choices found under the view model's
 * "music_source" settings item and lets the user pick one. Each row shows whether its app is
 * installed and authorized. Tapping a row that is not installed opens its market page. An
 * authorized one is selected at once, and an unauthorized one goes through setMusicCp only when
 * the overlay permission is held; otherwise that permission is requested. The local changed flag
 * is read by both the system back callback and the top bar back action, so leaving sets RESULT_OK
 * on the hosting activity only after a selection was made.
 */
package com.xiaomi.aimiwear_ui.setting

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.xiaomi.ai.internal.android.permission.SystemPermission
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.internal.viewmodel.SettingsViewModel
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.components.SoundItemUI
import com.xiaomi.aimiwear_ui.components.TopBar
import com.xiaomi.aimiwear_ui.ui.theme.BackgroundF7

@Composable
fun MusicSourceScreen(model: SettingsViewModel = SettingsViewModel()) {
    val context = LocalContext.current
    // Keyed on Unit, so settings are initialized once when the screen enters composition rather
    // than on every recomposition.
    LaunchedEffect(Unit) {
        model.initializeSettings(context)
    }
    // Starts false, so backing out without picking anything finishes the activity without setting
    // a result.
    var changed by remember { mutableStateOf(false) }
    // The stored music source is compared with each row's title to mark the row in use, so the
    // stored value must match a title for any row to appear selected.
    var selectedMusicSource by remember { mutableStateOf(DeprecatingMethods.getMusicCp()) }
    // The result callback is empty, so granting the overlay permission does not select anything by
    // itself; the user has to tap the row again.
    val overlayPermission =
        rememberLauncherForActivityResult(contract = RequestOverlayPermission(context), onResult = {})

    // 从settingsItems中查找id为"music_source"的项目
    val musicSourceItem = model.settingsItems.filter { it.id == "music_source" }

    // 获取系统的 OnBackPressedDispatcherOwner
    val onBackPressedDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current).onBackPressedDispatcher


    // Keyed on the dispatcher, so the callback is re-registered if the dispatcher changes, and the
    // old one is removed on dispose.
    DisposableEffect(onBackPressedDispatcher) {
        // 创建自定义的 OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the context is not a SettingMusicSourceActivity, both calls are skipped and
                // the back press is still consumed, because the callback stays enabled.
                if (changed) {
                    (context as? SettingMusicSourceActivity)?.setResult(Activity.RESULT_OK)
                }
                (context as? SettingMusicSourceActivity)?.finish()
            }
        }
        // 注册回调到 OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(callback)

        // 当不再需要时，移除回调
        onDispose {
            callback.remove()
        }
    }

    // Main content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundF7)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This mirrors the system back logic above, so a change to one exit path should be
            // made to both.
            TopBar(context.getString(R.string.music_source)) {
                if (changed) {
                    (context as? SettingMusicSourceActivity)?.setResult(Activity.RESULT_OK)
                }
                (context as? SettingMusicSourceActivity)?.finish()
            }
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // filter never returns null, so this block always runs. Rows appear only when
                // exactly one item matches and it has sub-items; no match or a duplicate id
                // renders nothing.
                musicSourceItem?.let {
                    if(it.size==1
                        && it[0].subItems.isNotEmpty()
                        ){

                        // For three sub-items, only index 0 gets isFirst true.
                        it[0].subItems.forEachIndexed { index, item ->
                            SoundItemUI(
                                title = item.title,
                                describe = item.description,
                                isFirst = (index == 0),
                                isInstalled = DeprecatingMethods.isInstalledForPackage(
                                    context,
                                    item.packageName
                                ),
                                isAuthSuccess = DeprecatingMethods.isAuthSuccess(
                                    item.packageName
                                ),
                                isUseing = item.title == selectedMusicSource,
                                onClick = {
                                    if (DeprecatingMethods.isInstalledForPackage(
                                            context,
                                            item.packageName?:""
                                        )) {
                                        // Authorized apps are stored through setMusicCpWithNotAuth
                                        // with no callback, so the selection and changed flag are
                                        // updated right away.
                                        if (DeprecatingMethods.isAuthSuccess(item.packageName)) {
                                            selectedMusicSource = item.title
                                            changed = true
                                            DeprecatingMethods.setMusicCpWithNotAuth(
                                                context,
                                                item.title
                                            )
                                        } else {
                                            // Unauthorized apps need the overlay permission before
                                            // setMusicCp is tried; state changes only inside its
                                            // callback when it reports true.
                                            if (SystemPermission().hasAlertWindowPermission(context)) {
                                                DeprecatingMethods.setMusicCp(context, item.title) {
                                                    if (it) {
                                                        selectedMusicSource = item.title
                                                        changed = true
                                                        // The if/else yields the success or error message
                                                        // string, and let shows it as a toast, so both
                                                        // outcomes produce a toast.
                                                        context.getString(R.string.success_choice_music,item.title)
                                                    }else{
                                                        context.getString(R.string.error_choice_music,item.title)
                                                    }.let {
                                                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                                    }
                                                }
                                            } else {
                                                overlayPermission.launch(Unit)
                                            }
                                        }
                                    } else {
                                        // An app that is not installed opens its market page
                                        // instead, and a null package name becomes an empty
                                        // string.
                                        DeprecatingMethods.openAppInMarket(
                                            context,
                                            item.packageName?:""
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}
