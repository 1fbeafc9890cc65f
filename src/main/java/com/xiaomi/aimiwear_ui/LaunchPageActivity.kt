/*
 * Hosts a Compose settings screen whose content comes from SettingsViewModel, and acts as the view
 * model's navigation callback so item taps can open other activities. The activity registers
 * itself as the callback in onCreate. Settings are reloaded on first composition, on every
 * onResume, and whenever a launched child screen or the system app-details page returns.
 * SettingsListScreen splits the items into two groups by whether their id is in SETTING_TAB_LIST
 * or JUMP_TAB_LIST. It handles the radio, music and location ids itself and passes every other tap
 * or switch change to the view model. Location access is requested in two stages, foreground first
 * and background second, and refusal flags decide when to send the user to the system app-details
 * page instead of asking again.
 */
package com.xiaomi.aimiwear_ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowCompat
import com.xiaomi.ai.internal.android.location.LocationUtils
import com.xiaomi.ai.internal.viewmodel.SettingsNavigationCallback
import com.xiaomi.ai.internal.viewmodel.SettingsViewModel
import com.xiaomi.aimiwear_ui.chat.ChatHistoryActivity
import com.xiaomi.aimiwear_ui.ui.theme.AimiwearUITheme
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.xiaomi.ai.internal.utils.SystemUtils
import com.xiaomi.aimiwear_ui.components.SettingsGroupUI
import com.xiaomi.aimiwear_ui.components.TopBar
import com.xiaomi.aimiwear_ui.setting.SettingMusicSourceActivity
import com.xiaomi.aimiwear_ui.setting.SettingRadioSourceActivity
import kotlinx.coroutines.flow.map

/**
 * Implements SettingsNavigationCallback so the view model can call back into this activity for
 * navigation; it is registered in onCreate before any content is composed.
 */
class LaunchPageActivity : ComponentActivity(), SettingsNavigationCallback {
    
    /**
     * Activity-scoped view model from the viewModels() delegate; it outlives configuration
     * changes, and onCreate sets the callback again on each recreation.
     */
    private val viewModel: SettingsViewModel by viewModels()
    
    @SuppressLint("ViewModelConstructorInComposable")
    @Preview
    @Composable
    fun MyScreenPreview() {
        // Built directly rather than through a provider, so this instance belongs to no lifecycle
        // owner and only feeds the preview render.
        val mockViewModel = SettingsViewModel()
        
        // 为 Preview 初始化模拟数据
        val context = LocalContext.current
        mockViewModel.initializeSettings(context)
        
        SettingsListScreen(viewModel = mockViewModel)
    }
    
    /**
     * Runs on every return to the foreground, so changes made in child screens or system settings
     * appear. On first launch it runs alongside the LaunchedEffect load in SettingsListScreen.
     */
    override fun onResume() {
        super.onResume()
        // 页面显示时重新初始化设置状态
        viewModel.initializeSettings(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置系统UI支持
        WindowCompat.setDecorFitsSystemWindows(window, true)
        
        // Called after the decor-fits call above; the insets padding on the screen's Column keeps
        // content clear of the system bars.
        enableEdgeToEdge()
        
        // 设置导航回调
        viewModel.setNavigationCallback(this)
        
        setContent {
            AimiwearUITheme() {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color(0xFFF5F5F5)
                ) {
                    SettingsListScreen(viewModel = viewModel)
                }
            }
        }
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request codes 1001 and 1002 are handed to LocationUtils together with the grant
        // results; any other code gets only the default handling from super.
        when (requestCode) {
            1001,
            1002 -> {
                LocationUtils.handlePermissionResult(requestCode, grantResults, this)
            }
        }
    }
    
    // SettingsNavigationCallback 实现
    override fun navigateToRadioSource(context: Context) {
    }
    
    override fun navigateToMemoryRecord(context: Context) {
        // TODO: 实现跳转到记忆记录页面
        Toast.makeText(context, "跳转到记忆记录页面", Toast.LENGTH_SHORT).show()
    }
    
