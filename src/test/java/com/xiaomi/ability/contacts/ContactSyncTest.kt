/*
 * Tests contact syncing against fake system contacts providers registered under the contacts
 * authority and an in-memory cloud API. ContactBook answers phone queries with two contacts, and
 * CompanyOnlyBook answers one nameless phone row plus an organisation data row. Each test builds a
 * repository over the app's DAO, encryption and device info. The cloud stub records every upload
 * and returns a network error once cloudUp is cleared. Permission order matters: syncing without
 * READ_CONTACTS and dialling without CALL_PHONE are expected to fail.
 */
package com.xiaomi.ability.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.RuntimeEnvironment
import com.xiaomi.ability.encrypt.DataEncryption
import com.xiaomi.ability.platform.contatcts.AndroidCallService
import com.xiaomi.ability.platform.contatcts.AndroidContactDao
import com.xiaomi.ability.platform.contatcts.AndroidContactRepository
import com.xiaomi.ability.platform.device.AndroidDeviceInfoProvider
import com.xiaomi.ai.wear.spec.common.InnerExecutionResult
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteRequest
import com.xiaomi.ai.wear.spec.contacts.ContactDeleteResponse
import com.xiaomi.ai.wear.spec.contacts.ContactQuery
import com.xiaomi.ai.wear.spec.contacts.ContactUploadRequest
import com.xiaomi.ai.wear.spec.contacts.ContactUploadResponse
import com.xiaomi.ai.wear.spec.contacts.IContactApi
import com.xiaomi.ai.wear.spec.contacts.IDeviceCall
import com.xiaomi.ai.wear.spec.network.AiNetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone's contact book, as the system contacts provider answers it. */
class ContactBook : ContentProvider() {
    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Selection, arguments and sort are ignored; the columns are the caller's projection, so each
     * row array must match it in length or addRow throws.
     */
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(projection).apply {
            // Only the phone URI returns rows; any other URI gets an empty cursor with the
            // requested columns.
            if (uri == Phone.CONTENT_URI) {
                addRow(arrayOf("1", "Alice", "138 0013 8000", Phone.TYPE_MOBILE))
                // Bob's number has a country code and separators; the test later expects it stored
                // as 13900001234.
                addRow(arrayOf("2", "Bob", "+86 139-0000-1234", Phone.TYPE_WORK))
            }
        }
    /**
     * Sync only reads, so writes report nothing changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** A contact book whose one contact has a number and a company but no name. */
class CompanyOnlyBook : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(projection).apply {
            // The empty name leaves the repository to find a name in the data rows.
            if (uri == Phone.CONTENT_URI) addRow(arrayOf("3", "", "138 0013 8000", Phone.TYPE_MOBILE))
            // Each requested column is looked up in the map, and columns not in it become null, so
            // the row fits whatever projection is asked for.
            if (uri == ContactsContract.Data.CONTENT_URI) addRow(projection!!.map {
                mapOf(ContactsContract.Data.CONTACT_ID to "3", ContactsContract.Data.MIMETYPE to Organization.CONTENT_ITEM_TYPE,
                    ContactsContract.Data.DATA1 to "Acme")[it]
            }.toTypedArray())
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactSyncTest {
    /**
     * Every upload request is kept, whether it succeeds or fails.
     */
    private val uploads = mutableListOf<ContactUploadRequest>()
    /**
     * Switches the upload stub between success and a network error.
     */
    private var cloudUp = true
    private val cloud = object : IContactApi {
        override suspend fun uploadContacts(request: ContactUploadRequest): AiNetworkResult<ContactUploadResponse> {
            uploads += request
            return if (cloudUp) AiNetworkResult.Success(ContactUploadResponse(true, "", 0))
            else AiNetworkResult.Error.NetworkError(Exception("offline"))
        }
        override suspend fun deleteContacts(request: ContactDeleteRequest): AiNetworkResult<ContactDeleteResponse> =
            AiNetworkResult.Success(ContactDeleteResponse(true, "", 0))
    }

    /**
     * A new repository on each call, all sharing the same cloud stub and application context.
     */
    private fun repository(): AndroidContactRepository {
        val app = RuntimeEnvironment.getApplication()
        return AndroidContactRepository(app, AndroidContactDao(app), cloud, DataEncryption(), AndroidDeviceInfoProvider(app))
    }

    @Test
    fun syncStoresSystemContactsUploadsThemEncryptedAndFindsByNameAndTail() = runBlocking {
        Robolectric.setupContentProvider(ContactBook::class.java, ContactsContract.AUTHORITY)
        val repo = repository()
        assertTrue(repo.syncContacts() is InnerExecutionResult.Error) // no contacts permission yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)

        // With the permission granted, the sync stores the contacts and uploads them once.
        assertEquals(InnerExecutionResult.Success(Unit), repo.syncContacts())
        assertEquals(1, uploads.size)
        // The upload has a key, and its payload does not contain the plain name.
        assertTrue(uploads[0].key.isNotEmpty() && !uploads[0].encryptedData.contains("Alice"))
        val local = (repo.getAllLocalContacts() as InnerExecutionResult.Success).data
        // Both provider rows are stored locally, in provider order.
        assertEquals(listOf("Alice", "Bob"), local.map { it.name })

        // Found by name and number tail: "Bob" with "1234" matches the stored number with spaces,
        // dashes and country code removed.
        val bob = (repo.queryContact(ContactQuery("Bob", "1234")) as InnerExecutionResult.Success).data!!
        assertEquals("13900001234", bob.phoneList.single().phoneNumber)
        // An unknown name is a Success with null data, not an Error.
        assertEquals(null, (repo.queryContact(ContactQuery("Carol", "1234")) as InnerExecutionResult.Success).data)

        cloudUp = false
        // With the cloud down the sync reports an error, while the two locally stored contacts
        // remain.
        assertTrue(repo.syncContacts() is InnerExecutionResult.Error)
        assertEquals(2, (repo.getAllLocalContacts() as InnerExecutionResult.Success).data.size)
    }

    @Test
    fun aMissedCallSyncsTheContactsSoTheNextCallFindsTheNumber() = runBlocking {
        Robolectric.setupContentProvider(ContactBook::class.java, ContactsContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Records each dial as number and dialog id.
        val calls = mutableListOf<Pair<String, String>>()
        val device = object : IDeviceCall {
            override fun makeCall(phoneNumber: String, dialogId: String) { calls += phoneNumber to dialogId }
        }
        val service = ContactService(repository(), AndroidCallService(app))

        assertTrue(service.findAndCallContact("r1", "Bob", "1234", device).isError) // not stored yet: syncs
        assertTrue(service.findAndCallContact("r2", "Bob", "1234", device).isSuccess)
        // The first lookup reported an error but still reached makeCall with an empty number under
        // r1; the second, after the sync, dialled the stored number.
        assertEquals(listOf("" to "r1", "13900001234" to "r2"), calls)

        // Dialling on the phone without the call permission is reported as an error.
        assertTrue(service.makeCall("r3", "13900001234").isError)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The same number succeeds once CALL_PHONE is granted.
        assertTrue(service.makeCall("r4", "13900001234").isSuccess)
    }

    @Test
    fun aContactWithOnlyACompanyIsStoredUnderTheCompanyName() = runBlocking {
        // Registered under the same authority in place of ContactBook.
        Robolectric.setupContentProvider(CompanyOnlyBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val repo = repository()
        assertEquals(InnerExecutionResult.Success(Unit), repo.syncContacts())
        // The nameless contact is stored under its organisation name, Acme.
        assertEquals(listOf("Acme"), (repo.getAllLocalContacts() as InnerExecutionResult.Success).data.map { it.name })
    }
}
