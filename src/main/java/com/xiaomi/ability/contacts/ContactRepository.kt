/*
 * Keeps the device's contacts in a local store and mirrors them to the cloud. syncContacts checks
 * the read permission, replaces the whole local store with the system contacts, then either
 * uploads them encrypted with a timestamp or, when there are none, deletes the cloud copy. Network
 * and encryption failures come back as InnerExecutionResult.Error instead of being thrown. Lookups
 * and single edits go only to the DAO, and the contacts observer starts a fresh sync in a
 * background scope on each change.
 */
package com.xiaomi.ability.contacts

import com.xiaomi.ai.wear.spec.common.ICurrentDeviceProvider
import com.xiaomi.ai.wear.spec.common.InnerExecutionResult
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteRequest
import com.xiaomi.ai.wear.spec.contacts.ContactQuery
import com.xiaomi.ai.wear.spec.contacts.ContactUploadRequest
import com.xiaomi.ai.wear.spec.contacts.IContactApi
import com.xiaomi.ai.wear.spec.contacts.IContactDao
import com.xiaomi.ai.wear.spec.contacts.IContactProvider
import com.xiaomi.ai.wear.spec.contacts.IContactRepository
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.ai.wear.spec.network.AiNetworkResult
import com.xiaomi.ai.wear.spec.utils.IDataEncryption
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Contact sync: the system contacts replace the local store, then go to the cloud encrypted (or the
 * cloud copy is deleted when there are none); lookups read the local store.
 */
open class ContactRepository(
    private val contactDao: IContactDao,
    private val contactApi: IContactApi,
    private val encryption: IDataEncryption,
    private val deviceIdProvider: ICurrentDeviceProvider,
    override val contactProvider: IContactProvider
) : IContactRepository {

    /**
     * SupervisorJob keeps one failed observer-triggered sync from cancelling the scope, so later
     * changes still sync.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The local store is replaced before any network call, so local lookups match the system
     * contacts even when the upload fails. A local save error stops the sync before it reaches the
     * network.
     */
    override suspend fun syncContacts(): InnerExecutionResult<Unit> {
        if (!contactProvider.hasReadContactsPermission()) {
            return InnerExecutionResult.Error(SecurityException("no contacts permission"))
        }
        val users = contactProvider.getSystemContacts()
        val saved = contactDao.replaceAllContacts(users)
        if (saved is InnerExecutionResult.Error) return saved
        aiLogi(this, "=tel= ContactRepository", "syncContacts, count = ${users.size}")
        val result = try {
            // An empty contact list deletes the cloud copy instead of uploading an empty list.
            if (users.isEmpty()) {
                contactApi.deleteContacts(ContactDeleteRequest())
            } else {
                // One timestamp feeds both fields, so the formatted text and the millisecond
                // string always describe the same moment.
                val now = System.currentTimeMillis()
                val info = UserPhoneInfo(
                    timeFormated = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)),
                    time = now.toString(),
                    user = users
                )
                val encrypted = encryption.encryptData(info)
                contactApi.uploadContacts(ContactUploadRequest(encrypted.encryptedAesKey, encrypted.encryptedData))
            }
        } catch (e: Exception) {
            return InnerExecutionResult.Error(e)
        }
        // Error types are flattened into exceptions; a server error keeps only its message.
        return when (result) {
            is AiNetworkResult.Success -> InnerExecutionResult.Success(Unit)
            is AiNetworkResult.Error.NetworkError -> InnerExecutionResult.Error(result.exception)
            is AiNetworkResult.Error.UnknownError -> InnerExecutionResult.Error(result.exception)
            is AiNetworkResult.Error.ServerError -> InnerExecutionResult.Error(Exception(result.message))
        }
    }

    override suspend fun insertContact(user: UserPhoneInfo.User) = contactDao.insertContact(user)

    override suspend fun updateContact(user: UserPhoneInfo.User) = contactDao.updateContact(user)

    override suspend fun deleteContact(userId: Long) = contactDao.deleteContact(userId)

    /**
     * Invalid queries are rejected before the DAO is touched.
     */
    override suspend fun queryContact(query: ContactQuery): InnerExecutionResult<UserPhoneInfo.User?> {
        if (!query.isValid()) return InnerExecutionResult.Error(IllegalArgumentException("invalid query"))
        return contactDao.selectContactByNameAndSuffix(query.name, query.phoneSuffix)
    }

    override suspend fun getAllLocalContacts(): InnerExecutionResult<List<UserPhoneInfo.User>> =
        InnerExecutionResult.Success(contactDao.selectAllContacts())

    override fun startContactsObserver() {
        // Each change notification starts its own sync whose result is discarded.
        contactProvider.startContactsObserver { scope.launch { syncContacts() } }
    }

    override fun stopContactsObserver() = contactProvider.stopContactsObserver()

}
