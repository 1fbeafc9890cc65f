/*
 * Binds the shared ContactRepository logic to Android. The DAO, API, encryption and device-ID
 * provider go straight to the parent. Unless a provider is passed in, an AndroidContactProvider is
 * built from the context, which is used only for that default.
 */
package com.xiaomi.ability.platform.contatcts

import android.content.Context
import com.xiaomi.ability.contacts.ContactRepository
import com.xiaomi.ai.wear.spec.common.ICurrentDeviceProvider
import com.xiaomi.ai.wear.spec.contacts.IContactApi
import com.xiaomi.ai.wear.spec.contacts.IContactDao
import com.xiaomi.ai.wear.spec.contacts.IContactProvider
import com.xiaomi.ai.wear.spec.utils.IDataEncryption

class AndroidContactRepository(
      context: Context,
      contactDao: IContactDao,
      contactApi: IContactApi,
      encryption: IDataEncryption,
      deviceIdProvider: ICurrentDeviceProvider,
      override val contactProvider: IContactProvider = AndroidContactProvider(context)
) : ContactRepository(
      contactDao, contactApi, encryption, deviceIdProvider, contactProvider
)
