/*
 * Disk cache whose private constructor takes a file, an app version and a size limit.
 */
package com.xiaomi.fitness.cache

import java.io.File

class BundleDiskCache private constructor(
    cacheFile: File,
    appVersion: Int,
    maxSize: Long
) {

}
