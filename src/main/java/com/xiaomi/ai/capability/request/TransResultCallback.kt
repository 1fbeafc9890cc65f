/*
 * Names the ICallback type that carries TransResResponse results.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.TransResResponse

interface TransResultCallback : ICallback<TransResResponse>
