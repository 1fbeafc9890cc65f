package com.xiaomi.fitness.privacy

import android.app.Activity
import android.content.Context
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.privacy.export.PrivacyHelper
import com.xiaomi.fitness.privacy.logoff.PassportWebActivity
import com.xiaomi.fitness.privacy.permission.SystemPermissionFragment
import javax.inject.Inject
import javax.inject.Singleton
import app.fragment.PageNavigator

/**
 * Single app-wide instance that opens the privacy pages; callers reach it through
 * PrivacyHelper.getInstance() instead of constructing it.
 */
@Singleton
class PrivacyHelperImpl @Inject constructor() : PrivacyHelper {
    /**
     * Opens the passport page only for inland non-Play builds; the check lives in
     * PassportWebActivity.show, so this can silently do nothing.
     */
    override fun startPassportWebActivity(activity: Activity) {
        PassportWebActivity.show(activity)
    }

    /**
     * Unlike the plain entry point, this skips the Play-channel check and requires only an inland
     * region.
     */
    override fun startPassportWebActivityForLogoff(activity: Activity) {
        PassportWebActivity.showLogoffWebActivity(activity)
    }

    /**
     * The permission page is a fragment, so it opens through PageNavigator in the common host
     * activity (CommonBaseActivity) rather than an Activity of its own.
     */
    override fun startSystemPermissionPage(context: Context) {
        PageNavigator.getInstance().startFragment(
            context,
            FragmentParams.Builder()
                .setTargetClazz(SystemPermissionFragment::class.java)
                .build()
        )
    }

}
