/*
 * Turns the text body of a contact upload or delete HTTP response into a ContactUploadResponse or
 * ContactDeleteResponse. Each public parse method reads the body, parses it as one JSON object and
 * picks one of three shapes in a fixed order. The first is a status/msg/data body with a
 * non-string status; the second is an error body whose status is an object next to a version key;
 * any other object is read through its success/ok and message/msg/error keys, with the HTTP status
 * as the fallback. Upload and delete run the same logic with their own result types, and an
 * exception raised after the body is read becomes a failed result with code -1.
 */
package com.xiaomi.ability.contacts.network

import com.xiaomi.ai.wear.spec.contacts.ContactDeleteResponse
import com.xiaomi.ai.wear.spec.contacts.ContactUploadResponse
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 联系人响应解析器
 * 负责解析服务器的上传和删除响应
 */
class ContactResponseParser {

    /**
     * Only parseToJsonElement uses this instance, so isLenient is the setting that matters: it
     * lets loosely written bodies, such as ones with unquoted keys or strings, still parse, while
     * ignoreUnknownKeys only affects decoding into classes.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * 解析上传响应
     */
    suspend fun parseResponse(response: HttpResponse): ContactUploadResponse {
        // The body is read before the try, so a failure while reading it goes to the caller
        // instead of becoming a code -1 result.
        val responseText = response.bodyAsText()
        
        if (LOG_DEBUG) {
            mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "开始解析响应")
        }
        