    /**
     * FLAG_ACTIVITY_NEW_TASK is added because the passed Context is not guaranteed to be an
     * activity, and starting an activity from a non-activity context needs that flag.
     */
    override fun navigateToConversationHistory(context: Context) {
        val intent = Intent(context, ChatHistoryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    
    override fun navigateToLearningGuide(context: Context) {
        // TODO: 实现跳转到学习引导页面
        Toast.makeText(context, "跳转到学习引导页面", Toast.LENGTH_SHORT).show()
    }
    
    override fun navigateToVoiceSelection(context: Context) {
        // TODO: 实现跳转到音色选择页面
        Toast.makeText(context, "跳转到音色选择页面", Toast.LENGTH_SHORT).show()
    }
}

/**
 * 设置页Main页面
 */
@Composable
@Preview
fun SettingsListScreen(
    viewModel: SettingsViewModel = SettingsViewModel()
) {
    val context = LocalContext.current
    val settingsItems = viewModel.settingsItems
    val isLoading = viewModel.isLoading
    val errorMessage = viewModel.errorMessage.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.initializeSettings(context)
    }

    // Launches the radio and music source screens. Settings reload only when the child returns
    // RESULT_OK, so leaving it with RESULT_CANCELED keeps the list as it was.
    val activityLaunch = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.initializeSettings(context)
        }
    }

    // 标记基础定位权限是否被用户拒绝
    var permissionBasicRefused by remember { mutableStateOf(false) }
    // 标记后台定位权限是否被用户拒绝
    var permissionBackRefused by remember { mutableStateOf(false) }
    // Requests background location on its own. A grant triggers a location update; a denial sets
    // permissionBackRefused, so the next successful foreground request opens the app-details page
    // instead of asking again.
    val backgroundLocationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.updateLocation(context)
        } else {
            permissionBackRefused = true
        }
    }
    // The result code is not checked, so settings reload on every return from the app-details
    // page. A location update follows only when LocationUtils.backLocationAllow reports true.
    val settingsResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.initializeSettings(context)
        if (LocationUtils.backLocationAllow(context)) {
            viewModel.updateLocation(context)
        }
    }
    val basicLocationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Counts as granted only when no value in the result map is false. For example, fine
        // denied and coarse granted gives {FINE=false, COARSE=true}, which takes the refused
        // branch and sets permissionBasicRefused.
        if (!it.values.contains(false)) {
            if (LocationUtils.backLocationAllow(context)) {
                viewModel.updateLocation(context)
            } else {
                if (!permissionBackRefused) {
                    // 发现没有后台定位权限，引导用户授予权限
                    backgroundLocationPermission.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } else {
                    // 后台定位权限已经被用户明确拒绝，引导用户到系统设置中打开权限
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        // getPackageInfo runs before the launch, so a NameNotFoundException skips
                        // it. Any other exception is also swallowed, leaving the screen unchanged.
                        context.packageManager.getPackageInfo(context.packageName, 0)
                        settingsResultLauncher.launch(intent)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // 没有找到对应的包名，不跳转
                    } catch (e: Exception) {
                        // 捕获其他可能的异常
                    }

                }
            }
        } else {
            permissionBasicRefused = true
        }
    }


    // 清除错误
    errorMessage.value?.let {
        // Keyed on the message itself. Once cleared, the value becomes null and this effect leaves
        // composition, so a later error, even with the same text, starts a fresh effect and is
        // cleared again.
        LaunchedEffect(it) {
            viewModel.clearError()
        }
    }

    // 监听滚动状态
    val lazyListState = rememberLazyListState()
    var isScrollingUp by remember { mutableStateOf(false) }
    LaunchedEffect(lazyListState) {
        // Emits whenever the pixel offset inside the first visible item changes, and map sets
        // isScrollingUp to whether that offset is non-zero: 0 gives false, 35 gives true. A list
        // resting exactly on an item's top edge therefore reads as not scrolled, whichever item
        // that is.
        snapshotFlow { lazyListState.firstVisibleItemScrollOffset }
            .map { index ->
                isScrollingUp = index != 0 // 当列表滚动时为 true
                isScrollingUp
            }
            .collect { isScroll ->
                { isScrollingUp = isScroll }
            }
    }
    // TopBar's second argument is true only when isMIUI is true and isScrollingUp is false. Its
    // onBack finishes the screen only if the context is a LaunchPageActivity; otherwise the cast
    // yields null and the tap does nothing.
    val isMIUI = SystemUtils.isMIUI()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .safeDrawingPadding()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部应用栏
        TopBar(stringResource(R.string.settings_title), isMIUI && !isScrollingUp, onBack = {
            (context as? LaunchPageActivity)?.finish()
        })

        // isLoading is read as a State, so a change in the view model recomposes between the
        // spinner and the list. While loading, neither group nor its click handlers exist.
        if (isLoading.value) {
            // 显示加载状态
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // 显示设置项列表
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    // Keeps only items whose id is in SETTING_TAB_LIST, in the view model's order;
                    // an id present in both lists would appear in both groups.
                    SettingsGroupUI(
                        groupTitle = stringResource(R.string.function_settings),
                        list = settingsItems.filter { SettingsViewModel.SETTING_TAB_LIST.contains(it.id) },
                        onItemClick = { clickItem ->
                            when (clickItem.id) {
                                "radio_source" -> {
                                    activityLaunch.launch(
                                        Intent(
                                            context,
                                            SettingRadioSourceActivity::class.java
                                        )
                                    )
                                }

                                "music_source" -> {
                                    activityLaunch.launch(
                                        Intent(
                                            context,
                                            SettingMusicSourceActivity::class.java
                                        )
                                    )
                                }

                                "background_location" -> {
                                    // After a foreground refusal, a tap goes straight to the
                                    // app-details page, and settings reload on return. Otherwise
                                    // fine and coarse location are requested together, and the
                                    // result handler above chains on to the background request.
                                    if (permissionBasicRefused) {
                                        try {
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.data = Uri.fromParts("package", context.packageName, null)
                                            context.packageManager.getPackageInfo(context.packageName, 0)
                                            settingsResultLauncher.launch(intent)
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            // 没有找到对应的包名，不跳转
                                        } catch (e: Exception) {
                                            // 捕获其他可能的异常
                                        }
                                    } else {
                                        basicLocationPermission.launch(
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                            )
                                        )
                                    }
                                }

                                else -> viewModel.handleItemClick(clickItem, context)
                            }
                        },
                        onSwitchChanged = { checkedItem, checked ->
                            viewModel.handleSwitchChanged(checkedItem, checked, context)
                        }
                    )
                }

                item {
                    // Shows the items whose id is in JUMP_TAB_LIST. Every tap and switch change
                    // here goes to the view model, whereas the first group handles three ids
                    // itself.
                    SettingsGroupUI(
                        groupTitle = stringResource(R.string.other_functions),
                        list = settingsItems.filter { SettingsViewModel.JUMP_TAB_LIST.contains(it.id) },
                        onItemClick = { clickItem ->
                            viewModel.handleItemClick(clickItem, context)
                        },
                        onSwitchChanged = { checkedItem, checked ->
                            viewModel.handleSwitchChanged(checkedItem, checked, context)
                        }
                    )

                    Spacer(Modifier.size(40.dp)) // 添加底部间距
                }
            }
        }
    }
}
