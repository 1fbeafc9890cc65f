package com.xiaomi.aimiwear.sdk.aivs.onetrack

/**
 * 映射关系的描述类
 * @param  enName  (传递的key)
 * @param  enValue (key对应的value)
 */
class CustomEventProperty<T>(var enName: String, var enValue: T) {
}
