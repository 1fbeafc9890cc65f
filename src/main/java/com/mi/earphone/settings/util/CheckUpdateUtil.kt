/*
 * Version checks for OTA updates. App versions are compared through AppVersionUtils. Firmware
 * versions must match a four-group numeric pattern and are compared group by group as integers.
 * Also turns a throwable's stack trace into a string.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppVersionUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

object CheckUpdateUtil {
    
    /**
     * Requires the whole string to be four digit groups, captured as groups 1 to 4.
     */
    private const val REGEX_FIRMWARE_VERSION_2 = "^(\\d+).(\\d+).(\\d+).(\\d+)$"
    private const val L71_OTA4_VERSION = "2.5.6.4"
    
    /**
     * A null or empty requirement always matches; otherwise it matches when the required app
     * version is at most the installed one.
     */
    fun isAppVersionMatchedOta(appOtaVersion: String?): Boolean {
        return if (appOtaVersion.isNullOrEmpty()) {
            true
        } else {
            //如果appOtaVersion <= appVersion 则认为匹配
            AppVersionUtils.compareVersions(appOtaVersion, AppVersionUtils.getVersionName()) <= 0
        }
    }
    
    fun isFirmwareVersionMatchedOta(earPhoneOtaVersion: String?, currentEarPhoneVersion: String?): Boolean {
        return if (isValidVersion(earPhoneOtaVersion) && isValidVersion(currentEarPhoneVersion)) {
            compareFirmwareVersion2(earPhoneOtaVersion, currentEarPhoneVersion) <= 0
        } else {
            false
        }
    }
    
    fun compareFirmwareVersion2(latestVersion: String?, currentVersion: String?): Int {
        if (latestVersion == null || currentVersion == null) {
            return -1
        }
        val pattern = Pattern.compile(REGEX_FIRMWARE_VERSION_2)
        
        val latestMatcher = pattern.matcher(latestVersion)
        val currentMatcher = pattern.matcher(currentVersion)
        
        if (!latestMatcher.matches() || !currentMatcher.matches()) {
            Logger.i("CheckUpdate", "firmware version not matched")
            return -1
        }
        //start from 1
        for (index in 1..4) {
            // A group too large for Int makes toInt throw NumberFormatException.
            val latestValue = latestMatcher.group(index)!!.toInt()
            val currentValue = currentMatcher.group(index)!!.toInt()
            
            if (latestValue > currentValue) return 1
            else if (latestValue < currentValue) return -1
        }
        return 0
    }
    
    fun isValidVersion(version: String?): Boolean {
        return if (version.isNullOrEmpty()) {
            false
        } else {
            val pattern = Pattern.compile(REGEX_FIRMWARE_VERSION_2)
            val matcher = pattern.matcher(version)
            
            matcher.matches()
        }
    }
    
    fun isL71Ota4(currentVersion: String?) = compareFirmwareVersion2(currentVersion, L71_OTA4_VERSION) >= 0
    
    fun getThrowableString(e: Throwable): String? {
        try {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter, true)
            e.printStackTrace(printWriter)
            printWriter.flush()
            stringWriter.flush()
            return stringWriter.toString()
        } catch (ex: Exception) {
            // The message may be null.
            return ex.message
        }
    }
    
}
