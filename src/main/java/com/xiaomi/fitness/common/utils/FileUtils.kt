/*
 * Utility singleton for app file work on top of java.io and Android Context directories: it
 * resolves private paths (internal files, cache, external files, databases, shared_prefs, mmkv),
 * creates files and folders, streams or copies bytes, deletes single files or whole trees, and
 * reads text, serialized objects and JSON. Most methods report failure by returning false or null
 * and logging; createPrinter, readAssetText and readBean throw instead. Writers first create the
 * missing parent folders through makeDirs or createFileWithDirs. Several helpers call
 * getApplication(), so the application must already be available. clearApplicationData gathers the
 * app's directories and empties them through deleteFileList.
 */
package com.xiaomi.fitness.common.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.xiaomi.fitness.common.extensions.closeSilently
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.Serializable
import java.nio.charset.StandardCharsets

object FileUtils {
    private val TAG = "FileUtils"
    private val WEARABLE_PAKAGE_NAME = "com.xiaomi.wearable"

    /**
     * Returns true only when the file was missing and createNewFile made it; an existing file
     * gives false. If mkdirs fails, createNewFile throws IOException, which is logged and also
     * gives false.
     */
    fun createFileWithDirs(file: File): Boolean {
        try {
            if (!file.exists()) {
                val dirFile = file.parentFile
                if (dirFile != null && !dirFile.exists()) {
                    dirFile.mkdirs()
                }
                return file.createNewFile()
            }
        } catch (e: IOException) {
            Logger.e(TAG, "ERROR occurred while createFileInFilesPath $e")
        }
        return false
    }


    /**
     * Opens the file in append mode as UTF-8 with autoflush, so each println reaches the file at
     * once. The result of createFileWithDirs is ignored, because FileOutputStream creates the file
     * itself once the parent exists. A FileNotFoundException is rethrown as IllegalStateException,
     * and the caller owns and must close the writer.
     */
    fun createPrinter(file: File): PrintWriter {
        try {
            createFileWithDirs(file)
            return PrintWriter(
                OutputStreamWriter(
                    FileOutputStream(file, true),
                    StandardCharsets.UTF_8
                ), true
            )
        } catch (e: FileNotFoundException) {
            throw IllegalStateException(e)
        }
    }

    /**
     * delete file no recursive
     */
    fun deleteFile(filePath: String): Boolean {
        // Directories are refused, so this overload only ever removes a regular file;
        // deleteFile(File) or deleteFileDir handle trees.
        if (TextUtils.isEmpty(filePath)) return false
        val file = File(filePath)
        if (file.isDirectory || !file.exists()) {
            return false
        }
        return file.delete()
    }

    /**
     * delete file recursive
     */
    fun deleteFileDir(filePath: String?) {
        deleteFileDirec(File(filePath))
    }

    /**
     * Deletes depth-first, removing the children before their directory, because File.delete fails
     * on a non-empty directory. The results of the child deletions are ignored, so only the final
     * delete decides the return value.
     */
    fun deleteFile(dirFile: File): Boolean {
        if (!dirFile.exists()) {
            return false
        }
        // A directory that reports length 0 goes straight to delete, which then succeeds only if
        // it is empty.
        if (dirFile.isFile || dirFile.length() == 0L) {
            return dirFile.delete()
        }
        val files = dirFile.listFiles()
        if (files != null) {
            for (file in files) {
                deleteFile(file)
            }
        }
        return dirFile.delete()
    }

