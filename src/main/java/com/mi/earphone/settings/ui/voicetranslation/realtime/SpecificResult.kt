/*
 * Holds one recognized sentence with its timing, finality flag, translation and word candidates,
 * read by Gson through short JSON keys, and derives a speaker role id from those candidates.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName

data class SpecificResult(
    @SerializedName("sentence")
    val content: String,
    @SerializedName("bg")
    val wordStartTime: Long,
    @SerializedName("ed")
    val endTime: Long,
    @SerializedName("final")
    val isCompleteSentence: Boolean,
    @SerializedName("finalBg")
    val startTime: Long,
    val translate: String,
    val ws: List<WX>,
) {
    fun getRoleId(isRole:Boolean): Int {
        // With isRole false the word lists are never scanned and the result is 0.
        return if (!isRole) 0 else {
            // the last positive role id among all candidate words wins
            var role = 0
            ws.forEach {
                it.cw.forEach { word ->
                    if (word.rl>0) role = word.rl
                }
            }
            // Example: candidate rl values 2, 0, 3 in that order give 3; if none is positive, 0 is
            // returned.
            role
        }
    }
}
