/*
 * Contact lookup pair, usable only when neither name nor phone suffix is blank or whitespace.
 */
package com.xiaomi.ai.wear.spec.contacts

data class ContactQuery(
    val name: String,
    val phoneSuffix: String
) {
    fun isValid(): Boolean {
        return name.isNotBlank() && phoneSuffix.isNotBlank()
    }
}
