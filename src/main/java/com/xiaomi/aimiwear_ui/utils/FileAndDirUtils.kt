/*
 * Reports the free space, in GB, on the volume holding the app's external files directory, falling
 * back to 1 when external storage is not mounted or that directory is unavailable.
 */
package com.xiaomi.aimiwear_ui.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object FileAndDirUtils {

    /**
     * Bytes per GB, 2^30.
     */
    const val toGB = 1073741824.0f  // 1024* 1024 * 1024

    /**
     * 查询剩余空间的大小
     *
     * @return return 1 represent sdcard is not mounted ,or return availble size (the
     * unit is GB)
     */
    fun leftAvaiableSpace(context: Context): Float {
        val status = Environment.getExternalStorageState()
        var spaceSize = 1F

        if (Environment.MEDIA_MOUNTED == status) {
            val externalDir = context.getExternalFilesDir(null)
            if (externalDir != null) {
                // The available block count covers only blocks that apps may use.
                val stat = StatFs(externalDir.path)
                val blockSize = stat.blockSizeLong
                val totalBlocks = stat.blockCountLong
                val availableBlocks = stat.availableBlocksLong
                // Dividing Long byte counts by a Float gives a Float; for example, 262144 free
                // blocks of 4096 bytes give 1073741824 bytes, which is 1.0.
                val totalGB = totalBlocks * blockSize / toGB
                spaceSize = availableBlocks * blockSize / toGB
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + this.javaClass.simpleName,
                        "总大小 ： $totalGB 可用的block数目： $spaceSize"
                    )
                }
            }
        }
        return spaceSize
    }

}
