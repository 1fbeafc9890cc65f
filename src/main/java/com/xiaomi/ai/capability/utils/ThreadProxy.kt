package com.xiaomi.ai.capability.utils

import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Wraps a callback so each call runs on the handler's thread: a call made on that thread runs at
 * once, any other is posted. Kotlin function types and callback interfaces are both interfaces, so
 * a dynamic proxy covers both; a call posted elsewhere returns null at once.
 */
class ThreadProxy<T>(private val target: T, private val handler: Handler) {

    @Suppress("UNCHECKED_CAST")
    val proxy: T by lazy {
        val clazz = (target as Any).javaClass
        val handlerImpl = InvocationHandler { _, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@InvocationHandler method.invoke(target, *(args ?: emptyArray()))
            }
            if (Looper.myLooper() == handler.looper) {
                method.invoke(target, *(args ?: emptyArray()))
            } else {
                handler.post { method.invoke(target, *(args ?: emptyArray())) }
                null
            }
        }
        Proxy.newProxyInstance(clazz.classLoader, allInterfaces(clazz), handlerImpl) as T
    }

    private fun allInterfaces(clazz: Class<*>): Array<Class<*>> {
        val result = LinkedHashSet<Class<*>>()
        var c: Class<*>? = clazz
        while (c != null) {
            result.addAll(c.interfaces)
            c = c.superclass
        }
        return result.toTypedArray()
    }
}
