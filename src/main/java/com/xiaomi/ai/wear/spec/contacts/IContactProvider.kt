/*
 * Reads contacts from the system, reports changes through a registered callback, and checks read
 * permissions.
 */
package com.xiaomi.ai.wear.spec.contacts

interface IContactProvider {
    fun startContactsObserver(onContactsChanged: () -> Unit)
    fun stopContactsObserver()

    fun getSystemContacts(): List<UserPhoneInfo.User>

    fun hasReadContactsPermission(): Boolean
    fun hasReadCallLogPermission(): Boolean
}
