/*
 * Uploads a local file to FDS in fixed-size parts through a three-step Rx chain: init returns an
 * upload token and one presigned URL per part, each part is read from disk and PUT to its URL in
 * order, and the collected part results are committed. Auth tokens come from the injected getToken
 * callback for init and commit only; part uploads use the presigned URLs. Each upload is keyed by
 * a generated requestId whose Disposable sits in disposables until cancel removes it. Results
 * reach the FDSUploadCallback on the Android main thread.
 */
package com.xiaomi.ai.capability.request.fds

import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.request.OkHttpFactory
import com.xiaomi.ai.capability.request.exception.ExceptionHandler
import com.xiaomi.ai.capability.request.ext.logLifeCycle
import com.xiaomi.ai.capability.request.ext.retryWithDelay
import com.xiaomi.ai.capability.request.fds.api.FDSApi
import com.xiaomi.ai.capability.utils.DeviceUtil

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.ceil

import okhttp3.RequestBody

import retrofit2.Retrofit

/**
 * getToken is given a callback and must invoke it with the auth string; getDeviceId feeds the
 * object path built for every upload.
 */
class FDSUploader(
    val config: AiConfig,
    val getToken: ((String) -> Unit) -> Unit,
    val getDeviceId: () -> String
) {
    /**
     * Maps requestId to the running upload's subscription; entries are added when an upload starts
     * and removed by cancel, which the success and failure handlers also call.
     */
    private val disposables = mutableMapOf<String, Disposable>()

    /**
     * Built on first use, so config.env is read once and later changes to it do not move the base
     * URL.
     */
    private val api: FDSApi by lazy {
        Retrofit.Builder()
            .baseUrl(FDSApi.Url.getBaseUrl(config.env))
            .client(OkHttpFactory.fdsClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(FDSApi::class.java)
    }

    fun getAuthObservable(): Observable<String> {
        // The token is emitted and the emitter is then completed, so downstream flatMaps can
        // finish once their inner API calls complete. A synchronous throw from getToken errors the
        // stream, but a provider that never calls back still cannot reach subscribers.
        return Observable.create<String> { emitter ->
            getToken {
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
    }

    // Step 1: Init multipart upload
    private fun initMultipartUpload(
        requestId: String,
        userId: Long,
        path: String,
        chunkCount: Int
    ): Observable<Pair<String, List<ChunkUrl>>> {
        // A fresh token is requested on every subscription, so a retry of this Observable fetches
        // a new token as well.
        return getAuthObservable().flatMap { auth ->
            api.initFileChunk(
                auth = auth, request = InitFileChunkRequest(
                    requestId = requestId,
                    userId = userId,
                    chunkCount = chunkCount,
                    path = path
                )
            ).flatMap { resp ->
                when {
                    // The response is rejected unless every part has a URL; for example, three
                    // parts need exactly three chunkUrls, since uploadFile indexes the list by
                    // partNumber - 1.
                    resp.uploadToken.isEmpty() -> Observable.error(Throwable("initMultipartUpload failed, uploadToken is empty"))
                    resp.chunkUrls.size != chunkCount -> Observable.error(Throwable("initMultipartUpload failed, chunkUrls size is ${resp.chunkUrls.size}, chunkCount: $chunkCount"))
                    else -> Observable.just(Pair(resp.uploadToken, resp.chunkUrls))
                }
            }.onErrorResumeNext { throwable: Throwable ->
                Observable.error(ExceptionHandler.handleException(throwable))
            }.subscribeOn(Schedulers.io()).logLifeCycle(TAG, "initMultipartUpload")
        }
    }

    // Upload one file part
    private fun uploadPart(
        partNumber: Int,
        url: String,
        partData: ByteArray
    ): Observable<PartInfo> {
        // The bytes are already in memory, so a retry of this Observable resends the same data
        // without reading the file again.
        val body = RequestBody.create(null, partData)
        return api.uploadFileChunk(
            url = url, file = body
        ).map { result -> PartInfo(result.partNumber, result.etag, result.partSize.toLong()) }
            .onErrorResumeNext { throwable: Throwable ->
                Observable.error(ExceptionHandler.handleException(throwable))
            }.subscribeOn(Schedulers.io())
            .logLifeCycle(TAG, "uploadPart $partNumber")
    }

    /**
     * The parts list arrives in partNumber order because uploadFile builds it with concatMap and
     * toList.
     */
    private fun completeMultipartUpload(
        token: String,
        requestId: String,
        userId: Long,
        parts: List<PartInfo>
    ): Observable<CommitFileChunkResponse> {
        return getAuthObservable().flatMap { auth ->
            api.commitFileChunk(
                auth = auth, request = CommitFileChunkRequest(
                    requestId = requestId,
                    userId = userId,
                    uploadToken = token,
                    parts = parts,
                )
            ).onErrorResumeNext { throwable: Throwable ->
                Observable.error(ExceptionHandler.handleException(throwable))
            }.subscribeOn(Schedulers.io())
                .logLifeCycle(TAG, "completeMultipartUpload")
        }
    }

    /**
     * Existence is checked when this is called, not when the Observable is subscribed.
     */
    fun getFile(filePath: String): Observable<File> {
        val file = File(filePath)
        return if (file.exists()) {
            Observable.just(file)
        } else {
            Observable.error(FileNotFoundException("file not found: $filePath"))
        }
    }

    /**
     * Member extension that the (3, 3000) calls in uploadFile resolve to; it forwards to the
     * imported retryWithDelay with this class's TAG, and the default predicate retries on every
     * error.
     */
    fun <T : Any> Observable<T>.retryWithDelay(
        times: Int,
        delay: Long,
        predicate: Predicate<Throwable> = Predicate { true }
    ): Observable<T> {
        return retryWithDelay(TAG, times, delay, predicate)
    }

    // 分片上传文件
    fun uploadFile(
        userId: Long,
        filePath: String,
        partSize: Long,
        callback: FDSUploadCallback,
    ): String {
        // The id is returned at once and is the key cancel needs, even before any network work
        // starts.
        val requestId = this.generateRequestId()
        SmartLog.i(TAG, "uploadFile, rid: $requestId, userId: $userId")
        val disposable =
            Observable.just(filePath)
                .flatMap { this.getFile(it) }
                .flatMap { file ->
                    Observable.using({
                        // Opened per subscription; the third lambda of using closes it when the
                        // chain completes, fails or is disposed.
                        FileInputStream(file)
                    }, { fis: FileInputStream ->
                        val fileSize = file.length()
                        // Example: a 12 MiB file with 5 MiB parts gives 2.4, rounded up to 3
                        // parts. An empty file gives 0, so the range below emits nothing and
                        // commit receives an empty list.
                        val totalParts =
                            ceil(fileSize.toDouble() / partSize)
                                .toInt()
                        val objectName = generateObjectName(requestId, file)
                        SmartLog.d(TAG, "fileSize: $fileSize bytes, totalParts $totalParts 个分片")

                        this.initMultipartUpload(requestId, userId, objectName, totalParts)
                            .retryWithDelay(3, 3000)
                            .flatMap { (token, chunkUrls) ->
                                // Parts are read and uploaded one after another
                                Observable.range(1, totalParts).concatMap { partNumber ->
                                    val partData =
                                        this.readPartData(
                                            fis,
                                            fileSize,
                                            partNumber,
                                            partSize
                                        )

                                    // Parts must stay sequential because all reads share one
                                    // FileInputStream whose channel position readPartData moves.
                                    this.uploadPart(
                                        partNumber,
                                        chunkUrls[partNumber - 1].presignedUrl,
                                        partData
                                    ).retryWithDelay(3, 3000).doOnNext {
                                        // Counts finished parts, not bytes; part 2 of 3 logs 66
                                        // after integer truncation.
                                        val progress =
                                            (partNumber.toFloat() / totalParts.toFloat() * 100).toInt()
                                        SmartLog.i(TAG, "upload progress: $progress%")
                                    }
                                }.toList().flatMapObservable {
                                    this.completeMultipartUpload(token, requestId, userId, it)
                                        .retryWithDelay(3, 3000)
                                }
                            }
                    }, { fis: FileInputStream ->
                        try {
                            fis.close()
                            SmartLog.d(TAG, "FileInputStream closed")
                        } catch (e: IOException) {
                            SmartLog.e(TAG, "close FileInputStream failed : $e")
                        }
                    })
                }.logLifeCycle(TAG, "uploadFile[$filePath]").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // cancel here only drops the finished entry from disposables; the stream has
                    // already ended.
                    callback.onUploadSuccess(it)
                    cancel(requestId)
                }, {
                    callback.onUploadFailed(it)
                    cancel(requestId)
                })

        // Stored after subscribe returns, while the work runs on the io scheduler.
        this.disposables[requestId] = disposable
        return requestId
    }

    fun uploadFile(
        userId: Long,
        filePath: String,
        callback: FDSUploadCallback,
    ): String {
        // Uses the default 5 MiB part size from PART_SIZE.
        return uploadFile(userId, filePath, PART_SIZE, callback)
    }

    fun uploadFile(
        userId: Long,
        filePath: String,
        onFileId: ((String) -> Unit),
    ): String {
        val callback1 = object : FDSUploadCallback {
            override fun onUploadSuccess(result: CommitFileChunkResponse) {
                // Only httpUrl from the commit response is passed on.
                onFileId.invoke(result.httpUrl)
            }

            override fun onUploadFailed(error: Throwable) {
                SmartLog.e(TAG, "uploadFile failed: $error")
                // Failure is reported as an empty string, so callers of this overload cannot tell
                // errors apart and only see the logged error.
                onFileId.invoke("")
            }
        }
        return uploadFile(userId, filePath, callback1)
    }

    private fun generateObjectName(requestId: String, file: File): String {
        // The date uses the default locale and the device clock at the time the name is built.
        val dateStr = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date())
        val deviceId = getDeviceId.invoke()
        // The extension is kept only when a dot sits after the first character and before the
        // last; "report.pdf" gives ".pdf", while ".bashrc", "notes." and "README" all give ".bin".
        val ext = if (file.name.run { lastIndexOf('.') > 0 && lastIndexOf('.') < length - 1 }) {
            file.name.substring(file.name.lastIndexOf('.'))
        } else {
            ".bin"
        }
        // Example result: date/deviceId/requestId.pdf, one folder per day and device.
        val objName = "$dateStr/$deviceId/$requestId$ext"
        SmartLog.i(TAG, "generateObjectName: $objName")
        return objName
    }

    private fun generateRequestId(): String {
        return DeviceUtil.generateRequestId()
    }

    /**
     * Safe to call for an unknown or already removed id, which does nothing; an active upload is
     * disposed, which also closes its file stream through Observable.using.
     */
    fun cancel(requestId: String) {
        var disposable = disposables[requestId]
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
                SmartLog.i(TAG, "cancel upload, requestId: $requestId")
            }
            disposables.remove(requestId)
        }
    }

    fun readPartData(
        fis: FileInputStream,
        fileSize: Long,
        partNumber: Int,
        partSize: Long
    ): ByteArray {
        // Offsets are computed in Long; for part 3 of a 12 MiB file with 5 MiB parts the offset is
        // 10 MiB.
        val offset = (partNumber - 1) * partSize
        // The last part is shortened to what remains; in that example min(5 MiB, 2 MiB) gives 2
        // MiB.
        val partSize1 = minOf(partSize, fileSize - offset).toInt()
        val partData = ByteArray(partSize1)

        // Seek to the part offset and read until the buffer is full
        var totalRead = 0

        // Positioning the channel moves the stream's read point, so each part is read from its own
        // offset no matter where the previous read stopped.
        fis.channel.position(offset)

        while (totalRead < partSize1) {
            // read may return fewer bytes than asked, so the loop keeps filling from totalRead
            // onward.
            val bytesRead = fis.read(partData, totalRead, partSize1 - totalRead)

            if (bytesRead == -1) {
                throw IOException("Unexpected end of stream when reading part $partNumber")
            }

            totalRead += bytesRead
        }

        if (totalRead != partSize1) {
            throw IOException("read file part failed, partNumber: $partNumber, expected part size: $partSize, 实际大小: $totalRead")
        }

        return partData
    }

    companion object {
        private const val TAG = "FDSUploader"
        /**
         * 5 MiB in bytes as a Long, so offset math in readPartData does not overflow Int.
         */
        private const val PART_SIZE = 5 * 1024 * 1024L
    }
}
