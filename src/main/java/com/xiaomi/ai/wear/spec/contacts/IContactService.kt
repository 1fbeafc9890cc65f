/*
 * Service-level contact contract: cloud sync, permission checks wrapped as results, contact
 * observation, and calling by number or by name plus phone suffix.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.common.InnerExecutionResult

interface IContactService {
    suspend fun syncContactsWithCloud(): InnerExecutionResult<Unit>
    suspend fun hasReadContactsPermission(): InnerExecutionResult<Boolean>
    suspend fun hasReadCallLogPermission(): InnerExecutionResult<Boolean>
    fun startContactsObserver()
    fun stopContactsObserver()
    suspend fun makeCall(rid: String, phoneNumber: String): InnerExecutionResult<Unit>
    suspend fun findAndCallContact(rid: String, name: String, phoneSuffix: String): InnerExecutionResult<Unit>
    /**
     * This overload takes an IDeviceCall, so the caller supplies how the call is placed.
     */
    suspend fun findAndCallContact(rid: String, name: String, phoneSuffix: String, deviceCall: IDeviceCall): InnerExecutionResult<Unit>
    suspend fun getAllLocalContacts(): InnerExecutionResult<List<UserPhoneInfo.User>>
}
