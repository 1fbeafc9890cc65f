/*
 * Holds one process-wide skill id, read and written through skillId with volatile cross-thread
 * visibility.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.context

object InstructionDataTransfer {
    @Volatile
    private var mCurrentSkillId: String? = null

    var skillId: String?
        get() = mCurrentSkillId
        set(skillId) {
            mCurrentSkillId = skillId
        }
}
