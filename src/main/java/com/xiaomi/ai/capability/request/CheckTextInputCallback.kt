/*
 * Names the ICallback type that carries CheckTextInputResponse results.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.CheckTextInputResponse

interface CheckTextInputCallback : ICallback<CheckTextInputResponse>