        return try {
            // jsonObject throws when the top-level element is an array or a primitive, so a body
            // like [] or "ok" ends in the catch below with code -1.
            val jsonObject = json.parseToJsonElement(responseText).jsonObject
            // 检查是否为标准的成功响应格式
            if (isStandardSuccessResponse(jsonObject)) {
                parseStandardSuccessResponse(jsonObject)
            } else if (jsonObject.containsKey("status") && jsonObject["status"] is JsonObject &&
                jsonObject.containsKey("version")
            ) {
                // 错误响应格式
                parseErrorResponse(jsonObject)
            } else {
                // 通用响应处理
                parseGenericResponse(jsonObject, response.status.value)
            }
        } catch (e: Exception) {
            aiLogE(this, "响应解析失败 e=$e")
            // e.message may be null, and toString() then gives the literal text "null" as the
            // message.
            makeExceptionResponse(e.message.toString())
        }
    }
    
    /**
     * 解析删除响应
     */
    suspend fun parseDeleteResponse(response: HttpResponse): ContactDeleteResponse {
        val responseText = response.bodyAsText()
        
        if (LOG_DEBUG) {
            // Unlike the upload path, this debug log includes the whole body text.
            mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "开始解析删除响应: $responseText")
        }
        
        return try {
            val jsonObject = json.parseToJsonElement(responseText).jsonObject
            // 检查是否为标准的成功响应格式
            if (isStandardSuccessResponse(jsonObject)) {
                parseStandardDeleteSuccessResponse(jsonObject)
            } else if (jsonObject.containsKey("status") && jsonObject["status"] is JsonObject &&
                jsonObject.containsKey("version")
            ) {
                // 错误响应格式
                parseDeleteErrorResponse(jsonObject)
            } else {
                // 通用删除响应处理
                parseGenericDeleteResponse(jsonObject, response.status.value)
            }
        } catch (e: Exception) {
            // Here the throwable goes to the logger as its own argument instead of being folded
            // into the message text as on the upload path.
            aiLogE(this, "删除响应解析失败", e)
            makeDeleteExceptionResponse(e.message.toString())
        }
    }
    
    /**
     * 解析错误响应格式
     */
    private fun parseErrorResponse(jsonObject: JsonObject): ContactUploadResponse {
        // This branch is only reached when status is a JsonObject, so this cast succeeds.
        val statusObj = jsonObject["status"]?.jsonObject
        val status = try {
            // A missing code, or one that jsonPrimitive cannot read, falls back to 0, so
            // {"code":401} reports 0 while {"code":"401"} reports 401.
            statusObj?.get("code")?.jsonPrimitive?.let {
                // A quoted integer counts, and anything else gives 0.
                if (it.isString) it.content.toIntOrNull() ?: 0 else 0
            } ?: 0
        } catch (e: Exception) {
            0
        }
        
        // A JSON null here gives the text "null", and a nested object throws outside the local
        // try, which ends in the caller's catch with code -1.
        val errorType = statusObj?.get("error_type")?.jsonPrimitive?.content ?: ""
        val errorDetails = statusObj?.get("error_details")?.jsonPrimitive?.content ?: ""
        
        aiLogW(this, "错误响应: code=$status, errorType=$errorType")
        
        // The message falls back from error_details to error_type to a fixed text; for example
        // {"status":{"code":"403","error_type":"Forbidden"},"version":"1"} yields success false,
        // code 403 and message Forbidden.
        return ContactUploadResponse(
            success = false,
            message = errorDetails.ifEmpty { errorType.ifEmpty { "Unknown error" } },
            code = status
        )
    }
    
    /**
     * 解析删除错误响应格式
     */
    private fun parseDeleteErrorResponse(jsonObject: JsonObject): ContactDeleteResponse {
        // This method mirrors parseErrorResponse step for step, and only the result type and the
        // log text differ, so edits to one should be made to both.
        val statusObj = jsonObject["status"]?.jsonObject
        val status = try {
            statusObj?.get("code")?.jsonPrimitive?.let {
                if (it.isString) it.content.toIntOrNull() ?: 0 else 0
            } ?: 0
        } catch (e: Exception) {
            0
        }
        
        val errorType = statusObj?.get("error_type")?.jsonPrimitive?.content ?: ""
        val errorDetails = statusObj?.get("error_details")?.jsonPrimitive?.content ?: ""
        
        aiLogW(this, "删除错误响应: code=$status, errorType=$errorType, errorDetails=$errorDetails")
        
        return ContactDeleteResponse(
            success = false,
            message = errorDetails.ifEmpty { errorType.ifEmpty { "Unknown error" } },
            code = status
        )
    }
    
    companion object {
        private const val TAG = "=tel= ContactResponseParser"
        
        /**
         * 检查是否为标准的成功响应格式
         */
        private fun isStandardSuccessResponse(jsonObject: JsonObject): Boolean {
            // The containsKey checks run first, so an error body holding only status and version
            // fails on msg before the status cast is reached. The last check rejects a quoted
            // status, so {"status":"200","msg":"ok","data":true} goes to the generic path while
            // {"status":200,...} counts as standard. A JSON null status also passes and is later
            // read as code 0.
            return jsonObject.containsKey("status") && 
                   jsonObject.containsKey("msg") && 
                   jsonObject.containsKey("data") &&
                   jsonObject["status"]?.jsonPrimitive?.isString != true
        }
        
        /**
         * 解析标准成功响应格式
         * {status, msg, data} - 用于上传响应
         */
        private fun parseStandardSuccessResponse(jsonObject: JsonObject): ContactUploadResponse {
            val status = try {
                jsonObject["status"]?.jsonPrimitive?.let {
                    // An integer is read, quoted or bare: "200" or 200 gives 200. A non-numeric
                    // value or a missing field gives 0.
                    it.content.toIntOrNull() ?: 0
                } ?: 0
            } catch (e: Exception) {
                0
            }
            
            // A non-primitive msg throws here without a local catch, so the caller returns a code
            // -1 result.
            val msg = jsonObject["msg"]?.jsonPrimitive?.content ?: ""
            
            val data = try {
                jsonObject["data"]?.jsonPrimitive?.let {
                    // Only the exact values true or false, quoted or not, are accepted,
                    // case-sensitive. "True" or a missing "data" gives success = false.
                    it.content.toBooleanStrictOrNull() ?: false
                } ?: false
            } catch (e: Exception) {
                false
            }
            
            if (LOG_DEBUG) {
                mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "解析标准成功响应: status=$status, msg=$msg, data=$data")
            }
            
            // The code comes from the body's status, not from the HTTP status, and only data
            // decides success, so {"status":200,"msg":"ok","data":false} gives a failed result
            // with code 200.
            return ContactUploadResponse(
                success = data, // data字段作为success状态
                message = msg,
                code = status
            )
        }
        
        /**
         * 解析标准删除成功响应格式
         * {status, msg, data} - 用于删除响应
         */
        private fun parseStandardDeleteSuccessResponse(jsonObject: JsonObject): ContactDeleteResponse {
            // The field rules are the same as in parseStandardSuccessResponse, and only the result
            // type differs.
            val status = try {
                jsonObject["status"]?.jsonPrimitive?.let {
                    it.content.toIntOrNull() ?: 0
                } ?: 0
            } catch (e: Exception) {
                0
            }
            
            val msg = jsonObject["msg"]?.jsonPrimitive?.content ?: ""
            
            val data = try {
                // The same rule as the upload path applies: only true, quoted or not, means
                // success.
                jsonObject["data"]?.jsonPrimitive?.let {
                    it.content.toBooleanStrictOrNull() ?: false
                } ?: false
            } catch (e: Exception) {
                false
            }
            
            if (LOG_DEBUG) {
                mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "解析标准删除成功响应: status=$status, msg=$msg")
            }
            
            return ContactDeleteResponse(
                success = data, // data字段作为success状态
                message = msg,
                code = status
            )
        }
        
        /**
         * 通用响应处理
         */
        private fun parseGenericResponse(jsonObject: JsonObject, statusCode: Int): ContactUploadResponse {
            if (LOG_DEBUG) {
                mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "解析通用响应: $jsonObject")
            }
            
            // Keys are checked in order and the first one present decides. If success exists but
            // holds "yes", the result is false even when ok is true. Only when neither key exists
            // does the HTTP status decide, so 204 gives true and 404 gives false.
            val success = when {
                jsonObject.containsKey("success") -> try {
                    jsonObject["success"]?.jsonPrimitive?.let {
                        // The same rule as "data" applies here: true, quoted or not, yields true.
                        it.content.toBooleanStrictOrNull() ?: false
                    } ?: false
                } catch (e: Exception) {
                    false
                }
                jsonObject.containsKey("ok") -> try {
                    jsonObject["ok"]?.jsonPrimitive?.let {
                        it.content.toBooleanStrictOrNull() ?: false
                    } ?: false
                } catch (e: Exception) {
                    false
                }
                else -> statusCode in 200..299
            }
            
            // The first key present wins even when its value is empty, and a non-primitive value
            // throws into the caller's catch. For example, {"error":"bad"} with HTTP 400 gives
            // success false and message bad.
            val message = when {
                jsonObject.containsKey("message") -> jsonObject["message"]?.jsonPrimitive?.content ?: ""
                jsonObject.containsKey("msg") -> jsonObject["msg"]?.jsonPrimitive?.content ?: ""
                jsonObject.containsKey("error") -> jsonObject["error"]?.jsonPrimitive?.content ?: ""
                else -> if (success) "Success" else "Error"
            }
            
            // Unlike the other two paths, the code here is the HTTP status and not a value taken
            // from the body.
            return ContactUploadResponse(
                success = success,
                message = message,
                code = statusCode
            )
        }
        
        /**
         * 通用删除响应处理
         */
        private fun parseGenericDeleteResponse(jsonObject: JsonObject, statusCode: Int): ContactDeleteResponse {
            if (LOG_DEBUG) {
                mLogHooker?.d(tag = TAG_PREFIX + TAG, msg = "解析通用删除响应: $jsonObject")
            }
            
            // The precedence is the same as on the upload generic path: success first, then ok,
            // then a 2xx HTTP status.
            val success = when {
                jsonObject.containsKey("success") -> try {
                    jsonObject["success"]?.jsonPrimitive?.let {
                        it.content.toBooleanStrictOrNull() ?: false
                    } ?: false
                } catch (e: Exception) {
                    false
                }
                jsonObject.containsKey("ok") -> try {
                    jsonObject["ok"]?.jsonPrimitive?.let {
                        it.content.toBooleanStrictOrNull() ?: false
                    } ?: false
                } catch (e: Exception) {
                    false
                }
                else -> statusCode in 200..299
            }
            
            val message = when {
                jsonObject.containsKey("message") -> jsonObject["message"]?.jsonPrimitive?.content ?: ""
                jsonObject.containsKey("msg") -> jsonObject["msg"]?.jsonPrimitive?.content ?: ""
                jsonObject.containsKey("error") -> jsonObject["error"]?.jsonPrimitive?.content ?: ""
                else -> if (success) "Success" else "Error"
            }
            
            return ContactDeleteResponse(
                success = success,
                message = message,
                code = statusCode
            )
        }
        
        /**
         * 创建异常响应
         */
        fun makeExceptionResponse(message: String): ContactUploadResponse {
            return ContactUploadResponse(
                success = false,
                message = message,
                code = -1
            )
        }
        
        /**
         * 创建删除异常响应
         */
        fun makeDeleteExceptionResponse(message: String): ContactDeleteResponse {
            return ContactDeleteResponse(
                success = false,
                message = message,
                code = -1
            )
        }
    }
}
