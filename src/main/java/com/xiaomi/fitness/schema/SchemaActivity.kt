/*
 * Receives a deep-link intent and accepts it only when its scheme is one of four known values. It
 * then either dispatches the URI at once through SchemaUtil, or stores it and opens the splash
 * flow when no region is set or the privacy flag is false. The activity finishes itself afterwards
 * on every path.
 */
package com.xiaomi.fitness.schema

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.schema.export.SchemaUtil
import com.xiaomi.passport.ui.internal.BaseActivity

class SchemaActivity : BaseActivity() {

    companion object {
        const val TAG = "SchemaActivity"
    }

    /**
     * Returns true only for the four listed schemes. Any other scheme, including null when the URI
     * has none, yields false, and the intent is then dropped without routing.
     */
    private fun checkScheme(uri: Uri): Boolean {
        return when (val scheme = uri.scheme) {
            "wearable",
            "mihealth",
            "wearable-strava",
            "miear" -> true

            else -> {
                "error schema:$scheme"
                false
            }
        }
    }


    private fun processIntent(intent: Intent?) {
        if (intent?.data != null) {
            val uri = intent.data!!
            val schemaSupported = checkScheme(uri)
            Logger.i(TAG, "processIntent uri=$uri schemaSupported=${schemaSupported}")
            if (schemaSupported) {
                // Immediate dispatch needs both a non-empty current region and the privacy flag.
                // For example, region "" takes the deferred branch even when privacy is agreed.
                val curtRegionNotEmpty = RegionManager.getInstance().currentRegion.isNotEmpty()
                val privacyAgreed = RegionPreference.PRIVACY_AGREE
                Logger.i(TAG, "processIntent curtRegionNotEmpty=$curtRegionNotEmpty privacyAgreed=$privacyAgreed")
                if (curtRegionNotEmpty && privacyAgreed) {
                    SchemaUtil.doSchemaUri(this, uri)
                } else {
                    // The URI is kept in SchemaUtil so that doSchemaUriOnMainPage can replay it
                    // later, instead of it being lost when this activity finishes.
                    SchemaUtil.setSchemaUri(intent.data)
                    CheckerUserSettingManager.getInstance().startSplashActivity(this, true)
                }
            }
        }
        // Runs on every path, including null data and unsupported schemes, so this activity only
        // routes and never stays open.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent(intent)
    }

}
