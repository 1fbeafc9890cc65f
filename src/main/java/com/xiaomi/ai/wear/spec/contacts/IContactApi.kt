/*
 * Network contract for uploading and deleting contacts, with each call wrapping its typed response
 * in AiNetworkResult.
 */
package com.xiaomi.ai.wear.spec.contacts

import com.xiaomi.ai.wear.spec.network.AiNetworkResult

interface IContactApi {
    suspend fun uploadContacts(request: ContactUploadRequest): AiNetworkResult<ContactUploadResponse>
    suspend fun deleteContacts(request: ContactDeleteRequest): AiNetworkResult<ContactDeleteResponse>
}
