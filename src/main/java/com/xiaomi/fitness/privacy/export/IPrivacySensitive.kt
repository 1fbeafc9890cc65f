/*
 * Callbacks for code that must react to the user's privacy decision.
 */
package com.xiaomi.fitness.privacy.export

interface IPrivacySensitive {
    /**
     * 隐私接受后调用
     */
    fun onPrivacyAccepted()

    /**
     * 隐私拒绝后调用
     */
    fun onPrivacyDenied()
}
