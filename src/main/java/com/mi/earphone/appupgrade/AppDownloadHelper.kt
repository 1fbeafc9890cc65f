/*
 * Downloads an upgrade APK through the system DownloadManager into the app's external files
 * directory "AppUpgrade". On the matching download-complete broadcast, it opens the package
 * installer and reports the outcome. startDownload stores the response, the start time and the
 * enqueued id, then registers an inner receiver. The receiver reads these fields back, checks the
 * download status, starts the install intent on success, sends the result and duration to
 * IOnetrack, and unregisters itself. cancelDownload acts on the same stored id.
 */
package com.mi.earphone.appupgrade

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.mi.earphone.appupgrade.model.AppUpgradeResult
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import java.io.File

class AppDownloadHelper {
    private val mDownloadManager: DownloadManager
    /**
     * Id returned by the last enqueue, or 0 before any download. The receiver ignores completions
     * for other ids.
     */
    private var mCurrentDownloadId: Long = 0
    private val mAuthority: String
    /**
     * Response from the last startDownload; its apkName names both the download target and the
     * file handed to the installer.
     */
    private var mUpdateResponse: AppUpgradeResult? = null
    private val appUpgradeDirectory: String
    private val mReceiver: DownLoadBroadcastReceiver
    var startDownloadTime = 0L

    init {
        mDownloadManager =
            getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // FileProvider.getUriForFile needs a provider registered under this authority; otherwise
        // it throws, and the receiver's catch logs the error.
        mAuthority = "${getApplication().packageName}.AppUpgrade.fileProvider"
        appUpgradeDirectory = "AppUpgrade"
        mReceiver = DownLoadBroadcastReceiver()
    }

    /**
     * Deletes a leftover file of the same name before the new download is written. Returns true
     * only when a file existed and was deleted, and false when none existed.
     */
    private fun clearApkIfNeed(context: Context, apkName: String): Boolean {
        val file = File(context.getExternalFilesDir(appUpgradeDirectory), apkName)
        return if (file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    private fun trackAppUpgrade(downloadSuccess: Boolean) {
        val time = System.currentTimeMillis()
        // The duration is in milliseconds and integer-divided to seconds, e.g. 83,500 ms gives 83.
        val duration = time - startDownloadTime
        IOnetrack.getInstance().reportData(
            "event_v3", mutableMapOf<String, Any>(
                "name" to "app_upgrade",
                "duration_sec" to duration / 1000,
                "result" to downloadSuccess,
                "tip" to "887.3.1.1.23022"
            )
        )
    }

    fun cancelDownload() {
        // DownloadManager.remove cancels the download if it is running and drops it from the
        // manager's records.
        mDownloadManager.remove(mCurrentDownloadId)
    }

    fun startDownload(updateResponse: AppUpgradeResult) {
        startDownloadTime = System.currentTimeMillis()
        val context = getApplication().applicationContext
        mUpdateResponse = updateResponse
        val downloadUrl = updateResponse.download_url
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle("XiaomiEarbuds.apk")
        request.setAllowedOverRoaming(false)
        request.allowScanningByMediaScanner()
        // This second call overrides the VISIBLE set above, so the notification also stays after
        // completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalFilesDir(
            context,
            appUpgradeDirectory,
            mUpdateResponse?.apkName
        )
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the export flag can be given; EXPORTED lets the completion broadcast
            // from the download provider, which runs in another process, reach this receiver.
            context.registerReceiver(
                mReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                mReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
        // Clearing runs before enqueue, so an old APK with the same name is gone before the new
        // file is written.
        mUpdateResponse?.apkName?.let { apkName ->
            clearApkIfNeed(
                context,
                apkName
            )
        }
        mCurrentDownloadId = mDownloadManager.enqueue(request)
    }

    inner class DownLoadBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The -1 default covers a missing extra and never matches a stored id, which is 0 or a
            // real enqueued id.
            val downId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1
            )
            // Completions of other or older downloads are ignored, and the receiver stays
            // registered for them.
            if (mCurrentDownloadId == downId) {
                try {
                    val query = DownloadManager.Query()
                    query.setFilterById(mCurrentDownloadId)
                    val c = mDownloadManager.query(query)
                    // An empty cursor, for example after cancelDownload removed the entry, skips
                    // install and tracking but still unregisters.
                    if (c.moveToFirst()) {
                        val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val success =
                            DownloadManager.STATUS_SUCCESSFUL == status
                        if (success) {
                            val intent1 = Intent(Intent.ACTION_VIEW)
                            // Rebuilds the same directory and name used as the download
                            // destination, with an empty name if no response is stored.
                            val fileLocation = File(
                                context.getExternalFilesDir(appUpgradeDirectory),
                                mUpdateResponse?.apkName ?: ""
                            )
                            // file:// URIs can't be shared from Android 7.0 on, so a FileProvider URI is used
                            if (Build.VERSION.SDK_INT >= 24) {
                                val fileUri =
                                    FileProvider.getUriForFile(context, mAuthority, fileLocation)
                                fileUri?.let {
                                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    // NEW_TASK is required because the install activity is started
                                    // from a receiver context, not an Activity.
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent1.setDataAndType(
                                        it,
                                        "application/vnd.android.package-archive"
                                    )
                                    context.startActivity(intent1)
                                }
                            } else {
                                val fileUri = Uri.fromFile(fileLocation)
                                intent1.setDataAndType(
                                    fileUri,
                                    "application/vnd.android.package-archive"
                                )
                                context.startActivity(intent1)
                            }
                        }
                        // Every status other than successful, including a failed download, is
                        // reported as false.
                        trackAppUpgrade(success)
                    }
                    // The receiver was registered on the application context in startDownload, so
                    // unregistering through the application matches that registration.
                    getApplication().unregisterReceiver(
                        mReceiver
                    )
                } catch (ex: Exception) {
                    Logger.e(TAG, ex, "install process occurred error")
                }
            }
        }
    }

    companion object {
        const val TAG = "AppDownloadHelper"
    }
}
