/*
 * Pairs an integer result code with the abstract text.
 */
package com.mi.earphone.settings.ui.voicetranslation

data class SummaryResult(val code: Int, val abstract: String)
