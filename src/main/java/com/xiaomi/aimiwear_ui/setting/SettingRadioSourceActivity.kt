/*
 * Lists the sub-items of the single "radio_source" settings entry as selectable radio sources and
 * switches the active source when one is tapped. A tap takes one of three paths: a source that is
 * not installed opens the app market, an unauthorized source goes through the overlay-permission
 * check, and an authorized source is selected at once. Three remembered states are shared by these
 * paths: the selected title, the hasChanges flag, and a pending title that carries the choice
 * across the permission request. Both the system back handler and the top bar set RESULT_OK only
 * when hasChanges is true, then finish the hosting activity.
 */
package com.xiaomi.aimiwear_ui.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.Toast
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.xiaomi.ai.internal.android.permission.SystemPermission
import com.xiaomi.ai.internal.o95.DeprecatingMethods
import com.xiaomi.ai.internal.viewmodel.SettingsViewModel
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.components.SoundItemUI
import com.xiaomi.aimiwear_ui.components.TopBar
import com.xiaomi.aimiwear_ui.ui.theme.backgroundF7

/**
 * Radio Source management screen with the following features:
 * - Display list of available radio sources
 * - Handle radio source authentication
 * - Update radio source preferences
 * - Overlay permission request handling
 * - Return operation result to parent activity
 * 
 * The screen handles radio source selection and authentication, including overlay permission management.
 * It provides a consistent Compose-based UI with top app bar navigation and result propagation.
 * 
 * @see RequestOverlayPermission
 * @see DeprecatingMethods.setRadioCp
 */
