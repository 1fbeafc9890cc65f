/*
 * Merges every request contract and adds refreshing a file's temporary URL, delivered
 * asynchronously.
 */
package com.xiaomi.ai.capability.request

interface IRequestFactory : IRequest, IManager, IAsrRequest, ITranscribeRequest,
    IPolishRequest {

    /**
     * 刷新文件临时地址
     * callback 异步刷新地址的回调
     */
    fun refreshFileUrl(userId: Long, filePath: String, callback: (String) -> Unit): String
}
