/*
 * Binding adapter for FunctionEntry rows; it adds nothing to its base class.
 */
package com.xiaomi.fitness.debug.function

import com.xiaomi.fitness.baseui.recyclerview.adapter.BaseBindingAdapter

class DebugAdapter : BaseBindingAdapter<FunctionEntry>()
