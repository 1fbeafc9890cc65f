/*
 * Holds one selectable setting: key, name, description, the current value as text, the allowed
 * choices and a KClass for the value's type. Because selectArray is an array, equals and hashCode
 * are written by hand so that beans with equal choices match and hash alike.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import androidx.annotation.Keep
import kotlin.reflect.KClass

@Keep
data class HexaToggleBean(
    val key: String,
    val name: String,
    val desc: String,
    var value: String,
    val selectArray: Array<String>,
    var valueType: KClass<*> = String::class
) {
    // selectArray is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so comparing with null returns false.
        if (javaClass != other?.javaClass) return false

        other as HexaToggleBean

        if (key != other.key) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        if (value != other.value) return false
        if (!selectArray.contentEquals(other.selectArray)) return false
        if (valueType != other.valueType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + value.hashCode()
        // Hashing the array contents keeps hashCode consistent with equals. Since value and
        // valueType are var, changing them changes the hash of a bean already stored in a
        // hash-based collection.
        result = 31 * result + selectArray.contentHashCode()
        result = 31 * result + valueType.hashCode()
        return result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder("HexaToggleBean(")
        stringBuilder.append("key ='").append(key).append("', ")
        stringBuilder.append("name='").append(name).append("', ")
        stringBuilder.append("desc= '").append(desc).append("', ")
        stringBuilder.append("value= '").append(value).append("', ")
        stringBuilder.append("selectArray= '").append(selectArray).append("', ")
        stringBuilder.append("valueType= '").append(valueType).append("')")
        return stringBuilder.toString()
    }
}
