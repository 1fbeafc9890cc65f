/*
 * No-op base for IPrivacySensitive, so subclasses override only the callback they need.
 */
package com.xiaomi.fitness.privacy.export

abstract class IPrivacySensitiveImpl : IPrivacySensitive {
    override fun onPrivacyAccepted() = Unit

    override fun onPrivacyDenied() = Unit
}
