/*
 * Wires a ContactService from Android-backed parts. A contact DAO, a ContactApi obtained through
 * ContactApiFactory with the given AuthManager, a DataEncryption instance and a device info
 * provider all feed one AndroidContactRepository, which is then paired with an AndroidCallService.
 * Each call builds every part anew with nothing cached, and all Android parts share the context
 * passed to the factory.
 */
package com.xiaomi.ability.contacts

import android.content.Context
import com.xiaomi.ability.contacts.network.AuthManager
import com.xiaomi.ability.contacts.network.ContactApiFactory
import com.xiaomi.ability.encrypt.DataEncryption
import com.xiaomi.ability.platform.contatcts.AndroidCallService
import com.xiaomi.ability.platform.contatcts.AndroidContactDao
import com.xiaomi.ability.platform.contatcts.AndroidContactRepository
import com.xiaomi.ability.platform.device.AndroidDeviceInfoProvider
import com.xiaomi.ai.wear.spec.contacts.IContactService
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

/**
 * Contact模块简化工厂
 * 直接创建真实的Contact服务
 */
class ContactModuleFactory(private val context: Context) {

    fun createContactService(
        uid: String,
        appId: String,
        did: String,
        userAgent: String,
        authManager: AuthManager
    ): IContactService {
        // Only uid, appId and did go through SensitiveLogUtils.encryptParams before logging;
        // userAgent and authManager are left out of the log.
        aiLogi(this, "=tel= ContactModuleFactory",
            "createContactService, params = ${SensitiveLogUtils.encryptParams(mapOf(
                "uid" to uid,
                "appId" to appId,
                "did" to did
            ))}")

        val contactDao = AndroidContactDao(context)
        // 使用 AuthManager 创建 ContactApi
        val contactApi = ContactApiFactory.createWithAuthManager(uid, appId, did, userAgent, authManager)
        val encryptionService = DataEncryption()
        val deviceProvider = AndroidDeviceInfoProvider(context)

        // 创建真实的Repository和Service
        val repository = AndroidContactRepository(
            context,
            contactDao, contactApi, encryptionService, deviceProvider)
        val callService = AndroidCallService(context)

        return ContactService(repository, callService)
    }
}
