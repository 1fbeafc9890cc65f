/*
 * Implements the contact upload and delete calls of IContactApi on top of a ContactNetworkClient
 * built from the optional token provider. Every request carries the userId, appId, did and
 * userAgent fixed at construction. Each call turns the server reply into an AiNetworkResult: code
 * 0 becomes Success, while any other code or any thrown Exception becomes NetworkError. close is
 * passed straight to the client and may throw IOException.
 */
package com.xiaomi.ability.contacts

import com.xiaomi.ability.contacts.network.ContactNetworkClient
import com.xiaomi.ability.contacts.network.TokenProvider
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteRequest
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteResponse
import com.xiaomi.ai.wear.spec.contacts.ContactUploadRequest
import com.xiaomi.ai.wear.spec.contacts.ContactUploadResponse
import com.xiaomi.ai.wear.spec.contacts.IContactApi
import com.xiaomi.ai.wear.spec.network.AiNetworkResult
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.io.IOException

/**
 * 联系人API实现
 * @param tokenProvider token 提供者，可选参数，可为null
 */
class ContactApi(
    private val userId: String,
    private val appId: String,
    private val did: String,
    private val userAgent: String,
    tokenProvider: TokenProvider? = null
) : IContactApi {

    private companion object {
        const val TAG = "=tel= ContactApi"
        const val CODE_SUCCESS = 0
    }

    private val networkClient: ContactNetworkClient = ContactNetworkClient(tokenProvider)

    @Throws(IOException::class)
    fun close() {
        networkClient.close()
    }

    /**
     * 处理联系人数据更新
     *
     * @param request 包含更新信息的请求包
     * @return 包含更新结果的响应包
     */
    override suspend fun uploadContacts(request: ContactUploadRequest): AiNetworkResult<ContactUploadResponse> {
        return try {
            // Sends a copy of the request rather than the caller's object, and the reply is copied
            // too before its code is examined.
            val newRequest = request.copy()
            // 这里的返回值status没用，用code来判断是否成功
            val response = networkClient.uploadContacts(userId, appId, did, userAgent, newRequest)
                .copy()
            if (response.code == CODE_SUCCESS) {
                aiLogi(this@ContactApi, TAG, "uploadContacts， upload contacts success")
                AiNetworkResult.Success(response)
            } else {
                aiLogi(this@ContactApi, TAG, "uploadContacts， upload contacts fail, message = ${response.message}")
                // A non-zero code, for example code 1 with message "busy", yields NetworkError
                // wrapping Exception("Upload failed: busy"), so callers get the same error type as
                // for a thrown exception.
                AiNetworkResult.Error.NetworkError(Exception("Upload failed: ${response.message}"))
            }
        } catch (e: Exception) {
            aiLogE(this@ContactApi, TAG, "uploadContacts， upload contacts error, e = ${e.message}", e)
            AiNetworkResult.Error.NetworkError(e)
        }
    }

    /**
     * 处理联系人数据删除
     *
     * @param request 包含删除信息的请求包
     * @return 包含删除结果的响应包
     */
    override suspend fun deleteContacts(request: ContactDeleteRequest): AiNetworkResult<ContactDeleteResponse> {
        return try {
            // Unlike upload, this passes the request to the client as given, without copying it
            // first.
            val response = networkClient.deleteContacts(userId, appId, did, userAgent, request).copy()
            if (response.code == CODE_SUCCESS) {
                aiLogi(this@ContactApi, TAG, "ct-d-s")
                AiNetworkResult.Success(response)
            } else {
                aiLogW(this@ContactApi, TAG, "ct-d-f: ${response.message}")
                AiNetworkResult.Error.NetworkError(Exception("Delete failed: ${response.message}"))
            }
        } catch (e: Exception) {
            aiLogE(this@ContactApi, TAG, "ct-d-e", e)
            AiNetworkResult.Error.NetworkError(e)
        }
    }
}
