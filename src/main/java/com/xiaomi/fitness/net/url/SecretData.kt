/*
 * Values copied from a @Secret annotation, stored by ApiHolder per URL.
 */
package com.xiaomi.fitness.net.url

data class SecretData(
    val encryptResponse: Boolean,
    val pathPrefix: String,
    val filterSignatureKeys: Array<String>,
    val sid: String,
    val loginPolicy: Int
) {
    /**
     * Compares filterSignatureKeys by content, since the generated data-class equals would compare
     * the arrays by reference and two reads of the same annotation would then differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SecretData

        if (encryptResponse != other.encryptResponse) return false
        if (pathPrefix != other.pathPrefix) return false
        if (!filterSignatureKeys.contentEquals(other.filterSignatureKeys)) return false
        if (sid != other.sid) return false
        return loginPolicy == other.loginPolicy
    }

    /**
     * Combines the same fields as equals, using contentHashCode for the array, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = encryptResponse.hashCode()
        result = 31 * result + pathPrefix.hashCode()
        result = 31 * result + filterSignatureKeys.contentHashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + loginPolicy
        return result
    }
}
