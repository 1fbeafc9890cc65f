/*
 * Hosts the stream dialog: it draws edge to edge, reads title, avatar and session id from the
 * launching intent, and moves the navigation host from standby to the role-play or agent screen
 * chosen by the speech engine's dialog type. A receiver registered in onCreate closes the task on
 * exit or hang-up broadcasts. onDestroy removes that receiver and ends the engine session.
 */
package com.xiaomi.aimiwear_ui.streamDialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.service.MiLiteHelper

class StreamActivity : BaseActivity(R.layout.aimiwear_activity_stream) {
    // 标题、头像、会话id
    private var pageConfig: Triple<String?, String?, String?>? = null

    private lateinit var navHostFragment: NavHostFragment

    // 监听exit广播
    private val standByReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            aiLogi(TAG, "onReceive, intent = $intent")
            when (intent?.action) {
                "com.action.ACTION_DIALOG_EXIT",
                "com.action.ACTION_STREAM_HANG_UP" -> finishAndRemoveTask()
            }
        }
    }

    /**
     * Back is swallowed, so leaving this screen rests on the exit broadcasts or on other code
     * finishing it.
     */
    override fun onBackPressed() {
        // Back press is intentionally ignored.
        aiLogi(TAG, "onBackPressed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content out under the status and navigation bars, which are then made transparent.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        /**
         * 注册广播：监听自行退出界面的广播
         */
        MiLiteHelper.registerReceiver(this, standByReceiver, IntentFilter().apply {
            addAction("com.action.ACTION_DIALOG_EXIT")
            addAction("com.action.ACTION_STREAM_HANG_UP")
        })

        // 读取对话配置
        pageConfig = Triple(
            intent.getStringExtra("title") ?: "",
            intent.getStringExtra("avatar"),
            intent.getStringExtra("session_id")
        )
        // Must be set here before the save and restore overrides run, because they read this
        // lateinit field.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHostFragment.navController

        val dialogType = AiSpeechEngine.INSTANCE.streamDialogType()
        aiLogi(TAG, "onCreate, dialogType = $dialogType, pageConfig = $pageConfig")
        // Popping up to standby inclusively removes it from the back stack; any other type leaves
        // the host on its current destination.
        when (dialogType) {
            "ROLE_PLAY" -> navController.navigate(R.id.role_play, null, NavOptions.Builder()
                .setPopUpTo(R.id.standby, true)
                .build())
            "AGENT" -> navController.navigate(R.id.agent, null, NavOptions.Builder()
                .setPopUpTo(R.id.standby, true)
                .build())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        aiLogi(TAG, "onDestroy")
        unregisterReceiver(standByReceiver)
        // Ends the engine session whenever the screen is destroyed, including after
        // finishAndRemoveTask from the receiver.
        AiSpeechEngine.INSTANCE.finishSession(reason = "StreamActivity onDestroy.")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        navHostFragment.navController.restoreState(savedInstanceState.getBundle("nav_state"))
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Uses the same key that onRestoreInstanceState reads back.
        savedInstanceState.putBundle("nav_state", navHostFragment.navController.saveState())
    }

    fun pageConfig(): Triple<String?, String?, String?>? = pageConfig

    companion object {
        private const val TAG = "StreamActivity"
    }
}
