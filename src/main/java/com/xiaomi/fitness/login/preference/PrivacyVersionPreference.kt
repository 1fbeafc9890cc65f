/*
 * Keeps the last privacy version string, empty by default, in a preference file named after the
 * current user id, or "no_account" when there is none.
 */
package com.xiaomi.fitness.login.preference

import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.cache.sp.PreferenceSupport

object PrivacyVersionPreference : PreferenceSupport() {

    private val PATH_NO_ACCOUNT = "no_account"

    // One preference file per signed-in user, shared fallback when there is none
    override val spName: String get() {
        // The user id is looked up again each time this getter is read.
        return AccountManager.getInstance().getUserId() ?: PATH_NO_ACCOUNT
    }

    var KEY_PRIVACY_VERSION by bindToPreferenceField<String>(
        ""
    )

    var privacyVersion: String
        get() = KEY_PRIVACY_VERSION
        set(version) {
            KEY_PRIVACY_VERSION = version
        }
}
