/*
 * Declares a request manager that takes each call's arguments as one parameter object rather than
 * separate values, covering the same operations as IRequest. Each method hands its result to the
 * given callback and returns a String.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.CheckTextInputParams
import com.xiaomi.ai.capability.request.model.PolishReqParams
import com.xiaomi.ai.capability.request.model.ShareReqParams
import com.xiaomi.ai.capability.request.model.TransReqParams
import com.xiaomi.ai.capability.request.model.TransResParams

/**
 * Extends IManager, so implementations must also provide release and cancel by String id.
 */
interface IRequestManager : IManager {
    /**
     * 检查输入文本接口
     */
    fun checkTextInput(req: CheckTextInputParams, callback: CheckTextInputCallback): String

    /**
     * 同传整合接口
     */
    fun transcribeShareRequest(req: ShareReqParams, callback: ShareRequestCallback): String

    /**
     * 发送文件识别请求
     */
    fun fastTranscribeRequest(req: TransReqParams, callback: TransRequestCallback): String

    /**
     * 获取整合结果
     */
    fun fetchPolishResult(req: TransResParams, callback: TransResultCallback): String

    /**
     * 获取转写结果
     */
    fun fetchTranscribeResult(req: TransResParams, callback: TransResultCallback): String

    /**
     * 大模型整合接口
     */
    fun llmPolish(req: PolishReqParams, callback: LlmPolishCallback): String
}
