/*
 * Every helper resolves paths against the application from AppUtil.getApp, so AppUtil.init must
 * have run first. Paths go in and out as strings. The copy and save helpers turn any exception
 * into false, and deletePath returns the result of deleteRecursively.
 */
package com.xiaomi.fitness.common.unit

import android.net.Uri
import com.xiaomi.fitness.common.utils.AppUtil
import java.io.File

/**
 * File helpers shared by the web, feedback and debug screens: app-private external paths, the
 * FileProvider authority, copies and deletes.
 */
object FileUtil {

    @JvmStatic
    fun getFileProviderAuthority(): String = AppUtil.getApp().packageName + ".fileprovider"

    @JvmStatic
    fun getExternalFilePath(name: String): String {
        val app = AppUtil.getApp()
        // When external storage is unavailable, getExternalFilesDir returns null and the internal
        // files folder is used instead.
        val dir = app.getExternalFilesDir(null) ?: app.filesDir
        return File(dir, name).absolutePath
    }

    @JvmStatic
    fun getVideoCacheDirectory(): String {
        val dir = File(AppUtil.getApp().cacheDir, "video")
        // The result of mkdirs is ignored, since it is false when the folder already exists.
        dir.mkdirs()
        return dir.absolutePath
    }

    @JvmStatic
    fun deletePath(path: String): Boolean = File(path).deleteRecursively()

    @JvmStatic
    fun copyFileByPath(inPath: String, outPath: String): Boolean = try {
        val out = File(outPath)
        out.parentFile?.mkdirs()
        // overwrite replaces an existing target; a missing source throws, which ends as false.
        File(inPath).copyTo(out, overwrite = true)
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun saveUriToFile(path: String, uri: Uri?): Boolean {
        uri ?: return false
        return try {
            // A null stream from openInputStream becomes false; use closes both streams even if
            // copying fails.
            AppUtil.getApp().contentResolver.openInputStream(uri)?.use { input ->
                File(path).outputStream().use { input.copyTo(it) }
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
