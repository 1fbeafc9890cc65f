/*
 * Sends contact upload and delete requests to a remote HTTP service through one shared Ktor client
 * backed by OkHttp, and turns exceptions into error response objects instead of throwing them.
 * Each call sets headers (query parameters for delete), adds auth headers only when a token
 * provider was given, sends the request object as JSON, then hands the HTTP response to the
 * parser. Two nested try blocks separate failures: the outer one catches sending errors, and the
 * inner one catches parsing errors while the response is still in scope, so its status and headers
 * can be logged. close releases the shared client and must be the last call on an instance.
 */
package com.xiaomi.ability.contacts.network

import com.xiaomi.ai.wear.spec.contacts.ContactDeleteRequest
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteResponse
import com.xiaomi.ai.wear.spec.contacts.ContactUploadRequest
import com.xiaomi.ai.wear.spec.contacts.ContactUploadResponse
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

import java.io.IOException

import kotlinx.serialization.json.Json

/**
 * HTTP网络请求层
 * 负责：网络请求发送、认证、响应处理
 */
class ContactNetworkClient(tokenProvider: TokenProvider? = null) {

    companion object {
        private const val TAG = "ContactNetworkClient"
    }

    /**
     * Skipping unknown keys and lenient parsing let server replies carry extra or loosely
     * formatted fields without failing, and encodeDefaults keeps fields left at default values in
     * the sent JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * Both request methods share this one client until close is called; ContentNegotiation with
     * the Json above is what lets setBody serialize the request objects as JSON.
     */
    private val httpClient = HttpClient(OkHttp) {
        // 安装 JSON 序列化插件
        install(ContentNegotiation) {
            json(this@ContactNetworkClient.json)
        }

        // 安装日志插件
        install(Logging) {
            level = LogLevel.INFO
        }
    }

    /**
     * Null when no token provider is passed, in which case requests go out with no auth headers.
     */
    private val authInterceptor = tokenProvider?.let { SimpleAuthInterceptor(it) }
    private val responseParser = ContactResponseParser()

    /**
     * 上传通讯录数据到服务端
     *
     * @param userId 用户ID
     * @param appId 应用ID
     * @param did 设备ID
     * @param ua User-Agent
     * @param request 上传请求体
     * @return 服务端响应
     */
    suspend fun uploadContacts(
        userId: String,
        appId: String,
        did: String,
        ua: String,
        request: ContactUploadRequest
    ): ContactUploadResponse {
        return try {
            // This map is built only for the log line below, and the request goes in as its
            // toString text.
            val params = mapOf(
                "uid" to userId,
                "appId" to appId,
                "did" to did,
                "request" to request.toString()
            )
            // The parameters pass through SensitiveLogUtils.encryptParams before they are logged,
            // so they are not written out as plain text.
            aiLogi("=tel= $TAG", "uploadContacts, encrypted = ${SensitiveLogUtils.encryptParams(params)}")
            val response = httpClient.post("https://contacts.example/userPortrait/api/user/phone/list/new") {
                // 1. 设置请求头
                header("userId", userId)
                header("appid", appId)
                header("did", did)
                header("user-agent", ua)
                // The JSON content type is set explicitly before the auth headers and the body are
                // added.
                header(HttpHeaders.ContentType, ContentType.Application.Json)

                // 2. 添加认证头
                authInterceptor?.addAuthHeaders(this)

                // 3. 设置请求体
                setBody(request)
            }

            // 打印响应信息
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "${TAG_PREFIX}=tel= $TAG",
                    "收到响应: ${response.status.value}, 响应头: ${response.headers}"
                )
            }

            // 5. 解析响应
            try {
                // Parsing has its own try, so a bad reply still produces an error response and
                // logs the status code and headers, which the outer handler cannot see.
                val uploadResponse = responseParser.parseResponse(response)

                if (LOG_DEBUG) {
                    mLogHooker?.d("${TAG_PREFIX}=tel= $TAG", "通讯录上传成功: $uploadResponse")
                }

                uploadResponse
            } catch (e: Exception) {
                aiLogE(
                    "=tel= $TAG",
                    "响应解析失败, 响应状态码: ${response.status.value}, 响应头: ${response.headers}",
                    e
                )
                // If e.message is null, toString yields the text "null", so the error response
                // always gets a non-null string.
                ContactResponseParser.makeExceptionResponse(e.message.toString())
            }
        } catch (e: Exception) {
            aiLogE("=tel= $TAG", "通讯录上传失败", e)
            // Reached when sending fails before any response exists, for example on network
            // errors.
            ContactResponseParser.makeExceptionResponse(e.message.toString())
        }
    }

    /**
     * 从服务端删除指定的通讯录联系人
     *
     * @param userId 用户ID
     * @param appId 应用ID
     * @param did 设备ID
     * @param ua User-Agent
     * @param request 删除请求体
     * @return 服务端响应
     */
    suspend fun deleteContacts(
        userId: String, 
        appId: String, 
        did: String, 
        ua: String, 
        request: ContactDeleteRequest
    ): ContactDeleteResponse {
        return try {
            aiLogi("=tel= $TAG", "start delete process")
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "${TAG_PREFIX}=tel= $TAG",
                    "发送删除请求到: https://contacts.example/userPortrait/api/user/phone/list/new"
                )
            }
            
            // This uses the same endpoint as upload but with DELETE. The identifiers travel as
            // query parameters rather than headers, and the body still carries the request.
            val response = httpClient.delete("https://contacts.example/userPortrait/api/user/phone/list/new") {
                // 1. 设置查询参数和请求头
                parameter("userId", userId)
                parameter("appid", appId)
                parameter("did", did)
                header("user-agent", ua)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                
                // 2. 添加认证头
                authInterceptor?.addAuthHeaders(this)
                
                // 3. 设置请求体
                setBody(request)
            }

            if (LOG_DEBUG) {
                mLogHooker?.d("${TAG_PREFIX}=tel= $TAG", "响应头: ${response.headers}")
            }

            try {
                // 4. 解析删除响应
                val deleteResponse = responseParser.parseDeleteResponse(response)
                
                if (LOG_DEBUG) {
                    mLogHooker?.d("${TAG_PREFIX}$TAG", "通讯录删除成功: $deleteResponse")
                }
                
                deleteResponse
            } catch (e: Exception) {
                aiLogE("删除响应解析失败, 响应状态码: ${response.status.value}, 响应头: ${response.headers}", e)
                // Parse failures map to a delete-specific error response, mirroring the upload
                // path.
                ContactResponseParser.makeDeleteExceptionResponse(e.message.toString())
            }
        } catch (e: Exception) {
            aiLogE("通讯录删除失败", e)
            ContactResponseParser.makeDeleteExceptionResponse(e.message.toString())
        }
    }

    /**
     * 关闭客户端，释放资源
     * 调用后客户端不可再使用
     */
    @Throws(IOException::class)
    fun close() {
        // This closes the shared client that both request methods use. The field is a val and is
        // never rebuilt, so no request can be sent after this call.
        httpClient.close()
    }
}
