/*
 * Implements the exported IOnetrack interface as a Hilt singleton that forwards each call
 * unchanged to OneTrackAnalytics, supplying the shared application object for init. reportData
 * maps to track, and setPrivacyExperienceAccepted maps to the custom privacy policy flag.
 */
package com.mi.earphone.statistics

import com.mi.earphone.statistics.export.AccountType
import com.mi.earphone.statistics.export.IOnetrack
import com.xiaomi.fitness.common.extensions.application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnetrackImpl @Inject constructor() : IOnetrack {
    override fun init() {
        OneTrackAnalytics.init(application)
    }

    override fun login(
        userId: String,
        accountType: AccountType,
        params: Map<String, Any>,
        skipLoginEvent: Boolean
    ) {
        OneTrackAnalytics.login(userId, accountType, params, skipLoginEvent)
    }

    override fun logout() {
        OneTrackAnalytics.logout()
    }

    override fun reportData(eventName: String, params: Map<String, Any>) {
        OneTrackAnalytics.track(eventName, params)
    }

    override fun setPrivacyExperienceAccepted(accepted: Boolean) {
        OneTrackAnalytics.setCustomPrivacyPolicyAccepted(accepted)
    }
}
