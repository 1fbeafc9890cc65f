/*
 * Repository contract over local contacts that exposes its IContactProvider. Every suspend
 * operation reports its outcome through InnerExecutionResult.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.common.InnerExecutionResult

interface IContactRepository {

    suspend fun syncContacts(): InnerExecutionResult<Unit>

    suspend fun insertContact(user: UserPhoneInfo.User): InnerExecutionResult<Unit>
    suspend fun updateContact(user: UserPhoneInfo.User): InnerExecutionResult<Unit>
    suspend fun deleteContact(userId: Long): InnerExecutionResult<Unit>
    suspend fun queryContact(query: ContactQuery): InnerExecutionResult<UserPhoneInfo.User?>
    suspend fun getAllLocalContacts(): InnerExecutionResult<List<UserPhoneInfo.User>>

    /**
     * Takes no callback, unlike the provider's observer, so the repository itself handles the
     * change.
     */
    fun startContactsObserver()
    fun stopContactsObserver()

    val contactProvider: IContactProvider
}
