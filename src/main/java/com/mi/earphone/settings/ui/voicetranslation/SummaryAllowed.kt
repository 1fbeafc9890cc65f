/*
 * Holds a single flag telling whether a summary is allowed.
 */
package com.mi.earphone.settings.ui.voicetranslation

data class SummaryAllowed (val allow: Boolean)
