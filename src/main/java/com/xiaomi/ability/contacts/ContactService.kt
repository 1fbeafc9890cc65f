package com.xiaomi.ability.contacts

import com.xiaomi.ai.wear.spec.common.InnerExecutionResult
import com.xiaomi.ai.wear.spec.contacts.ContactQuery
import com.xiaomi.ai.wear.spec.contacts.ICallService
import com.xiaomi.ai.wear.spec.contacts.IContactRepository
import com.xiaomi.ai.wear.spec.contacts.IContactService
import com.xiaomi.ai.wear.spec.contacts.IDeviceCall
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.delay

/**
 * 联系人服务实现类
 * */

/**
 * 联系人拨打电话服务
 * 协调联系人查询和通话功能
 */
class ContactService(
    private val contactRepository: IContactRepository,
    private val callService: ICallService
) : IContactService {

    /**
     * 查询联系人并通过设备拨打电话
     */
    override suspend fun findAndCallContact(rid: String, name: String, phoneSuffix: String, deviceCall: IDeviceCall): InnerExecutionResult<Unit> {
        try {
            // 1. 构建查询条件
            val query = ContactQuery(
                name = name,
                phoneSuffix = phoneSuffix
            )

            // 2. 查询联系人
            val contactResult = contactRepository.queryContact(query)

            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG,
                    "findAndCallContact, 查找联系人 rid = ${rid}, isSuccess=${contactResult.isSuccess}")
            }

            // The else branch covers result types other than Success and Error. It is reported as
            // an unknown error.
            return when (contactResult) {
                is InnerExecutionResult.Success -> {
                    val user = contactResult.data
                    if (user != null) {
                        // 3. 选择最优的电话号码（尝试后缀匹配）
                        val targetPhone = PhoneNumberUtils.choosePhone(
                            phoneList = user.phoneList,
                            tail = phoneSuffix,
                            mainPhone = user.phoneList.sortedWith(
                                compareByDescending<UserPhoneInfo.PhoneNumber> {it.type == 2 && (it.numberSeq == 0) }
                                    .thenByDescending { it.type == 2 }
                                    .thenBy { it.numberSeq }
                            ).firstOrNull()?.phoneNumber
                        )

                        val targetPhoneNum = targetPhone?.phoneNumber
                        if (targetPhoneNum != null) {
                            // 4. 拨打电话
                            try {
                                aiLogi(this@ContactService, TAG,
                                    "findAndCallContact, success find target number, rid=${rid}")
                                // Spaces are stripped so the number reaches the device as one
                                // unbroken digit string. The same rid ties this call to the
                                // original request.
                                deviceCall.makeCall(targetPhoneNum.replace(" ", ""), rid)

                                InnerExecutionResult.Success(Unit)
                            } catch (callException: Exception) {
                                // 拨打出错
                                deviceCall.makeCall("", rid)
                                InnerExecutionResult.Error(callException)
                            }
                        } else {
                            aiLogW(this@ContactService, TAG, "findAndCallContact, fail find target number")
                            deviceCall.makeCall("", rid)
                            // The sync result is ignored here. It only refreshes local data for
                            // later requests and does not retry this one.
                            syncContactsWithCloud()
                            // 没有可用电话号码
                            InnerExecutionResult.Error(Exception("No phone number found"))
                        }
                    } else {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + TAG, "findAndCallContact, 未找到联系人 rid = $rid")
                        }
                        deviceCall.makeCall("", rid)
                        syncContactsWithCloud()
                        // 未找到联系人
                        InnerExecutionResult.Error(Exception("Contact not found"))
                    }
                }

                is InnerExecutionResult.Error -> {
                    val exception = contactResult.exception
                    aiLogE(this@ContactService, TAG, "[$rid] 查询联系人时异常", exception)
                    deviceCall.makeCall("", rid)
                    InnerExecutionResult.Error(exception)
                }
                else -> {
                    aiLogW(this@ContactService, TAG, "[$rid] unknow error")
                    deviceCall.makeCall("", rid)
                    InnerExecutionResult.Error(Exception("Unknown error"))
                }

            }
        } catch (e: Exception) {
            aiLogE(this@ContactService, TAG, "[$rid] 查找拨打电话时异常", e)
            // Catches anything thrown above, including from the repository, and still sends the
            // empty-number reply for the rid.
            deviceCall.makeCall("", rid)
            return InnerExecutionResult.Error(e)
        }
    }

    /**
     * Unlike the device overload, this one dials through callService, validates the query first,
     * and may retry once after a sync.
     */
    override suspend fun findAndCallContact(rid: String, name: String, phoneSuffix: String): InnerExecutionResult<Unit> {
        try {
            // 1. 构建查询条件
            val query = ContactQuery(
                name = name,
                phoneSuffix = phoneSuffix
            )

            aiLogi(this@ContactService, TAG, "Find query: [$rid] hasName=${name.length > 0}, hasPhoneSuffix=${phoneSuffix.length > 0}")

            // 检查查询条件是否有效
            if (!query.isValid()) {
                // An invalid query returns before any repository or sync call, so nothing is
                // dialled.
                aiLogW(this@ContactService, TAG, "Invalid query, [$rid]")
                return InnerExecutionResult.Error(Exception("Invalid query parameters"))
            }

            // 2. 查询联系人
            var contactResult = contactRepository.queryContact(query)

            // 如果第一次查询失败或找不到联系人，尝试同步数据后重试
            if (!(contactResult is InnerExecutionResult.Success && contactResult.data != null)) {
                // Both an Error result and a Success with null data trigger the single retry.
                aiLogW(this@ContactService, TAG, "[$rid] 第一次查询失败，尝试同步数据后重试")
                // Only one sync and one re-query happen. If the sync fails, the first result is
                // kept and handled below.
                syncContactsWithCloud().also { result ->
                    if (result.isSuccess) {
                        // 等待数据同步完成
                        delay(500)
                        // 重新查询
                        contactResult = contactRepository.queryContact(query)
                    } else {
                        aiLogW(this@ContactService, TAG, "[$rid] 同步失败，无法重试")
                    }
                }
            }

            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "查询结果: isSuccess=${contactResult.isSuccess}")
            }

            return when (contactResult) {
                is InnerExecutionResult.Success -> {
                    val user = contactResult.data
                    if (user != null) {
                        aiLogi(this@ContactService, TAG, "SUCCESS-find contact: [$rid] " +
                                "phoneListSize=${user.phoneList.size}")

                        // 3. 选择最优的电话号码（尝试后缀匹配）
                        val targetPhone = PhoneNumberUtils.choosePhone(
                            phoneList = user.phoneList,
                            tail = phoneSuffix,
                            mainPhone = user.phoneList.sortedWith(
                                compareByDescending<UserPhoneInfo.PhoneNumber> {it.type == 2 && (it.numberSeq == 0) }
                                    .thenByDescending { it.type == 2 }
                                    .thenBy { it.numberSeq }
                            ).firstOrNull()?.phoneNumber
                        )

                        // choosePhone may return null, or a number object with a null number;
                        // either case ends as "No phone number found".
                        val targetPhoneNum = targetPhone?.phoneNumber

                        if (targetPhoneNum != null) {
                            aiLogi(this@ContactService, TAG, "success-find number [$rid]")

                            // 4. 拨打电话
                            try {
                                // Spaces are removed before dialling, the same as in the device
                                // overload.
                                callService.makeCall(targetPhoneNum.replace(" ", ""))
                                aiLogi(this@ContactService, TAG, "success-make call  [$rid]")
                                InnerExecutionResult.Success(Unit)
                            } catch (e: Exception) {
                                aiLogE(this@ContactService, TAG, "make call exception  [$rid]", e)
                                // A dialling exception is returned as Error instead of being
                                // thrown.
                                InnerExecutionResult.Error(e)
                            }
                        } else {
                            aiLogW(this@ContactService, TAG, "doesnt find suffix [$rid]")
                            // 没有可用电话号码
                            InnerExecutionResult.Error(Exception("No phone number found"))
                        }
                    } else {
                        aiLogW(this@ContactService, TAG, "[$rid] 未找到联系人")
                        InnerExecutionResult.Error(Exception("Contact not found"))
                    }
                }
                is InnerExecutionResult.Error -> {
                    val exception = contactResult.exception
                    aiLogE(this@ContactService, TAG, "[$rid] 查询联系人时异常", exception)
                    InnerExecutionResult.Error(exception)
                }
                else -> {
                    aiLogW(this@ContactService, TAG, "[$rid] unknow error")
                    InnerExecutionResult.Error(Exception("Unknown error"))
                }
            }
        } catch (e: Exception) {
            aiLogE(this@ContactService, TAG, "[$rid] 查找拨打电话时异常", e)
            return InnerExecutionResult.Error(e)
        }
    }

    /**
     * 获取所有本地联系人
     */
    override suspend fun getAllLocalContacts(): InnerExecutionResult<List<UserPhoneInfo.User>> {
        // Passes the repository result through unchanged, with no extra error wrapping.
        return contactRepository.getAllLocalContacts()
    }

    override suspend fun hasReadCallLogPermission(): InnerExecutionResult<Boolean> {
        try {
            // Exceptions from the permission check are returned as Error instead of being thrown
            // to the caller.
            return InnerExecutionResult.Success(contactRepository.getContactProvider().hasReadCallLogPermission())
        } catch (e: Exception) {
            return InnerExecutionResult.Error(e)
        }
    }

    override suspend fun hasReadContactsPermission(): InnerExecutionResult<Boolean> {
        try {
            return InnerExecutionResult.Success(contactRepository.getContactProvider().hasReadContactsPermission())
        } catch (e: Exception) {
            return InnerExecutionResult.Error(e)
        }
    }

    override suspend fun makeCall(rid: String, phoneNumber: String): InnerExecutionResult<Unit> {
        try {
            // The number is dialled as given. Unlike findAndCallContact, spaces are not stripped
            // here, and rid is not used.
            callService.makeCall(phoneNumber)
            return InnerExecutionResult.Success(Unit)
        } catch (e: Exception) {
            return InnerExecutionResult.Error(e)
        }
    }

    override fun startContactsObserver() {
        aiLogi(this@ContactService, TAG, "start obs")
        contactRepository.startContactsObserver()
    }

    override fun stopContactsObserver() {
        aiLogi(this@ContactService, TAG, "stop obs")
        contactRepository.stopContactsObserver()
    }

    override suspend fun syncContactsWithCloud(): InnerExecutionResult<Unit> {
        // findAndCallContact calls this too, so a change here affects its retry and failure paths.
        return contactRepository.syncContacts()
    }

    companion object {
        private const val TAG = "=tel= ContactService"
    }
}
