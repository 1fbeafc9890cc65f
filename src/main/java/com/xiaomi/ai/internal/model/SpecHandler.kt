/*
 * Builds the success result, event ids and request info handed back to SDK callers, logging each
 * one it creates; getSuccessResult calls newEventId, so each success result gets a fresh event id.
 */
package com.xiaomi.ai.internal.model

import com.xiaomi.ai.wear.spec.AiWearSdkResult
import com.xiaomi.ai.wear.spec.AiWearSdkResultCode
import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.util.UUID

object SpecHandler {

    /**
     * 成功的返回。
     *
     * @param from 来源，写在日志里用于区分
     *
     * @param requestInfo 调用方提供的requestInfo，仅写入日志
     */
    fun getSuccessResult(
        from: String,
        requestInfo: AiRequestInfo? = null,
        vararg addInfo: String
    ): AiWearSdkResult {
        aiLogi("产生成功回复事件， 来源=$from, requestInfo= $requestInfo, =addInfo: ${addInfo.joinToString()}")
        // addInfo is joined with ", " right after "OK", so "a","b" gives "OKa, b"; requestInfo
        // only reaches the log.
        return AiWearSdkResult(
            code = AiWearSdkResultCode.SUCCESS,
            msg = "OK${addInfo.joinToString()}",
            eventId = newEventId()
        )
    }

    fun newEventId(): String {
        // Removing hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "").also {
            aiLogi("产生新event id =$it")
        }
    }

    fun newRequestInfo(): AiRequestInfo {
        val tid = UUID.randomUUID().toString().replace("-", "")
        val rid = UUID.randomUUID().toString().replace("-", "")
        return AiRequestInfo(tid, rid).also {
            aiLogi("产生新request info： tid=$tid, rid=$rid")
        }
    }
}
