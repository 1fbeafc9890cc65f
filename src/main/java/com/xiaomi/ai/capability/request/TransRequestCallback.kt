/*
 * Names the ICallback type that carries TransReqResponse results.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.TransReqResponse

interface TransRequestCallback : ICallback<TransReqResponse>
