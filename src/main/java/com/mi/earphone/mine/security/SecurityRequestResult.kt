/*
 * Server reply to a code check, in which every field may be null.
 */
package com.mi.earphone.mine.security

data class SecurityRequestResult(
    val check_result_type: Int?,
    val query_count: Int?,
    val scode_type: String?,
    val scode_region:String?
)
