/*
 * Describes a generic type, a raw class plus its arguments, as a ParameterizedType with no owner
 * type.
 */
package com.xiaomi.fitness.common.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val raw: Class<*>, args: Array<Type>?) : ParameterizedType {
    /**
     * A null argument array becomes empty, so getActualTypeArguments never returns null.
     */
    private val args: Array<Type> = args ?: emptyArray()

    override fun getActualTypeArguments(): Array<Type> = args

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = raw
}
