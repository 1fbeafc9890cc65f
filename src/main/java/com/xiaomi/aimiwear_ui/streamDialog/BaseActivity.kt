/*
 * Caps the system font scale at 1.2 for every subclass, checking once when the base context is
 * attached and again on each configuration change; onCreate also hides the support action bar and
 * makes the soft keyboard pan the window instead of resizing it.
 */
package com.xiaomi.aimiwear_ui.streamDialog

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.xiaomi.aimiwear.sdk.base.log.aiLogd

abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val config = resources.configuration
        checkAndSetFontScale(config)
    }

    private fun checkAndSetFontScale(config: Configuration) {
        aiLogd(javaClass.simpleName, "checkAndSetFontScale:${config.fontScale}")
        // The check is strictly greater, so 1.2 itself is left alone; 1.5, for example, becomes a
        // copy set to 1.2, and the incoming configuration object is not modified.
        if (config.fontScale > 1.2f) {
            //限制修改的最大rom字体为1.2
            val capped = Configuration(config).apply { fontScale = 1.2f }
            resources.updateConfiguration(capped, resources.displayMetrics)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkAndSetFontScale(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        aiLogd(javaClass.simpleName, "onCreate ${javaClass.simpleName}")
    }

    companion object
}
