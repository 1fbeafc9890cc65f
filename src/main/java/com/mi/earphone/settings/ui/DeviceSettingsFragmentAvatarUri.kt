/*
 * Suspends to fetch the account info and yields its avatar address, or null when there is no
 * account info.
 */
package com.mi.earphone.settings.ui

internal suspend fun DeviceSettingsFragment.loadAvatarUri() = accountManager.getAccountInfo()?.avatarAddress
