/*
 * Captures a generic type at runtime and rebuilds it from serializable implementations of the
 * reflection Type interfaces. A subclass such as object : TypeToken<List<String>>() {} fixes the
 * type argument, and init reads that argument from the generic superclass through canonicalize.
 * canonicalize works recursively, turning array classes and parameterized, generic-array and
 * wildcard types into the nested Impl classes. Their constructors canonicalize their own parts and
 * check them with the companion helpers.
 */
package com.xiaomi.fitness.cache.sp

import java.io.Serializable
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

open class TypeToken<T> {
    private val superclass: ParameterizedType
    val type: Type

    init {
        // This works only on a subclass that supplies the type argument; built directly, TypeToken
        // has Any as its superclass, which is not a ParameterizedType, so the cast throws.
        this.superclass = this.javaClass.getGenericSuperclass() as ParameterizedType

        this.type = canonicalize(this.superclass.actualTypeArguments[0])
    }

    /**
     * Array classes also end up here: canonicalize turns String[] into an instance with component
     * String, whose toString gives java.lang.String[].
     */
    class GenericArrayTypeImpl(componentType: Type) : GenericArrayType,
        Serializable {
        private val componentType: Type

        init {
            this.componentType = canonicalize(componentType)
        }

        override fun getGenericComponentType(): Type {
            return this.componentType
        }

        override fun toString(): String {
            return typeToString(this.componentType) + "[]"
        }
    }

    class ParameterizedTypeImpl(
        ownerType: Type?,
        rawType: Type,
        vararg typeArguments: Type
    ) :
        ParameterizedType, Serializable {
        private val ownerType: Type?
        private val rawType: Type
        private val typeArguments: List<Type>

        init {
            // A raw class that is a non-static nested class needs an owner type, or checkArgument
            // throws IllegalArgumentException.
            if (rawType is Class<*>) {
                val isStaticOrTopLevelClass: Boolean =
                    Modifier.isStatic(rawType.getModifiers()) || rawType.getEnclosingClass() == null

                checkArgument(ownerType != null || isStaticOrTopLevelClass)
            }

            this.ownerType = if (ownerType == null) null else canonicalize(ownerType)
            this.rawType = canonicalize(rawType)
            val list = ArrayList<Type>(typeArguments.size)

            for (type in typeArguments) {
                list.add(canonicalize(type))
            }

            this.typeArguments = list
        }

        override fun getActualTypeArguments(): Array<Type> {
            // Returns a new array on each call, so callers cannot change the stored list.
            return this.typeArguments.toTypedArray()
        }

        override fun getRawType(): Type {
            return this.rawType
        }

        override fun getOwnerType(): Type? {
            return this.ownerType
        }

        override fun toString(): String {
            // Reserves about 30 characters per type. Example: raw java.util.Map with String and
            // Integer gives java.util.Map<java.lang.String, java.lang.Integer>.
            val stringBuilder = StringBuilder((this.typeArguments.size + 1) * 30)
            stringBuilder.append(typeToString(this.rawType))
            if (this.typeArguments.isNotEmpty()) {
                stringBuilder.append("<")
                stringBuilder.append(typeToString(this.typeArguments[0]))
                val size = this.typeArguments.size

                for (i in 1 until size) {
                    stringBuilder.append(", ")
                    stringBuilder.append(typeToString(this.typeArguments[i]))
                }

                stringBuilder.append(">")
            }

            return stringBuilder.toString()
        }
    }

    class WildcardTypeImpl(upperBounds: Array<Type>, lowerBounds: Array<Type>) :
        WildcardType, Serializable {
        private val lowerBound: Type?
        private val upperBound: Type

        init {
            // Takes exactly one upper bound and at most one lower bound; with a lower bound the
            // upper must be Object, and primitive bounds are rejected.
            checkArgument(lowerBounds.size <= 1)
            checkArgument(upperBounds.size == 1)
            if (lowerBounds.size == 1) {
                checkNotNull(lowerBounds[0])
                checkNotPrimitive(lowerBounds[0])
                checkArgument(upperBounds[0] == Any::class.java)
                this.lowerBound = canonicalize(lowerBounds[0])
                this.upperBound = Any::class.java
            } else {
                checkNotNull(upperBounds[0])
                checkNotPrimitive(upperBounds[0])
                this.lowerBound = null
                this.upperBound = canonicalize(upperBounds[0])
            }
        }

        override fun getUpperBounds(): Array<Type> {
            return arrayOf(this.upperBound)
        }

        override fun getLowerBounds(): Array<Type> {
            val lowerBound = this.lowerBound
            return if (lowerBound != null) arrayOf(lowerBound) else EMPTY_TYPE_ARRAY
        }

        override fun toString(): String {
            return when {
                this.lowerBound != null -> "? super " + typeToString(
                    this.lowerBound
                )

                // An Object upper bound without a lower bound is the unbounded wildcard;
                // Any::class.java is java.lang.Object.
                this.upperBound === Any::class.java -> "?"
                else -> "? extends " + typeToString(this.upperBound)
            }
        }
    }

    companion object {
        internal val EMPTY_TYPE_ARRAY: Array<Type> = arrayOf()

        /**
         * Replaces the JDK's type implementations with the serializable ones above.
         */
        internal fun canonicalize(type: Type): Type {
            // Non-array classes and unknown Type implementations are returned unchanged; array
            // classes recurse on their component, so String[][] becomes nested
            // GenericArrayTypeImpl instances.
            return when (type) {
                is Class<*> -> {
                    if (type.isArray) {
                        GenericArrayTypeImpl(canonicalize(type.componentType!!))
                    } else {
                        type
                    }
                }

                is ParameterizedType -> ParameterizedTypeImpl(type.ownerType, type.rawType, *type.actualTypeArguments)
                is GenericArrayType -> GenericArrayTypeImpl(type.genericComponentType)
                is WildcardType -> WildcardTypeImpl(type.upperBounds, type.lowerBounds)
                else -> type
            }
        }

        internal fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        internal fun <T> checkNotNull(obj: T?): T {
            // Throws NullPointerException when obj is null.
            obj!!
            return obj
        }

        internal fun checkNotPrimitive(type: Type) {
            checkArgument(type !is Class<*> || !type.isPrimitive)
        }

        internal fun typeToString(type: Type): String {
            // Classes print through getName, such as java.lang.String; other types use their own
            // toString, which for the Impl classes calls back into this function.
            return if (type is Class<*>) type.name else type.toString()
        }
    }
}