@Composable
fun RadioSourceScreen(
    model: SettingsViewModel = SettingsViewModel()
) {
    // This context is used as a plain Context for most calls and is also cast to
    // SettingRadioSourceActivity. If another host shows this screen, the casts yield null, so
    // neither back path sets a result or finishes.
    val context = LocalContext.current

    // Initialize SettingsViewModel data
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition. Later refreshes
        // come only from the explicit initializeSettings calls after each successful change.
        model.initializeSettings(context)
    }

    // State to track whether user modified settings
    val hasChanges =
            remember {
                mutableStateOf(false)
            }

    // Get current radio source value
    val selectedRadioSourceTitle =
            remember {
                // Read only once, at first composition. After that, it changes only through this
                // screen's own selection handlers.
                mutableStateOf(DeprecatingMethods.getRadioCp())
            }
            
    val pendingTitleState =
            remember {
                // A non-null value means a permission request is in progress for that title. The
                // click handler sets it and the launcher callback reads it, because the launcher
                // result carries only a Boolean.
                mutableStateOf<String?>(null)
            }

    // Overlay permission Launcher
    val getPermissionContent =
            rememberLauncherForActivityResult(RequestOverlayPermission(context)) { hasPermission ->
                val pendingTitle = pendingTitleState.value
                // Both conditions must hold: permission granted and a non-empty pending title. A
                // denial, or a null or empty title, skips the selection entirely.
                if (hasPermission && !pendingTitle.isNullOrEmpty()) {
                    // The success and failure handling is the same as in the direct branch below,
                    // where overlay permission was already granted.
                    DeprecatingMethods.setRadioCp(context, pendingTitle) { success ->
                        if (success) {
                            selectedRadioSourceTitle.value = pendingTitle
                            hasChanges.value = true
                            Toast.makeText(context, context.getString(R.string.success_choice_radio, pendingTitle), Toast.LENGTH_SHORT)
                                    .show()
                            //After the operation is complete, reinitialize the data
                            model.initializeSettings(context)
                        } else {
                            Toast.makeText(context, context.getString(R.string.error_choice_radio, pendingTitle), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Cleared on every callback, whatever the result, so a denied or failed request
                // does not leave a stale title for a later permission result.
                pendingTitleState.value = null
            }

    // Get filtered settings items
    val settingsItems =
            model.settingsItems.filter {
                // The content below renders only if exactly one item matches this id. No match, or
                // duplicate matches, leave the content area empty.
                it.id == "radio_source"
            }

    // Handle back navigation
    val onBackPressedDispatcher =
            checkNotNull(LocalOnBackPressedDispatcherOwner.current).onBackPressedDispatcher

    // Add back callback to handle settings changes
    DisposableEffect(onBackPressedDispatcher) {
        // Created enabled, so it takes over system back and applies the same result-then-finish
        // rule as the TopBar onBack lambda.
        val callback =
                object : androidx.activity.OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (hasChanges.value) {
                            (context as? SettingRadioSourceActivity)?.setResult(Activity.RESULT_OK)
                        }
                        (context as? SettingRadioSourceActivity)?.finish()
                    }
                }
        onBackPressedDispatcher.addCallback(callback)
        onDispose {
            // Removing the callback on dispose means that a new dispatcher key, or leaving
            // composition, never leaves a stale callback registered.
            callback.remove()
        }
    }

    // Main UI
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = backgroundF7)
    ) {
        Column(
                modifier =
                        Modifier
                                .fillMaxSize().safeDrawingPadding().systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Top app bar
            TopBar(
                    context.getString(R.string.radio_source),
                    onBack = {
                        if (hasChanges.value
                        ) {
                            (context as? SettingRadioSourceActivity)?.setResult(Activity.RESULT_OK)
                        }
                        (context as? SettingRadioSourceActivity)?.finish()
                    }
            )

            // Main content container
            Column(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
            ) {
                // For example, one matching item with three subItems renders three SoundItemUI
                // rows, and only index 0 gets isFirst = true.
                if (settingsItems.size == 1 && settingsItems[0].subItems.isNotEmpty()) {
                    val item1 = settingsItems[0]
                    item1.subItems.forEachIndexed { index, subItem ->
                        val isFirst = index == 0
                        SoundItemUI(
                                title = subItem.title,
                                describe = subItem.description,
                                isFirst = isFirst,
                                isInstalled = DeprecatingMethods.isInstalledForPackage(context, subItem.packageName),
                                isAuthSuccess = DeprecatingMethods.isRadioAuthSuccess(subItem.packageName),
                                isUseing = (subItem.title == selectedRadioSourceTitle.value),
                                onClick = {
                                    if (!DeprecatingMethods.isInstalledForPackage(context, subItem.packageName ?: "")) {
                                        // A missing package only sends the user to the market; the
                                        // selection state and hasChanges stay unchanged. A null
                                        // packageName is passed on as an empty string.
                                        DeprecatingMethods.openAppInMarket(context, subItem.packageName ?: "")
                                    } else {
                                        // The authorization state decides between the
                                        // permission-gated path and immediate selection.
                                        if (!DeprecatingMethods.isRadioAuthSuccess(subItem.packageName)
                                        ) {
                                            // Application not authorized, request authorization
                                            val hasOverlayPermission = SystemPermission().hasAlertWindowPermission(context)

                                            // With overlay permission already present, the source
                                            // is set right away. Without it, the title is parked
                                            // and the launcher finishes the job in its callback.
                                            if (hasOverlayPermission) {
                                                DeprecatingMethods.setRadioCp(context, subItem.title) { success: Boolean ->
                                                    if (success) {
                                                        selectedRadioSourceTitle.value = subItem.title
                                                        hasChanges.value = true
                                                        Toast.makeText(context, context.getString(R.string.success_choice_radio, subItem.title), Toast.LENGTH_SHORT)
                                                                .show()
                                                        //After the operation is complete, reinitialize the data
                                                        model.initializeSettings(context)
                                                    } else {
                                                        Toast.makeText(context, context.getString(R.string.error_choice_radio, subItem.title), Toast.LENGTH_SHORT).show()
                                                    }
                                                }
                                            } else {
                                                // This must be assigned before launch, because the
                                                // launcher callback reads pendingTitleState to know
                                                // which source to apply.
                                                pendingTitleState.value = subItem.title
                                                getPermissionContent.launch(Unit)
                                            }
                                        } else {
                                            // Application is authorized, select the radio source directly
                                            selectedRadioSourceTitle.value = subItem.title
                                            hasChanges.value = true
                                            // In this branch, the selected title and hasChanges
                                            // are set before this call, which has no success
                                            // callback. Unlike the unauthorized path, no toast is
                                            // shown and the local state does not depend on the
                                            // outcome.
                                            DeprecatingMethods.setRadioCpWithNotAuth(context, subItem.title)
                                            // Refreshes the model so the rows' installed,
                                            // authorized and description values reflect the new
                                            // choice.
                                            model.initializeSettings(context)
                                        }
                                    }
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Suppresses the lint warning for building SettingsViewModel directly inside a composable, which
 * this preview does on purpose.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview
@Composable
fun RadioSourceScreenPreview() {
    val model = SettingsViewModel()
    // This is called in the composable body, so it runs again on every recomposition of the
    // preview, not just once.
    model.initializeSettings(LocalContext.current)
    RadioSourceScreen(model)
}
