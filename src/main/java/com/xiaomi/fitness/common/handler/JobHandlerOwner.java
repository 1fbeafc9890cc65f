/*
 * Declares getJobHandler, returning an IJobHandler for optional Handler callbacks.
 */
package com.xiaomi.fitness.common.handler;

import android.os.Handler;

import androidx.annotation.Nullable;

public interface JobHandlerOwner {

    IJobHandler getJobHandler(@Nullable Handler.Callback... callback);
}
