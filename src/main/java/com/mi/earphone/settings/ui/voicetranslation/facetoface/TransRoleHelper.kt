/*
 * Decides which device a finished utterance came from by checking its end time against the latest
 * earphone and phone recording windows, which are set through the two setters.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

class TransRoleHelper {
    private var earphoneRecordTime: Pair<Long, Long> = Pair(0L, 0L)
    private var phoneRecordTime: Pair<Long, Long> = Pair(0L, 0L)
    
    fun getSpeakerRole(endTime: Long): Pair<Int, String>? {
        Logger.e("record-role-check", "执行检查录音 $earphoneRecordTime $phoneRecordTime")
        // Both bounds are inclusive, and the earphone window is checked first, so a time inside
        // overlapping windows counts as earphone (role 0). Before any setter call both windows are
        // (0, 0), so only endTime 0 matches, and a time outside both windows returns null.
        if (endTime >= earphoneRecordTime.first && endTime <= earphoneRecordTime.second) {
            return Pair(0, getApplication().getText(R.string.device_settings_earphone).toString())
        } else if (endTime >= phoneRecordTime.first && endTime <= phoneRecordTime.second) {
            return Pair(1, getApplication().getText(R.string.device_settings_mobile_phone).toString())
        }
        return null
    }
    
    fun setEarphoneTime(startTime: Long, endTime: Long) {
        earphoneRecordTime = earphoneRecordTime.copy(startTime, endTime)
    }
    
    fun setPhoneTime(startTime: Long, endTime: Long) {
        phoneRecordTime = phoneRecordTime.copy(startTime, endTime)
    }
}
