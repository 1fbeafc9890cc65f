package com.xiaomi.aimiwear.sdk.base.commonbean

import android.os.Binder

/**
 * 定义包装类 用于跨进程
 * */
class BinderWrapperBean<T>(val data: T) : Binder()
