/*
 * An input event whose only field is one upload outcome.
 */
package com.xiaomi.ai.wear.spec.event.sync

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class XiaoAiMultiModalSyncEvent(val resultCode: UploadResultEnum) : InputAiEvent
