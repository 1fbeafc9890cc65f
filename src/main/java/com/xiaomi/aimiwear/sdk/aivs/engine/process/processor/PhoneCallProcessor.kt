/*
 * Handles phone-related voice instructions by dispatching on the payload type. Contact uploads
 * trigger a cloud sync. Call requests are either dialed directly or resolved through a
 * name-and-tail lookup. Contact-match queries are answered with a posted MatchContactsResult
 * event. Contact-service work runs in coroutines on a shared IO scope, while validation failures
 * are handled synchronously with a failure TTS and a recorded result. The contact service is built
 * lazily on first use, and end() stops the contacts observer that syncContacts starts.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor

import android.content.Context
import android.text.TextUtils
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ability.contacts.ContactModuleFactory
import com.xiaomi.ability.contacts.network.AuthManager
import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.wear.spec.common.InnerExecutionResult
import com.xiaomi.ai.wear.spec.contacts.IContactService
import com.xiaomi.ai.wear.spec.contacts.IDeviceCall
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.contact.PhoneContactMatcher
import com.xiaomi.aimiwear.sdk.aivs.utils.CommonUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneCallProcessor(val context: Context) : AbilityProcessor {
    override val TAG: String
        get() = "=tel= PhoneCallProcessor"

    /**
     * A single IO-dispatcher scope shared by every background task here; it is created on first
     * launch.
     */
    private val mScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Built on first access, from a coroutine or from end(). It combines device id, account user
     * id, auth client id (empty string when no auth config is cached), user agent and the auth
     * manager below.
     */
    private val mContactService: IContactService by lazy {
        val deviceId = SpeechEngineHelper.getDeviceId(context)
        val userID = MiAccountManager.getUserID()
        val clientId = ConfigCache.loadAuthConfig()?.clientId ?: ""
        val userAgent = CommonUtils.getUserAgent(context)
        val contactService = ContactModuleFactory(context)
            .createContactService(userID, clientId, deviceId, userAgent, tempAuthManager)
        contactService
    }
    /**
     * Callback passed to findAndCallContact, which calls it back with the resolved number. An
     * empty number plays the failure TTS without recording a result; a non-empty one is dialed and
     * recorded as Success.
     */
    private val o95DeviceCall: IDeviceCall by lazy {
        object : IDeviceCall {
            override fun makeCall(phoneNumber: String, dialogId: String) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    playMakePhoneFailTts(dialogId)
                } else {
                    doMakeCallAction(phoneNumber, "o95DeviceCall callback")
                    EventStatsManager.recordResult(dialogId, ProcessResult.Success)
                }
            }
        }
    }
    /**
     * Both methods return the engine's current authorization, so a "refresh" yields the same token
     * the engine holds at that moment.
     */
    private val tempAuthManager: AuthManager by lazy {
        object : AuthManager {
            override suspend fun getCurrentToken(): String? {
                return AiSpeechEngine.INSTANCE.authorization
            }

            override suspend fun refreshToken(): String? {
                return AiSpeechEngine.INSTANCE.authorization
            }
        }
    }

    override fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?) {
        aiLogi(this, TAG, "process, phone call: dialogId = $dialogId, header = $header, payload = ${instruction?.payload}")
        // Payload types other than the three below are ignored and record no result.
        when (val payload = instruction?.payload) {
            is Phone.UploadContacts -> {
                // Only a Failed result is recorded here. syncContacts launches its own coroutine
                // and catches errors inside it, so this catch sees only exceptions raised before
                // that launch.
                mScope.launch {
                    try {
                        syncContacts("instruction Phone.UploadContacts")
                    } catch (e: Exception) {
                        aiLogE(this, TAG, "process, Failed to sync contacts with cloud", e)
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                    }
                }
            }

            is Phone.MakeCall -> {
                // A missing contact or number yields null, which the empty check below rejects.
                val phoneNumber = payload.contact.getOrNull()?.number
                if (phoneNumber.isNullOrEmpty()) {
                    aiLogW(this, TAG, "process, make call fail for given null or empty number")
                    playMakePhoneFailTts(dialogId)
                    EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                    return
                }

                // A number without "@" is treated as complete and dialed as-is.
                if (!phoneNumber.contains("@")) {
                    aiLogi(this, TAG, "process, execute make call dialogId = $dialogId")
                    doMakeCallAction(phoneNumber, "make call directly")
                    EventStatsManager.recordResult(dialogId, ProcessResult.Success)
                    return
                }

                // A number containing "@" only carries a tail; the contact is looked up by name and tail
                val contactName = payload.contact.getOrNull()?.name
                // Strips every "@", e.g. "@1234" becomes tail "1234"; a number of only "@" leaves
                // an empty tail, and the lookup still proceeds by name.
                val tail = phoneNumber.replace("@", "")
                // The name is required because the lookup below searches by name plus tail.
                if (contactName.isNullOrEmpty()) {
                    aiLogW(this, TAG, "process, make call fail for given null or empty name, hasTail=${tail.isNotEmpty()}")
                    playMakePhoneFailTts(dialogId)
                    EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                    return
                }
                mScope.launch {
                    try {
                        // A null dialogId is passed as an empty string. Dialing and success
                        // recording happen in o95DeviceCall when the service calls back.
                        mContactService.findAndCallContact(dialogId ?: "", contactName, tail, o95DeviceCall)
                    } catch (e: Exception) {
                        aiLogE(this, TAG, "process, find and call contact exception, dialogId=$dialogId", e)
                        playMakePhoneFailTts(dialogId)
                        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                    }
                }
            }

            is Phone.FetchContactsMatch -> {
                this.processFetchContactsMatch(dialogId, payload)
            }

            else -> {
            }
        }
    }

    private fun processFetchContactsMatch(
        dialogId: String?,
        payload: Phone.FetchContactsMatch,
    ) {
        // A null name becomes empty, and surrounding whitespace is dropped before matching.
        val name = payload.name?.trim().orEmpty()
        val matchSource = payload.matchSource?.getOrNull()
        val nameType = payload.nameType?.getOrNull()
        val tag = payload.tag?.getOrNull()
        aiLogi(this, TAG, "processFetchContactsMatch, dialogId=$dialogId, name=$name, matchSource=$matchSource, nameType=$nameType, tag=$tag")

        if (name.isEmpty()) {
            aiLogW(this, TAG, "processFetchContactsMatch, empty name, reply MATCH_MISS")
            sendMatchContactsResult(dialogId, Phone.MatchType.MATCH_MISS, emptyList(), nameType)
            EventStatsManager.recordResult(dialogId, ProcessResult.Filtered)
            return
        }
        // A null matchSource is accepted as contacts; any other non-contacts source replies
        // MATCH_MISS.
        if (matchSource != null && matchSource != Phone.MatchSource.CONTACTS) {
            aiLogW(this, TAG, "processFetchContactsMatch, unsupported matchSource=$matchSource, reply MATCH_MISS")
            sendMatchContactsResult(dialogId, Phone.MatchType.MATCH_MISS, emptyList(), nameType)
            EventStatsManager.recordResult(dialogId, ProcessResult.Filtered)
            return
        }
        mScope.launch {
            try {
                val result = mContactService.getAllLocalContacts()
                // A result that is neither Success nor Error sends no reply and records nothing.
                if (result is InnerExecutionResult.Success) {
                    val (matchType, matchedContacts) = matchContacts(name, tag, result.data)
                    aiLogi(this, TAG, "processFetchContactsMatch, matchType=$matchType, matched=${matchedContacts.size}")
                    // Matched users with no usable number are dropped, so the reply can hold fewer
                    // contacts than matched while keeping the matcher's matchType.
                    val payloadList = matchedContacts.mapNotNull { user -> toContactRetOrNull(user) }
                    sendMatchContactsResult(dialogId, matchType, payloadList, nameType)
                    EventStatsManager.recordResult(dialogId, ProcessResult.Success)
                } else if (result is InnerExecutionResult.Error) {
                    aiLogE(this, TAG, "processFetchContactsMatch, getAllLocalContacts failed", result.exception)
                    sendMatchContactsResult(dialogId, Phone.MatchType.MATCH_MISS, emptyList(), nameType)
                    EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
                }
            } catch (e: Exception) {
                aiLogE(this, TAG, "processFetchContactsMatch, exception", e)
                sendMatchContactsResult(dialogId, Phone.MatchType.MATCH_MISS, emptyList(), nameType)
                EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
            }
        }
    }

    private fun matchContacts(
        queryName: String,
        tag: String?,
        users: List<UserPhoneInfo.User>,
    ): Pair<Phone.MatchType, List<UserPhoneInfo.User>> {
        // All ranking and match-type logic lives in PhoneContactMatcher; this only unpacks its
        // result into a pair.
        val matchResult = PhoneContactMatcher.match(queryName, tag, users)
        return matchResult.matchType to matchResult.users
    }

    private fun toContactRetOrNull(user: UserPhoneInfo.User): Phone.ContactRet? {
        if (user.phoneList.isNotEmpty()) {
            // Each phone contributes its tail, falling back to the full number. For example,
            // phones with (tail "5678", number "13…5678") and (tail "", number "5678") give
            // ["5678", "5678"], then ["5678"] after distinct.
            val tails = user.phoneList
                .map { phone -> if (phone.tail.isNotEmpty()) phone.tail else phone.phoneNumber }
                .filter { it.isNotEmpty() }
                .distinct()
            // A user whose phones all have empty tails and numbers gets no ContactRet.
            if (tails.isNotEmpty()) {
                return Phone.ContactRet().apply {
                    id = user.userId
                    this.name = user.name
                    this.tails = tails
                }
            }
        }
        return null
    }

    private fun sendMatchContactsResult(
        dialogId: String?,
        matchType: Phone.MatchType,
        contacts: List<Phone.ContactRet>,
        nameType: Phone.NameType?,
    ) {
        val payload = Phone.MatchContactsResult()
        payload.setMatchType(matchType)

        // Contacts and nameType are set only when present, so a miss leaves those fields unset.
        if (contacts.isNotEmpty()) {
            payload.setContacts(contacts)
        }
        if (nameType != null) {
            payload.setNameType(nameType)
        }

        aiLogi(this, TAG, "sendMatchContactsResult, dialogId=$dialogId, matchType=$matchType, count=${contacts.size}")

        // Sends the result back for the same dialog; the trailing arguments are fixed for every
        // match reply.
        AiSpeechEngine.INSTANCE.postEvent(
            payload,
            dialogId,
            null,
            null,
            true,
            false
        )
    }

    private fun doMakeCallAction(phoneNumber: String, fromString: String) {
        aiLogi(this, TAG, "doMakeCallAction, execute make call, fromString = $fromString")
        // The number is handed to the engine's "Phone.MakeCall" action, which does the dialing.
        AiSpeechEngine.INSTANCE.action("Phone.MakeCall", phoneNumber)
    }

    private fun playMakePhoneFailTts(dialogId: String?) {
        aiLogi(this, TAG, "playMakePhoneFailTts, play fail tts, dialogId = $dialogId")
        // Selects one of two fixed messages: the first only when the cached device type is
        // EARPHONE, the second for any other type or a null config. request_id is
        // dialogId.toString(), so a null id is sent as "null".
        AiSpeechEngine.INSTANCE.startTts(
            if (ConfigCache.translationConfig?.deviceType == DeviceCategory.EARPHONE) {
                "未找到对应联系人，联系人数据读取可能受限。建议前往耳机App的联系人授权页面，确认关闭空白通行证后重试"
            } else {
                "未找到对应联系人，联系人数据读取可能受限。建议前往眼镜App的联系人授权页面，确认关闭空白通行证后重试"
            }, mapOf(
                "request_id" to dialogId.toString()
            )
        )
    }

    fun syncContacts(from: String) {
        // Without the stored privacy-agreement flag, nothing is launched and the observer is not
        // started.
        if (!MMKVUtils.decodeBoolean("UserPrivicyAgreement")) {
            aiLogW(this, TAG, "syncContacts，no privacy but try to sync contacts")
            return
        }
        mScope.launch {
            try {
                aiLogi(this, TAG, "syncContacts，sync contacts to cloud from = $from")
                // The cloud sync runs before the observer starts; if the sync throws, the observer
                // is not started.
                mContactService.syncContactsWithCloud()
                mContactService.startContactsObserver()
            } catch (e: Exception) {
                aiLogE(this, TAG, "syncContacts，sync contacts error = ${e.message}", e)
            }
        }
    }

    fun end() {
        aiLogi(this, TAG, "stop contact observer")
        // Reading mContactService here builds the service if it was never used before.
        mContactService.stopContactsObserver()
    }

    companion object
}
