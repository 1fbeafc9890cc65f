/*
 * Builds app-specific storage paths and packs logs into zip archives. zipFolder opens one
 * ZipOutputStream, adds an optional extra file or folder, then the source, and closes the stream.
 * zipFiles walks folders recursively; for each file it writes a temporary copy (plain on the dev
 * channel, AES-encrypted otherwise), streams that copy into an entry named by the original
 * relative path, and then deletes it. copyDirOrFile mirrors a tree with the same copy-or-encrypt
 * choice, but writes to a target path instead of a zip.
 */
package com.xiaomi.fitness.feedback.util

import android.content.Context
import android.text.TextUtils
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.unit.FileUtil
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.wearable.common.util.encrypt.AESUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.use

object FeedbackFileUtils {
    private val TAG = "FeedbackFileUtil"
    val LOG_DIR = "log"
    val DUMP_DIR = "dump"

    fun getLogDirPath(): String? {
        return getExternalFilesDirPath(getApplication(), LOG_DIR)
    }

    /**
     * /storage/emulated/0/Android/data/包名/files/dir
     * 外部存储不可用时为 /data/data/包名/files/dir
     */
    fun getExternalFilesDirPath(context: Context, dir: String): String? {
        val file =
            context.getExternalFilesDir(dir)
        // getExternalFilesDir returns null when shared storage is unavailable; only then is the
        // internal files path used.
        return if (file != null) {
            file.absolutePath
        } else getFilesDirFile(context, dir)
    }

    fun getFilesDirFile(context: Context, file: String): String? {
        // This only joins strings, so the folder is not created here, unlike the one that
        // getExternalFilesDir returns.
        return context.filesDir
            .absolutePath + File.separator + file
    }

    /**
     * 压缩文件(**.zip)
     *
     * @param srcFileString 要压缩的文件或文件夹
     * @param zipFileString 压缩完成的zip路径
     */
    @Throws(Exception::class)
    fun zipFolder(srcFileString: String?, zipFileString: String?, extraFile: File?): Boolean {
        // 创建Zip包
        val outZip = ZipOutputStream(
            FileOutputStream(zipFileString)
        )
        //extraFile
        extraFile?.let {
            // The extra item is zipped relative to its own parent, so its entry name is just its
            // file or folder name. For a single file, the temporary copy goes to its path plus
            // ".bak"; a folder ignores this value because the folder branch recurses with null.
            val extraFileParentPath = it.parent
            val extraFileName = it.name
            zipFiles(
                extraFileParentPath + File.separator,
                extraFileName,
                outZip,
                if (it.isFile) it.absolutePath + ".bak" else ""
            )
        }

        // 创建文件
        val file = File(srcFileString)

        // 压缩文件
        val parentPathString = file.parent + File.separator
        // Source entries also start at the source's own name, e.g. a source /x/files/log gives
        // entries such as log/a.txt.
        val fileName = file.name
        zipFiles(parentPathString, fileName, outZip, null)

        // 完成和关闭
        outZip.finish()
        outZip.close()
        return true
    }

