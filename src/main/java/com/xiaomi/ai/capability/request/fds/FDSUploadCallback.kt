/*
 * Receives the outcome of an upload: the parsed commit reply, or the error that ended it.
 */
package com.xiaomi.ai.capability.request.fds

interface FDSUploadCallback {
    fun onUploadSuccess(result: CommitFileChunkResponse)
    fun onUploadFailed(error: Throwable)
}
