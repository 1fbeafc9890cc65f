package com.xiaomi.aimiwear_ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/** Opens the system page that grants drawing over other apps; the result says whether it is granted now. */
class RequestOverlayPermission(private val context: Context) : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = Settings.canDrawOverlays(context)
}
