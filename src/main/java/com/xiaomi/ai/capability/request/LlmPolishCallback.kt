/*
 * Names the ICallback type that carries LlmPolishResponse results.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.LlmPolishResponse

interface LlmPolishCallback : ICallback<LlmPolishResponse>
