/*
 * Names the ICallback type that carries ShareResponse results.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.ShareResponse

interface ShareRequestCallback : ICallback<ShareResponse>