    /**
     * 压缩文件和文件夹
     *
     * @param folderString 源目录地址
     * @param fileString   文件名称
     * @param zipOutputSteam zipOutputSteam
     * @param newPathParam 加密后文件的路径，为空时在原文件名后加"_ect"
     */
    @Throws(Exception::class)
    private fun zipFiles(
        folderString: String, fileString: String,
        zipOutputSteam: ZipOutputStream?, newPathParam: String?
    ) {
        if (zipOutputSteam == null) return
        val file = File(folderString + fileString)
        if (file.isFile) {
            val zipEntry =
                ZipEntry(fileString)
            val originPath = file.absolutePath
            val fileDir = file.parent;
            var newPath = newPathParam ?: ""
            val success: Boolean

            // With no target given, the temporary path is built around the last dot of the
            // absolute path, so /data/f/log.txt becomes /data/f/log_ect.txt, and any leftover file
            // there is deleted first.
            if (TextUtils.isEmpty(newPath)) {
                val xxSuffixIndex = originPath.lastIndexOf(".")
                val originFile = FileUtils.loadFromFile(originPath)
                val prefixXX =
                    originPath.substring(0, xxSuffixIndex); val suffixXX =
                    originPath.substring(xxSuffixIndex)
                newPath =
                    "${prefixXX}_ect$suffixXX"
                FileUtils.deleteFile(newPath)
            }
            // Dev builds make a plain copy and other builds encrypt with AESUtils; either way the
            // bytes that go into the zip come from newPath, not the original.
            success = if (AppUtil.isDevChannel()) {
                FileUtil.copyFileByPath(originPath, newPath)
            } else {
                AESUtils.encryptFile(
                    originPath, newPath,
                    "${System.currentTimeMillis()}abc"
                )
            }
            val checkEncryptFile = File(newPath)
            // When the copy or encryption reports failure, no entry is written, and the archive
            // lacks that file.
            if (success) {
                FileInputStream(checkEncryptFile).use { inputStream ->
                    zipOutputSteam.putNextEntry(zipEntry)
                    var len: Int
                    // Copies in 4096-byte chunks until read returns -1, under the original
                    // relative name even though the bytes come from the temporary file.
                    val buffer = ByteArray(4096)
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        zipOutputSteam.write(buffer, 0, len)
                    }
                    zipOutputSteam.closeEntry()
                }
            }

            // The temporary file is removed whether or not it was added, so only the archive keeps
            // its content.
            FileUtils.deleteFile(checkEncryptFile)
        } else {
            val fileList: Array<String?>? = file.list()
            // 没有子文件和压缩
            if (fileList.isNullOrEmpty()) {
                // A folder with no children, or one whose list returns null, still gets an entry
                // ending in the separator so that it appears in the archive.
                val zipEntry = ZipEntry(fileString + File.separator)
                zipOutputSteam!!.putNextEntry(zipEntry)
                zipOutputSteam.closeEntry()
            } else {
                for (string in fileList) {
                    // Entry names stay relative to the top folder's parent because each level adds
                    // "name/" to the relative file name.
                    val fileNameString1 = fileString + File.separator + string!!
                    zipFiles(folderString, fileNameString1, zipOutputSteam, null)
                }
            }
        }
    }

    /**
     * 复制单个文件或文件夹
     *
     * @param inPath 原文件路径  如：c:/fqf
     * @param outPath 复制后路径    如：f:/fqf/ff
     */
    fun copyDirOrFile(
        context: Context,
        inPath: String,
        outPath: String
    ) {
        val oldFile2 = File(inPath)
        // A missing source is ignored, and nothing is created at outPath.
        if (!oldFile2.exists()) {
            return
        }
        // 复制的目录
        val toFile2 = File(outPath)
        if (oldFile2.isDirectory) { // 如果是文件夹
            val file = oldFile2.list()
            // An empty source folder returns before mkdirs, so no empty target folder is made.
            if (file == null || file.size == 0) {
                return
            }
            // 复制前的文件夹
            var fromPathChild: String
            // 复制后的文件夹
            var toPathChild: String
            // 如果不存在该文件夹就递归创建
            if (!toFile2.exists()) {
                val mkdirs = toFile2.mkdirs()
                if (!mkdirs) {
                    return
                }
            }
            val fileCount = file.size
            for (index in 0 until fileCount) {
                // With an empty inPath the child path is the bare child name, so no separator is
                // prepended.
                fromPathChild = if (inPath.isEmpty()) {
                    inPath
                } else {
                    inPath + File.separator
                }
                toPathChild = outPath + File.separator
                // 递归复制文件
                copyDirOrFile( context,fromPathChild + file[index], toPathChild + file[index])
            }
            return
        }
        // Any existing target file is removed first, so the copy or encryption writes a fresh
        // file.
        if (toFile2.exists()) { // 如果是文件
            toFile2.delete()
        }
        try {
            if (AppUtil.isDevChannel()) {
                FileUtil.copyFileByPath( inPath,outPath)
            } else {
                AESUtils.encryptFile(
                    inPath, outPath,
                    "${System.currentTimeMillis()}abc"
                )
            }
        } catch (e: Throwable) {
            // Failures are only printed, and the caller gets neither a result nor an exception.
            e.printStackTrace()
        }
    }

}
