/*
 * Backs the feedback form: it copies picked attachments from content URIs into the feedback
 * destination directory, fetches and caches an upload slot, sends the feedback record and, after
 * the server accepts it, uploads the log to that slot. uploadInfo runs its whole body inside the
 * getUploadFileInfo success callback, so the slot request has to succeed before any feedback
 * request is sent. The cached uploadFileResult is shared by both paths and reused on later
 * submits. Outcomes reach the UI through three LiveData fields set from the request callbacks.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData
import com.xiaomi.fitness.feedback.export.data.UploadFileModel
import com.xiaomi.fitness.feedback.request.FeedbackRequest
import com.xiaomi.fitness.feedback.util.FeedbackUtil
import com.xiaomi.fitness.feedback.util.UploadFileUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject

/**
 * Log tag for the upload paths; the copy helpers log under getTAG() instead.
 */
private const val TAG_L = "FeedbackViewModel"

@HiltViewModel
class FeedbackViewModel @Inject constructor() : BaseViewModel<FeedbackModel>() {

    @Inject
    lateinit var mFeedbackRequest : FeedbackRequest

    @Volatile
    private var isZipUpLoading = false
    /**
     * Slot from the upload-info request; once it has a url it is reused by every later
     * getUploadFileInfo call while this view model lives, because nothing here resets it.
     */
    private var uploadFileResult: UploadFileModel.UploadFileResult? = null

    val commonWaiting = MutableLiveData<Boolean>() //常规等待
    /**
     * true once the feedback record is accepted, false when that request fails; it is set before
     * the log upload starts and does not wait for it.
     */
    val uploadResult = MutableLiveData<Boolean>()
    /**
     * Set only on the feedback error path.
     */
    val cancelLoading = MutableLiveData<Boolean>()

    fun uploadInfo(
        isUploadFile: Boolean,
        feedBackModel: FeedBackModelData,
        logPath: String?,
    ) {
        // A null log path drops the submit: no request is made and no LiveData changes.
        if (logPath == null) return
        uploadInfo(isUploadFile, feedBackModel, logPath, null)
    }

    /**
     * Reuses an upload slot that is already cached, because getUploadFileInfo then calls back at
     * once with it.
     */
    fun uploadInfo(
        isUploadFile: Boolean,
        feedBackModel: FeedBackModelData,
        logPath: String,
        extraFile: File?,
    ) {
        getUploadFileInfo(true) {
            commonWaiting.value = true
            feedBackModel.module_id = FeedbackUtil.MODULE_ID
            // logfile is overwritten only when a file upload is asked for and a slot exists;
            // otherwise it keeps whatever the caller put there.
            if (isUploadFile && uploadFileResult != null) {
                feedBackModel.logfile = uploadFileResult!!.obj_name
            }

            Logger.i(TAG_L, "logfile: ${feedBackModel.logfile}; logPath = $logPath")
            FeedbackRequest().feedback(viewModelScope, feedBackModel, success = {
                Logger.i(TAG_L, "feedback req: success ret = $it")
                uploadResult.value = true
                if (uploadFileResult != null && uploadFileResult!!.obj_name != null && uploadFileResult!!.url != null) {
                    // The log is uploaded only after the feedback record succeeds, and only when
                    // the slot has both an object name and a url; isUploadFile and extraFile are
                    // handed on unchanged.
                    UploadFileUtil.uploadLogFile(
                        isUploadFile,
                        uploadFileResult!!.obj_name!!,
                        uploadFileResult!!.url!!,
                        logPath,
                        extraFile
                    )
                }
            }, error = {
                Logger.e(TAG_L, "req : ${it.message}")
                uploadResult.value = false
                cancelLoading.value = true
            })
        }
    }

    fun copyFileToLog(uri: Uri) {
        val destPath = getDestPath(uri)
        copyInputStreamForPath(destPath, uri)
    }

    /**
     * Returns false when the stream can't be opened or any later step throws, and true only after
     * the whole stream has been written and flushed.
     */
    fun copyInputStreamForPath(path: String?, dataUri: Uri): Boolean {
        val input: InputStream?
        try {
            input = application.contentResolver.openInputStream(dataUri)
        } catch (exception: Exception) {
            Logger.e(getTAG(), exception)
            return false
        }
        try {
            input.use {
                val file = File(path)
                // Missing parent directories are created first; without them FileOutputStream
                // would throw and the method would return false.
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }

                FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, and len holds the count actually read, so
                    // a short last chunk writes only its own bytes.
                    while (input!!.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                    fos.flush()
                }
            }
        } catch (exception: Exception) {
            Logger.e(getTAG(), exception)
            return false
        }
        return true
    }

    fun getDestPath(uri: Uri): String {
        var lastPathSegment = uri.lastPathSegment
        lastPathSegment = lastPathSegment!!.substring(lastPathSegment.lastIndexOf(File.separator) + 1)
        // Example: a last segment "dir/a.png" keeps "a.png", while "image:12" has no dot and
        // becomes "image:12.jpg"; any dot at all counts as an extension.
        if (!lastPathSegment.contains(".")) lastPathSegment += ".jpg"

        return UploadFileUtil.feedBackDestDir + File.separator + lastPathSegment
    }

    fun getUploadFileInfo(showLoading: Boolean, success: (UploadFileModel.UploadFileResult) -> Unit) {
        // A cached slot with a URL is reused and passed straight to the callback.
        val cached = uploadFileResult
        if (cached?.url != null) {
            success(cached)
            return
        }

        // On success the result is cached even when its url is null, in which case the next call
        // asks the server again.
        FeedbackRequest().getUploadFileInfo(viewModelScope, "feedback", "zip", success = {
            uploadFileResult = it
            Logger.i(TAG_L, "file url:$uploadFileResult")
            success(it)
        })
    }
}
