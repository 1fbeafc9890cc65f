/*
 * Wraps the XLog library in a single logging object that writes to Android logcat and to a log
 * file for each process. init has to run first. It builds a configuration with the mi_earphone tag
 * and a minimum level, an Android printer, and a file printer whose directory, file name and size
 * cap come from the private properties. The d, i, w, e and v overloads build a tagged XLog logger
 * on each call and forward the message. They format with args only when some are passed, and
 * format exceptions go to handleLogException. The loggable checks read sIsDebug and sAppTag, which
 * only the private setup changes.
 */
package com.xiaomi.fitness.common.log

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.Logger as LogPrinter
import android.app.Application
import android.util.Log
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getProcessName
import com.xiaomi.fitness.common.utils.AppUtil
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.FormatFlagsConversionMismatchException
import java.util.Locale
import java.util.UnknownFormatConversionException
import kotlin.jvm.JvmStatic
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator

object Logger {
    private val isDebug: Boolean = false

    private val mTag = "mi_earphone"

    private val dataFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS",
            Locale.CHINA
        )
    }

    /**
     * Returns the text after the last colon of the process name, so "com.app:remote" gives
     * "remote" and each sub-process gets its own log file. A name with no colon, or a null name,
     * gives "main".
     */
    private val processName: String
        get() {
            val processName = application.getProcessName()
            val list = (processName ?: "").split(":")
            if (list.size > 1) {
                return list[list.size - 1]
            }
            return "main"
        }

    /**
     * This is the size cap handed to the backup strategy in init. isDebug is a constant false, so
     * the 8 MB branch is the one used.
     */
    private val logFileSize: Long
        get() = if (isDebug) {
            16 * 1024 * 1024L // 16M
        } else {
            8 * 1024 * 1024L // 8M
        }


    // Debugger
    private var sIsDebug = false

    // Tag
    private var sAppTag = "Logger"

    fun Logger() {}

    fun debugLoggable(): Boolean {
        return loggable(Log.DEBUG)
    }

    /**
     * Prefers the app's external files "log" directory. It falls back to filesDir/log when
     * getExternalFilesDir returns null, which Android does when shared storage is unavailable.
     */
    val logFilePath: String
        get() {
            val path =
                application.getExternalFilesDir("log")?.absolutePath
                    ?: (application.filesDir.absolutePath + File.separator + "log")
            return path
        }

    fun infoLoggable(): Boolean {
        return loggable(Log.INFO)
    }

    fun verboseLoggable(): Boolean {
        return loggable(Log.VERBOSE)
    }

    /**
     * Prints the full stack trace into a StringWriter through a PrintWriter. If that fails, it
     * returns the exception's message instead, which may be null.
     */
    fun getThrowableString(e: Throwable): String? {
        return try {
            val buffer = StringWriter()
            val pw = PrintWriter(buffer, true)
            e.printStackTrace(pw)
            pw.flush()
            buffer.flush()
            buffer.toString()
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }

    @JvmStatic
    fun d(tag: String = mTag, msg: String, vararg args: Any?) {
        val log = XLog.tag(tag).build()
        if (args.isEmpty()) { // no use format formatter
            log.d(msg)
        } else {
            // A bad format specifier makes XLog throw here. Catching the exception keeps a logging
            // call from crashing its caller.
            try {
                log.d(msg, *args)
            } catch (e: Exception) {
                handleLogException(log, e)
            }
        }
    }

    @JvmStatic
    fun i(tag: String = mTag, msg: String, vararg args: Any?) {
        val log = XLog.tag(tag).build()
        if (args.isEmpty()) { // no use format formatter
            log.i(msg)
        } else {
            try {
                log.i(msg, *args)
            } catch (e: Exception) {
                handleLogException(log, e)
            }
        }
    }

    @JvmStatic
    fun w(tag: String = mTag, msg: String, vararg args: Any?) {
        val log = XLog.tag(tag).build()
        if (args.isEmpty()) { // no use format formatter
            log.w(msg)
        } else {
            try {
                log.w(msg, *args)
            } catch (e: Exception) {
                handleLogException(log, e)
            }
        }
    }

    @JvmStatic
    fun e(tag: String = mTag, msg: String, vararg args: Any?) {
        val log = XLog.tag(tag).build()
        if (args.isEmpty()) { // no use format formatter
            log.e(msg)
        } else {
            try {
                log.e(msg, *args)
            } catch (e: Exception) {
                handleLogException(log, e)
            }
        }
    }

    fun v(tag: String = mTag, msg: String) {
        // The tag is written into the message text as a prefix. The entry itself is logged under
        // the default mi_earphone tag set in init.
        XLog.v("%s %s", tag, msg)
    }

    fun v(msg: String, vararg args: Any?) {
        // String.format runs before the call and outside any try. A malformed format string
        // therefore throws to the caller, unlike the d, i, w and e paths.
        v(mTag, String.format(msg, *args))
    }


    /***
     * Print error
     */
    @JvmStatic
    fun e(tag: String = mTag, msg: String, e: Throwable) {
        XLog.tag(tag).build().e(msg, e)
    }

    @JvmStatic
    fun e(msg: String, vararg args: Any?) = e(tag = mTag, msg = msg, args = *args)

    @JvmStatic
    fun e(msg: String, e: Throwable?) = XLog.tag(mTag).build().e(msg, e)

    @JvmStatic
    fun d(msg: String, vararg args: Any?) = d(tag = mTag, msg = msg, args = *args)

    @JvmStatic
    fun i(msg: String, vararg args: Any?) = i(tag = mTag, msg = msg, args = *args)

    fun w(msg: String, vararg args: Any?) = w(tag = mTag, msg = msg, args = *args)

    /**
     * Print warning
     */
    @JvmStatic
    fun w(tag: String = mTag, msg: String, e: Throwable) {
        XLog.tag(tag).build().w(msg, e)
    }

    fun w(msg: String, e: Throwable) = w(mTag, msg, e)

    /**
     * Check if priority tag
     */
    private fun isPriorityTag(tag: String): Boolean {
        // Todo: 自己添加需要优先输出的tag
        return false
    }

    /**
     * Check if loggable
     */
    private fun loggable(priority: Int): Boolean {
        // Returns true for every priority while sIsDebug is set. Otherwise it defers to Android's
        // per-tag log property for sAppTag.
        return sIsDebug || Log.isLoggable(sAppTag, priority)
    }

    /**
     * Parse tag
     */
    private fun parseTag(tag: Any): String {
        // A Class becomes its simple name, so String::class.java gives "String". Anything else
        // uses toString.
        return if (tag is Class<*>) {
            tag.simpleName
        } else {
            tag.toString()
        }
    }

    /**
     * Set App's tag and debugger
     */
    private fun setup(appTag: Any, isDebuggable: Boolean) {
        sAppTag = parseTag(appTag)
        sIsDebug = isDebuggable
    }

    fun init(application: Application) {


        // every level in debug builds, info and above otherwise
        val level =
            if (isDebug) Int.MIN_VALUE else 4

        val logConfig =
            LogConfiguration.Builder()
                .logLevel(level)
                .tag(mTag)
                .build()

        val database = AndroidPrinter()

        // The file name never changes, for example mi_earphone.main.log. When it passes
        // logFileSize, the backup strategy keeps at most one backup. Each line is flattened as
        // time|versionName|level|tag|message.
        val fileAppender = FilePrinter.Builder(logFilePath)
            .fileNameGenerator(ChangelessFileNameGenerator("$mTag.$processName.log"))
            .backupStrategy(FileSizeBackupStrategy2(logFileSize, 1))
            .flattener { timestamp, level, tag, message ->
                "%s|%s|%s|%s|%s".format(
                    dataFormat.format(timestamp),
                    AppUtil.versionName,
                    LogLevel.getLevelName(level),
                    tag,
                    message
                )
            }
            .build()

        XLog.init(logConfig, database, fileAppender)
    }

    private fun handleLogException(log: LogPrinter, e: Exception) {
        // On a format mismatch, a new RuntimeException is logged at error level under a fixed
        // message, so the original message and args are not written. Any other exception is only
        // printed to stderr.
        if (e is FormatFlagsConversionMismatchException || e is UnknownFormatConversionException) {
            log.e("log format exception", RuntimeException())
        } else {
            e.printStackTrace()
        }
    }
}
