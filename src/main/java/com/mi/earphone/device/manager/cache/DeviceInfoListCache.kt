/*
 * Caches device config entries under a "vid_pid" key such as "12_34". It only admits entries whose
 * android_ver is not newer than the running app's version. getDeviceConfigEntity and
 * getDeviceModel read the map back. The instance is shared through the holder, and the map is a
 * plain HashMap with no locking.
 */
package com.mi.earphone.device.manager.cache

import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import java.util.HashMap
import java.util.regex.Pattern

class DeviceInfoListCache {

    val deviceConfigDataMap = HashMap<String, DeviceConfigEntity>()

    companion object {

        fun getInstance(): DeviceInfoListCache {
            return CacheHolder.holder
        }
    }

    object CacheHolder {
        val holder = DeviceInfoListCache()
    }

    /**
     * 判断产品升级信息版本达到当前手机版本，默认显示
     */
    private fun isShowProduct(latestVersion: String?): Boolean {
        val versionName = AppUtil.getVersionName()
        // On the Play channel, the last character of the version name is dropped before the
        // compare, so "1.2.30" is compared as "1.2.3".
        val currentVersion = if (AppUtil.isPlayChannel()) {
            versionName.substring(0 until versionName.length - 1)
        } else {
            versionName
        }
        Logger.i("DeviceManagerImpl", "compareAppVersion latestVersion=$latestVersion,currentVersion=$currentVersion")
        // An entry with no version limit is always admitted.
        if (latestVersion == null) return true
        val pattern = Pattern.compile("^(\\d+).(\\d+).(\\d+)$")
        val m1 = pattern.matcher(latestVersion)
        val m2 = pattern.matcher(currentVersion)
        if (m1.matches() && m2.matches()) {
            // Compares the three numbers from left to right, and the first difference decides.
            // With latest 2.1.0 and current 2.0.9, the second numbers give 1 > 0, so the entry is
            // hidden. With latest 1.9.9 and current 2.0.0, 1 < 2, so it is shown. Equal versions
            // reach the final true.
            for (i in 1..3) {
                val a = m1.group(i)?.toInt() ?: 0
                val b = m2.group(i)?.toInt() ?: 0
                if (a > b) return false
                if (a < b) return true
            }
            return true
        }
        // If either version is not in the three-number form, the entry is hidden.
        return false
    }

    fun addDeviceConfigEntity(entity:DeviceConfigEntity) {
        if(isShowProduct(entity.android_ver)){
            // A single add overwrites any entry with the same key, while the list add below keeps
            // the first entry it sees.
            deviceConfigDataMap["${entity.vid}_${entity.pid}"] = entity
        }
    }

   fun addDeviceConfigEntityList(entityList:List<DeviceConfigEntity>) {
       entityList.forEach {
           if(isShowProduct(it.android_ver)){
               val key ="${it.vid}_${it.pid}"
               if(!deviceConfigDataMap.containsKey(key)){
                   deviceConfigDataMap[key] = it
               }
           }
       }
    }

    fun getDeviceConfigEntity(vid:Int,pid:Int):DeviceConfigEntity?{
        // Returns null for an unknown pair, and getDeviceModel turns that into an empty string.
        return deviceConfigDataMap["${vid}_$pid"]
    }

    fun getDeviceModel(vid:Int,pid:Int):String{
        return getDeviceConfigEntity(vid, pid)?.model ?: ""
    }
}