    /**
     * A null or missing file counts as already deleted and returns true; each child is removed
     * through deleteFile(File).
     */
    fun deleteFileDirec(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return true
        }
        if (file.isDirectory) {
            for (f in file.listFiles()) {
                deleteFile(f)
            }
            return file.delete()
        } else {
            return file.delete()
        }
    }

    /**
     * 获取外存私有文件根路径
     */
    fun getExternalFilesDirPath(dirName: String?): String? {
        val app = getApplication()
        // The platform returns null when external storage is unavailable; the fallback is only the
        // internal filesDir path plus dirName, and that folder is not created.
        val file = app.getExternalFilesDir(dirName)
        return if (file != null) {
            file.absolutePath
        } else {
            if (dirName != null) getFilesDirFile(dirName) else null
        }
    }

    /**
     * Builds a path such as "<external files>/a.txt" for name "a.txt", or the filesDir equivalent;
     * the file itself is not created.
     */
    fun getExternalFilesFile(name: String): String? {
        val file = getApplication().getExternalFilesDir(null)
        return if (file != null) {
            file.absolutePath + File.separator + name
        } else {
            getFilesDirFile(name)
        }
    }

    /**
     * get folder name
     */
    fun getFolderName(filePath: String?): String? {
        if (TextUtils.isEmpty(filePath)) {
            return filePath
        }
        // Example: "/sdcard/log/a.txt" gives "/sdcard/log", and "a.txt" with no separator gives
        // "". A null or empty input is returned unchanged.
        val filePosition = filePath!!.lastIndexOf(File.separator)
        return if (filePosition != -1) {
            filePath.substring(0, filePosition)
        } else ""
    }

    /**
     * 确保想要的文件能够创建出来
     */
    fun makeDirs(filePath: String?): Boolean {
        // Takes a file path and creates its parent, so "/x/y/z.bin" creates "/x/y". A path with no
        // separator yields an empty folder name and returns false, as does a regular file already
        // standing at the folder's path.
        val folderName = getFolderName(filePath)
        if (TextUtils.isEmpty(folderName)) {
            return false
        }
        val folder = File(folderName)
        return (folder.exists() && folder.isDirectory) || folder.mkdirs()
    }

    /**
     * get internal available size
     */
    fun getInternalAvailableSize(): Long {
        val sf = StatFs(Environment.getDataDirectory().path)
        // Counts only the blocks available to the app, not all free blocks. Example: 1000 blocks ×
        // 4096 bytes = 4,096,000 bytes.
        return sf.availableBlocksLong * sf.blockSizeLong
    }

    /**
     * The lock is the FileUtils object, so concurrent reads run one at a time. A missing file, a
     * corrupt stream or a result that is not Serializable (the cast throws) all end as null after
     * the stack trace is printed.
     */
    @Synchronized
    fun readObject(path: String): Serializable? {
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        var object1: Serializable? = null
        var ois: ObjectInputStream? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            ois = ObjectInputStream(fis)
            object1 = ois.readObject() as Serializable
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeSilently(fis, ois)
        }
        return object1
    }


    /**
     * This overload holds the same lock, and JVM monitors are reentrant, so the nested call does
     * not block.
     */
    @Synchronized
    fun readObject(dirPath: String, fileName: String): Serializable? {
        return readObject(dirPath + File.separator + fileName)
    }

    private fun writeFile(dirPath: String?, data: InputStream?): Boolean {
        return writeFile(dirPath, data, false)
    }

    /**
     * A null path becomes a null File, which the File overload answers with false.
     */
    private fun writeFile(filePath: String?, data: InputStream?, append: Boolean): Boolean {
        return writeFile(if (filePath != null) File(filePath) else null, data, append)
    }

    /**
     * The parent folders are created first (the result is ignored), and append=false truncates an
     * existing file. The input stream is closed along with the output, so the caller cannot reuse
     * it. Only an IOException is caught; it is logged and returns false.
     */
    @JvmStatic
    fun writeFile(file: File?, data: InputStream?, append: Boolean): Boolean {
        if (file == null) {
            return false
        }
        var os: FileOutputStream? = null
        try {
            FileUtils.makeDirs(file.absolutePath)
            os = FileOutputStream(file, append)
            val data1 = ByteArray(1024)
            var length = -1
            // The read count is captured each pass, so a short last chunk writes just those bytes.
            // Example: 2500 bytes are written as 1024, 1024 and 452.
            while ((data!!.read(data1).also { length = it }) != -1) {
                os.write(data1, 0, length)
            }
            os.flush()
            return true
        } catch (e: IOException) {
            Logger.e("", e)
        } finally {
            closeSilently(os, data)
        }
        return false
    }

    fun writeFile(file: File?, data: InputStream?): Boolean {
        return writeFile(file, data, false)
    }

    fun writeStrToFile(filePath: String, sourceStr: String) {
        // Overwrites any existing content with the UTF-8 bytes; the success flag is dropped.
        writeFile(filePath, sourceStr.toByteArray(StandardCharsets.UTF_8).inputStream())
    }

    /**
     * "mounted".equal(外部存储状态获取)   xxx/Android/data/com.xiaomi.hm.health(包名)/cache目录
     * return xxx/cache
     */
    fun getExternalCacheFile(context: Context): File? {
        // Gives the external cache only while shared storage is mounted read-write; a read-only
        // mount also yields null.
        return if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) == true) {
            context.externalCacheDir
        } else null
    }

    /**
     * Copies 8 KB chunks through a BufferedInputStream until read returns -1. Both streams are
     * closed on every path after the null check, so the writer is unusable afterwards, and any
     * exception becomes false.
     */
    fun writeTo(data: InputStream?, writer: OutputStream?): Boolean {
        if (data == null || writer == null) {
            return false
        }
        try {
            val bytes = ByteArray(8192)
            val inputStream = BufferedInputStream(data)
            var size = 0
            while (inputStream.read(bytes, 0, bytes.size).also { size = it } >= 0) {
                writer.write(bytes, 0, size)
            }
            writer.flush()
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "writeToFile has an error $e")
        } finally {
            closeSilently(data, writer)
        }
        return false
    }


    fun writeToFile(src: String?, writer: OutputStream?): Boolean {
        // Neither early return closes the writer. Once the file is opened, the writer is closed
        // however the copy ends.
        if (TextUtils.isEmpty(src) || writer == null) {
            return false
        }
        // isExists also accepts directories; opening one with FileInputStream throws, and the
        // catch turns that into false.
        if (!FileUtils.isExists(src)) {
            return false
        }
        var data: FileInputStream? = null
        try {
            data = FileInputStream(src)
            return writeTo(data, writer)
        } catch (e: Exception) {
            Logger.e(TAG, e.message ?: "", e)
        } finally {
            closeSilently(data, writer)
        }
        return false
    }


    fun copyFile(src: File?, dest: File?): Boolean {
        if (src == null || dest == null) {
            return false
        }
        try {
            // use closes the source stream even though the return happens inside the block.
            src.inputStream().use {
                return copyToFile(it, dest)
            }
        } catch (e: IOException) {
            Logger.e(TAG, "Failed to copy file $e")
        }
        return false
    }

    /**
     * 复制文件
     *
     * @param inputStream 输入流
     * @param dest        输出文件
     */
    fun copyToFile(inputStream: InputStream?, dest: File?): Boolean {
        // Does not close inputStream; the caller owns it, as copyFile does through use.
        if (inputStream == null || dest == null) {
            return false
        }
        var out: FileOutputStream? = null
        try {
            if (dest.exists()) {
                // An existing destination that cannot be deleted aborts the copy before anything
                // is written.
                if (!dest.delete()) {
                    return false
                }
            }
            out = FileOutputStream(dest)
            try {
                var size = 0
                val buffer = ByteArray(4096)
                while (inputStream.read(buffer).also { size = it } >= 0) {
                    out.write(buffer, 0, size)
                }
            } finally {
                // The flush and the fd.sync run even if the loop throws, pushing the written bytes
                // to storage. A sync failure is only logged and does not fail the copy.
                out.flush()
                try {
                    out.fd.sync()
                } catch (e: IOException) {
                    Logger.e(TAG, "Error occurred while copy file $e")
                }
            }
            return true
        } catch (e: IOException) {
            Logger.e(TAG, "Failed to copy file $e")
            // Removes a partially written destination so that a failed copy leaves no truncated
            // file behind.
            if (dest.exists()) {
                dest.delete()
            }
        } finally {
            closeSilently(out)
        }
        return false
    }


    /**
     * 判断是否是双开应用的方法
     */
    fun isDualAppInstallation(): Boolean {

        // Looks for the wearable package among the installed packages and answers from its
        // versionName prefix. Example: "2.5.1" and "9.0" give true, "3.0" gives false, and a null
        // versionName becomes "" and gives false.
        Logger.i(TAG, "isDualAppInstallation come")
        val application = getApplication()
        // 获取包管理器
        val packageManager = application?.packageManager
        // 获取所有已安装的应用信息
        var packageInfos = packageManager?.getInstalledPackages(0)
        packageInfos?.forEach {
            // The return inside the inline forEach leaves the whole function at the first match.
            if (it.packageName == WEARABLE_PAKAGE_NAME) {
                Logger.i(
                    TAG,
                    "isDualAppInstallation packageName is wearable versionName is ${it.versionName}"
                )
                // 返回版本号判断的结果
                return it.versionName.orEmpty().startsWith("2") || it.versionName.orEmpty().startsWith("9")
            }
        }
        return false
    }

    fun getFilesDirFile(file: String): String? {
        val context = getApplication()
        // Only builds the path string under filesDir; nothing is created.
        return context.filesDir.absolutePath + File.separator + file
    }

    /**
     * A null, empty or missing path gives null. The text is read as UTF-8, and any read error is
     * printed and gives null.
     */
    fun loadFromFile(filePath: String?): String? {
        if (filePath == null) {
            return null
        }
        try {
            if (filePath.isNotEmpty()) {
                val file = File(filePath)
                if (!file.exists()) {
                    return null
                }
                return file.bufferedReader().use { reader -> reader.readText() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 打印目录下的文件
     */
    fun printAllFilesInDir(dir: File?, tag: String) {
        // Recurses depth-first and logs only regular files; directories themselves are not logged.
        if (dir == null || !dir.exists()) {
            Logger.e(tag, "dir is null or not exists, %s", dir)
            return
        }
        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files.isEmpty()) {
                return
            }
            for (f in files) {
                printAllFilesInDir(f, tag)
            }
        } else if (dir.isFile) {
            Logger.i(tag, "file:%s", dir.absolutePath)
        } else {
            Logger.e(tag, "the file is not a direction or a file, may be hide, %s", dir)
        }
    }

    @JvmStatic
    fun isFileExists(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        path!!
        val file = File(path)
        // Unlike isExists, a directory here gives false.
        return !file.isDirectory && file.exists()
    }

    @JvmStatic
    fun isExists(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        return file.exists()
    }

    @JvmStatic
    fun createFolder(filePath: String?): Boolean {
        if (filePath == null) {
            return false
        }
        val destFolderFile = File(filePath)
        return createFolder(destFolderFile)
    }

    /**
     * An existing directory returns true at once. A regular file with the same name is deleted
     * first, and if that fails the method returns false. mkdirs also creates the missing parents.
     */
    fun createFolder(destFolderFile: File?): Boolean {
        if (destFolderFile == null) {
            return false
        }
        if (destFolderFile.exists()) {
            if (destFolderFile.isDirectory) {
                return true
            }

            // if there is a same name file, delete it first.
            val res = destFolderFile.delete()
            Logger.e(
                TAG,
                "createFolder  there is a file that has the same name as the dest folder, delete it first. result:$res"
            )
            if (!res) {
                return false
            }
        }

        val res: Boolean = destFolderFile.mkdirs()
        if (!res) {
            Logger.e(TAG, "folder: $destFolderFile Can not be created.")
            return false
        }
        return true
    }

    @JvmStatic
    fun getAuthorityFileProvider(): String {
        var packageName = getApplication().packageName
        // Example: package "com.example.app" gives "com.example.app.fileprovider", which must
        // match the FileProvider authority declared in the manifest.
        return "$packageName.fileprovider"
    }


    @JvmStatic
    fun getParentDirFormPath(filePath: String): String {
        return File(filePath).parent
    }

    @JvmStatic
    fun getFilesPath(context: Context): String {
        return context.filesDir.path
    }

    /**
     * The cache, databases, shared_prefs, mmkv and files directories, plus the external cache when
     * it is available, are each emptied unless filter returns true for the root. Entries named in
     * filePath are then removed with deleteFile(String), which skips directories.
     */
    fun clearApplicationData(
        context: Context,
        filter: ((File) -> Boolean)? = null,
        vararg filePath: String
    ) {
        val appDirs = ArrayList<File>(5).apply {
            add(context.cacheDir)
            add(getDatabaseDir(context))
            add(getSharedPrefDir(context))
            add(getMMKVRootDirFile(context))
            add(File(getFilesPath(context)))
        }
        getExternalCacheFile(context)?.let(appDirs::add)

        for (appDir in appDirs) {
            // The == true comparison means a null filter keeps nothing.
            if (filter?.invoke(appDir) == true) {
                Logger.i("Keep file($appDir) without deleting")
                continue
            }
            val result = deleteFileList(appDir, filter)
            Logger.i("Delete file($appDir) ${if (result) "success" else "fail"}")
        }
        // 额外指定的文件也要删除
        for (path in filePath) {
            deleteFile(path)
        }
    }

    /**
     * 删除文件夹下的所有文件
     */
    fun deleteFileList(dirFile: File, filter: ((File) -> Boolean)? = null): Boolean {
        // Missing or filtered entries return false. A directory returns true without itself being
        // deleted (unless it reports length 0), so emptied subfolders stay in place and the
        // results for its children are ignored.
        if (!dirFile.exists()) {
            return false
        }

        if (filter?.invoke(dirFile) == true) {
            return false
        }

        if (dirFile.isFile || dirFile.length() == 0L) {
            return dirFile.delete()
        }

        dirFile.listFiles()?.forEach {
            deleteFileList(it, filter)
        }
        return true
    }

    fun cleanExternalCache(context: Context) {
        // The function reference resolves to deleteFile(File), so the external cache directory
        // itself is removed along with its contents.
        getExternalCacheFile(context)?.let(::deleteFile)
    }

    @JvmStatic
    fun getCachePath(context: Context): String {
        return context.cacheDir.path
    }

    @JvmStatic
    fun getDatabaseDir(context: Context): File {
        // Context.dataDir exists from API 24. Before that, the parent of filesDir serves as the
        // app data directory.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File(context.dataDir, "databases")
        } else {
            File(context.filesDir.parentFile, "databases")
        }
    }

    fun getSharedPrefDir(context: Context): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File(context.dataDir, "shared_prefs")
        } else {
            File(context.filesDir.parentFile, "shared_prefs")
        }
    }

    fun getFileNameWithoutSuffix(fileName: String): String {
        if (TextUtils.isEmpty(fileName)) {
            Logger.e(TAG, "file name empty")
            return ""
        }
        // Example: "report.tar.gz" gives "report.tar", and "README" with no dot gives "".
        val endIndex = fileName.lastIndexOf('.')
        return if (endIndex != -1) {
            fileName.substring(0, endIndex)
        } else ""
    }

    fun createDirInCache(context: Context, dirName: String?): File {
        val cachePath = getCachePath(context)
        // The result of mkdirs is ignored, so the returned File may not exist.
        return File(cachePath, dirName).also {
            if (!it.exists()) it.mkdirs()
        }
    }

    fun createDirInFiles(context: Context, dirName: String?): File {
        val filesPath = getFilesPath(context)
        return File(filesPath, dirName).also {
            if (!it.exists()) it.mkdirs()
        }
    }

    fun createFileInCachePath(context: Context, dirName: String, fileName: String): File? {
        val dir = createDirInCache(context, dirName)
        return try {
            val file = File(dir, fileName)
            // An existing file is reused as it is, without truncation; an IOException gives null.
            if (!file.exists()) file.createNewFile()
            file
        } catch (e: IOException) {
            Logger.e(TAG, "Error occurred while createFileInCachePath $e")
            null
        }
    }

    fun createFileInFilesPath(context: Context, dirName: String, fileName: String): File {
        // The File is returned even if creation failed; createFileWithDirs also creates a missing
        // dirName folder.
        return getFileInFilesPath(context, dirName, fileName).also {
            if (!it.exists()) {
                createFileWithDirs(it)
            }
        }
    }

    fun getFileInFilesPath(context: Context, dirName: String?, fileName: String): File {
        // A null or empty dirName places the file directly in filesDir.
        return if (!TextUtils.isEmpty(dirName)) {
            val parent = File(context.filesDir, dirName)
            File(parent, fileName)
        } else {
            File(context.filesDir, fileName)
        }
    }

    fun getLogDirPath(): String? {
        return getExternalFilesDirPath("log")
    }

    /**
     * 获取 MMKV 根目录
     */
    fun getMMKVRootDirFile(context: Context): File {
        // clearApplicationData treats this folder as one of the roots it empties.
        return File(context.filesDir.absolutePath + "/mmkv")
    }


    fun rename(file: File?, path: String?): Boolean {
        if (file != null && file.exists() && !TextUtils.isEmpty(path)) {
            val target = File(path)
            // Refuses to overwrite: the target must not exist yet, and a missing source or an
            // empty path gives false.
            if (!target.exists() && file.renameTo(target)) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun readAssetText(fileName: String): String {
        // The asset is read as UTF-8 text; a missing asset throws IOException to the caller.
        return AppUtil.getApp().assets.open(fileName).bufferedReader(Charsets.UTF_8).use {
            it.readText()
        }
    }

    @Throws(JsonSyntaxException::class, JsonIOException::class, FileNotFoundException::class)
    inline fun <reified T> readBean(gson: Gson, path: String): T {
        val reader = InputStreamReader(FileInputStream(path))
        try {
            return gson.fromJson(reader, T::class.java)
        } finally {
            closeSilently(reader)
        }
    }

}
