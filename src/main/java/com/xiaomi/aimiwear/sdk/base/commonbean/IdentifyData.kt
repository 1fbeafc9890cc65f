/*
 * Immutable triple of an identity type code, an identifier and its token.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import androidx.annotation.Keep

@Keep
data class IdentifyData(
    val identityType: Int,
    val identifier: String,
    val identifierToken: String
)
