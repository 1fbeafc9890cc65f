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

class LaunchPageActivity : ComponentActivity(), SettingsNavigationCallback {
    
    private val viewModel: SettingsViewModel by viewModels()
    
    @SuppressLint("ViewModelConstructorInComposable")
    @Preview
    @Composable
    fun MyScreenPreview() {
        // The preview builds its own SettingsViewModel instead of using viewModels(), which needs
        // a running activity.
        val mockViewModel = SettingsViewModel()
        
        // 为 Preview 初始化模拟数据
        val context = LocalContext.current
        mockViewModel.initializeSettings(context)
        
        SettingsListScreen(viewModel = mockViewModel)
    }
    
    /**
     * Settings are re-read on every resume, so changes made in another screen or in system
     * settings (such as a granted permission) show up on return.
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
        when (requestCode) {
            // Only these two request codes go to LocationUtils; results for any other code are
            // left to the superclass call above.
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
    
    override fun navigateToConversationHistory(context: Context) {
        val intent = Intent(context, ChatHistoryActivity::class.java)
        // NEW_TASK is needed because the given context may not be an Activity; starting an
        // activity from a non-Activity context without it throws.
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
