/*
 * Local storage contract for contacts. It covers single-row insert, update and delete by id,
 * lookup by number or by name plus phone suffix, and bulk replace.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.common.InnerExecutionResult

interface IContactDao {
    suspend fun insertContact(user: UserPhoneInfo.User): InnerExecutionResult<Unit>
    suspend fun updateContact(user: UserPhoneInfo.User): InnerExecutionResult<Unit>
    suspend fun deleteContact(userId: Long): InnerExecutionResult<Unit>
    suspend fun deleteAllContacts(): InnerExecutionResult<Unit>
    suspend fun selectContactByPhoneNumber(phoneNumber: String): InnerExecutionResult<UserPhoneInfo.User?>
    suspend fun selectContactByNameAndSuffix(name: String, phoneSuffix: String): InnerExecutionResult<UserPhoneInfo.User?>
    /**
     * Unlike the other members, this returns a bare list with no result wrapper.
     */
    suspend fun selectAllContacts(): List<UserPhoneInfo.User>
    suspend fun replaceAllContacts(users: List<UserPhoneInfo.User>): InnerExecutionResult<Unit>
}
