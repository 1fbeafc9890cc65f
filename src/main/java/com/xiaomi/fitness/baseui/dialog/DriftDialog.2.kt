package com.xiaomi.fitness.baseui.dialog

private const val TAG = "DriftDialog"
/**
 * Bundle key for saved dialog state; changing it loses state saved under the old key.
 */
private const val SAVED_INSTANCE = "saved_instance"
