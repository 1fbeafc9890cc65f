/*
 * Holds one process-wide summary passed between screens; set stores a copy and ignores null, and
 * get returns it until reset.
 */
package com.mi.earphone.settings.ui.voicetranslation.summary

/**
 * summary数据管理，保存、重置、使用时再读取
 */
object SummaryDataManager {

    private var summary: AudioRecordSummary? = null

    fun set(summary: AudioRecordSummary?) {
        summary ?: return

        this.summary = summary.copy()
    }

    fun get(): AudioRecordSummary? {
        return this.summary
    }

    fun reset() {
        this.summary = null
    }
}
