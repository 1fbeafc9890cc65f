/*
 * Shared keys and values for lifecycle broadcasts: intent extra names, the activity event type,
 * the actions a receiver handles, lifecycle state names, and the delimiter that joins an activity
 * key and its state in one data string.
 */
package com.xiaomi.fitness.common.app

public const val EXTRA_TYPE: String = "type"

public const val EXTRA_ACTION: String = "action"

public const val EXTRA_DATA: String = "data"

public const val EXTRA_PID: String = "pid"

public const val TYPE_ACTIVITY: String = "activity"

public const val ACTION_INIT: String = "init"

public const val ACTION_PUT: String = "put"

public const val ACTION_REMOVE: String = "remove"

public const val ACTION_FINISH: String = "finish"

public const val ACTION_EXIT: String = "exit"

public const val ON_PRE_CREATED: String = "onPreCreated"

public const val ON_POST_CREATED: String = "onPostCreated"

public const val ON_CREATED: String = "onCreated"

public const val ON_START: String = "onStart"

public const val ON_RESUME: String = "onResume"

public const val ON_PAUSE: String = "onPause"

public const val ON_STOP: String = "onStop"

public const val ON_DESTROY: String = "onDestroy"

/**
 * Joins key and state, e.g. "a->onResume"; the receiver splits only at the first occurrence.
 */
public const val DATA_DELIMITER: String = "->"
