package com.xiaomi.aimiwear.sdk.base.config

import com.xiaomi.aimiwear.sdk.base.R

/**
 * Status codes reported for ROM upgrades, all in the 6001000xx range.
 */
object RomStatusCodes {
    //DEVICE IS UPDATING
    const val UPDATING: Int = 600100001
    //BASEVERSION ERROR
    const val BASEVERSION_ERROR: Int = 600100002
    //OTAVERSION ERROR
    const val OTAVERSION_ERROR: Int = 600100003
    //DEVICE FILE SPACE IS NOT ENOUGH
    const val FILE_SPACE_NOT_ENOUGH: Int = 600100004
    //STREAM LENGTH NOT MATCH FILE LENGTH
    const val CONTENT_LENGTH_NOT_MATCH: Int = 600100005

    /**
     * Returns a string resource id, not text; resolve it with a Context.
     */
    fun getDescription(statusCode: Int): Int {
        return when (statusCode) {
            UPDATING -> {
                R.string.deviceUpdating
            }

            BASEVERSION_ERROR -> {
                R.string.baseVersionError
            }

            OTAVERSION_ERROR -> {
                R.string.otaVersionError
            }

            FILE_SPACE_NOT_ENOUGH -> {
                R.string.fileSpaceNotEnough
            }

            else -> {
                R.string.Request_Error
            }
        }
    }
}
