/*
 * Defines the shared key constant "skin_change" for skin-change notifications.
 */
package com.mi.earphone.settings.model

const val KEY_NOTIFY_SKIN_CHANGED = "skin_change"
