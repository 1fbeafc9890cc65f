/*
 * Reads the device's phone contacts through the Android contacts ContentProvider, turns them into
 * UserPhoneInfo.User records, and watches the contacts table for changes. getSystemContacts makes
 * one pass over phone rows grouped by contact id. It then calls queryContactDetails once for those
 * ids to add nickname, company, relation, department and occupation before building each record.
 * startContactsObserver registers a ContentObserver on a main-looper Handler and merges bursts of
 * change notifications into one call of the stored callback. stopContactsObserver, also reached
 * through destroy, unregisters the observer and drops any queued call; the observer, callback,
 * pending flag and debounce Runnable are the state these two share.
 */
package com.xiaomi.ability.platform.contatcts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

import androidx.core.content.ContextCompat

import com.xiaomi.ability.contacts.PhoneNumberUtils
import com.xiaomi.ai.wear.spec.contacts.IContactProvider
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import contactmodel.ContactDetails
import contactmodel.ContactEntry
import contactmodel.PhoneEntry

/**
 * 通讯录管理器
 * 负责通讯录读取与通讯录变化监听
 */
class AndroidContactProvider(private val context: Context) : IContactProvider {
    /**
     * 通讯录变更回调
     */
    private var onContactsChangedCallback: (() -> Unit)? = null
    /**
     * Non-null exactly while an observer is registered; startContactsObserver uses it to refuse a
     * second registration, and stopContactsObserver uses it to know there is something to
     * unregister.
     */
    private var contactsObserver: ContentObserver? = null

    /**
     * Bound to the main looper, so observer notifications and the debounced Runnable both run on
     * the main thread, and postDelayed and removeCallbacks always act on the same message queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    private companion object {
        const val TAG = "=tel= AndroidContactProvider"

        // 防抖延迟时间（毫秒）
        const val DEBOUNCE_DELAY_MS = 1000L

        // Last fallback for a record's name, used when the contact has no display name, no company
        // name and no nickname.
        const val UNKNOWN_CONTACT_NAME = "未知联系人"
    }

    // 防抖Runnable
    private val contactsChangeRunnable = Runnable { // 防抖回调
        // Cleared before the callback runs, so a change that arrives during or after the callback
        // opens a new debounce window and logs again.
        isPendingCallback = false
        aiLogi(TAG, "contactsChangeRunnable，执行通讯录变化回调")
        // The callback is read when the Runnable runs, not when it is posted, so once
        // stopContactsObserver has set it to null nothing is invoked.
        onContactsChangedCallback?.invoke()
        aiLogi(TAG, "contactsChangeRunnable，contact changed cb run")

    }

    /**
     * Only decides whether the debounce log line is written; onChange reschedules the Runnable
     * whether or not this is set.
     */
    private var isPendingCallback = false

    /**
     * 销毁管理器（可选的清理方法）
     */
    fun destroy() {
        // Stopping the observer is the only cleanup done here; if no observer is registered the
        // call does nothing.
        stopContactsObserver()
    }

    /**
     * 获取 [UserPhoneInfo.User] 的 [List]
     * 获取通讯录手机联系人，
     * 使用Android原生API实现
     */
    override fun getSystemContacts(): List<UserPhoneInfo.User> {
        // 检查权限
        if (!hasReadContactsPermission()) {
            // Checking up front returns an empty list for a missing grant instead of going through
            // the query and its SecurityException path.
            aiLogW(TAG, "getSystemContacts， 获取联系人无权限，返回空")
            return emptyList()
        }

        // 使用 contactId 作为 key 来区分不同的联系人
        val contactIdToPhoneList: MutableMap<String, MutableList<PhoneEntry>> = LinkedHashMap<String, MutableList<PhoneEntry>>()
        // All three maps are LinkedHashMaps, so output order follows the order in which contact
        // ids first appear in the cursor; contactIdToPhoneSet holds name-plus-number keys for the
        // first dedupe pass.
        val contactIdToName: MutableMap<String, ContactEntry> = LinkedHashMap<String, ContactEntry>()
        val contactIdToPhoneSet: MutableMap<String, MutableSet<String>> = LinkedHashMap<String, MutableSet<String>>()

        // 查询所有电话号码（包含 contactId）
        val phoneUri = Phone.CONTENT_URI
        // Only four columns are requested, and no selection or sort order is passed, so every
        // phone row is read in the provider's default order.
        val projection = arrayOf<String>(
            Phone.CONTACT_ID,
            Phone.DISPLAY_NAME,
            Phone.NUMBER,
            Phone.TYPE
        )

        try {
            val phoneCursor: Cursor? = context.contentResolver.query(
                phoneUri, projection, null, null, null
            )

            // A null cursor ends the read with an empty list; the second permission check only
            // adds a log line telling a revoked grant apart from a provider failure.
            if (phoneCursor == null) {
                aiLogE(
                    TAG, "getSystemContacts，phoneCursor 为 null，可能是权限问题或 ContentProvider 异常"
                )
                // 尝试检查权限
                if (!hasReadContactsPermission()) {
                    aiLogW(TAG, "getSystemContacts，权限已被撤销")
                }
                return emptyList()
            }

            // The count is taken only for logging; rowCount below counts rows actually visited.
            val cursorCount = phoneCursor.getCount()
            aiLogi(TAG, "getSystemContacts，phoneCursor = $phoneCursor, count = $cursorCount")
            var rowCount = 0
            // use closes the cursor on every way out of the block, including the early return for
            // missing columns and any exception thrown while reading.
            phoneCursor.use { phoneCursor ->
                val contactIdIndex = phoneCursor.getColumnIndex(Phone.CONTACT_ID)
                val nameIndex = phoneCursor.getColumnIndex(Phone.DISPLAY_NAME)
                val phoneIndex = phoneCursor.getColumnIndex(Phone.NUMBER)
                val typeIndex = phoneCursor.getColumnIndex(Phone.TYPE)

                // 检查必要的列索引
                if (contactIdIndex < 0 || nameIndex < 0 || phoneIndex < 0 || typeIndex < 0) {
                    // If any of the four columns is missing, the whole result is empty rather than
                    // partly filled.
                    aiLogE(
                        TAG,
                        "getSystemContacts，列索引无效: contactIdIndex="
                                + contactIdIndex + ", nameIndex="
                                + nameIndex + ", phoneIndex=" + phoneIndex + ", typeIndex=" + typeIndex
                    )
                    return emptyList()
                }

                while (phoneCursor.moveToNext()) {
                    rowCount++
                    try {
                        val contactId =
                            phoneCursor.getString(contactIdIndex) ?: "" // 通讯录联系人ID，同一个人的多个号码有相同的contactId，有的有姓名，有的空着的
                        val name = phoneCursor.getString(nameIndex) ?: ""
                        val phone = phoneCursor.getString(phoneIndex) ?: ""
                        // TYPE is read as an int code, which is compared with the Phone.TYPE_*
                        // constants below.
                        val phoneType =
                            if (typeIndex >= 0) phoneCursor.getInt(typeIndex) else Phone.TYPE_OTHER

                        // Rows without a contact id or a number are dropped before the number is
                        // cleaned.
                        if (contactId.length == 0 || phone.length == 0) {
                            continue
                        }

                        val cleanPhone = PhoneNumberUtils.cleanPhoneNumber(phone)
                        // A number that cleaning reduces to nothing is skipped, so it never
                        // creates a name entry or a phone entry.
                        if (cleanPhone.length == 0) {
                            continue
                        }

                        // 保存联系人姓名（使用 contactId 作为 key）
                        if (!contactIdToName.containsKey(contactId)) {
                            // Name and timestamp come only from the contact's first accepted row;
                            // a later row with a non-empty name does not replace an empty one, and
                            // lastUpdateTime is the time of reading, not a value from the
                            // provider.
                            contactIdToName.put(contactId, ContactEntry(name, System.currentTimeMillis()))
                        }

                        // 准备去重：使用 contactId + name + cleanPhone 组合来确保唯一性
                        val displayName = if (name.length == 0) "_empty_" else name
                        val phoneSet = contactIdToPhoneSet.getOrPut(contactId) { LinkedHashSet<String>() }
                        val uniqueKey = "${displayName}_${cleanPhone}"
                        if (phoneSet.add(uniqueKey)) {
                            // 不重复，添加到列表
                            val phoneList = contactIdToPhoneList.getOrPut(
                                contactId
                            ) {
                                mutableListOf()
                            }

                            // 转换电话类型
                            val phoneNumberType = when (phoneType) {
                                Phone.TYPE_MOBILE -> 2
                                Phone.TYPE_WORK -> 3
                                Phone.TYPE_HOME -> 1
                                Phone.TYPE_OTHER -> 4
                                else -> 2
                            }

                            phoneList.add(PhoneEntry(cleanPhone, phoneNumberType))
                        }
                    } catch (e: Exception) {
                        // A failing row is logged with its 1-based position and skipped; entries
                        // already collected from earlier rows are kept.
                        aiLogE(TAG, "getSystemContacts，读取第 " + rowCount + " 行数据时出错", e)
                        // 继续处理下一行，不中断整个查询
                    }
                }
                aiLogi(
                    TAG,
                    "getSystemContacts，成功读取 " + rowCount + " 行数据，解析出 " + contactIdToPhoneList.size + " 个联系人"
                )
            }
        } catch (e: SecurityException) {
            // A failure of the query itself throws away everything collected and returns an empty
            // list.
            aiLogE(TAG, "getSystemContacts，权限异常，可能是权限被撤销", e)
            return emptyList()
        } catch (e: IllegalArgumentException) {
            aiLogE(TAG, "getSystemContacts，查询参数异常", e)
            return emptyList()
        } catch (e: Exception) {
            aiLogE(TAG, "getSystemContacts，查询联系人时发生未知异常", e)
            return emptyList()
        }

        // 查询详细信息（包括昵称、部门、职位等）
        val contactDetails = queryContactDetails(contactIdToName.keys.toList())

        // 构建返回结果
        val result: MutableList<UserPhoneInfo.User> = ArrayList<UserPhoneInfo.User>()
        var contactIndex = 0

        // Iterating contactIdToName keeps records in first-appearance order, and contactIndex
        // numbers only the records actually added.
        for ((key, value) in contactIdToName) {
            val contactId = key

            val phoneList = contactIdToPhoneList.getOrDefault(contactId, mutableListOf())
            val details = contactDetails.get(contactId)

            // 排除号码为空的联系人
            if (!phoneList.isEmpty()) {
                // 按号码去重，避免同一联系人下重复的电话号码记录（因展示名不同导致的重复）
                val seenNums = HashSet<String>()
                // Second dedupe, by number alone: the first entry for each number wins and keeps
                // its type, so the ("Ann", n) and ("", n) entries from the first pass become one.
                val dedupedList = ArrayList<PhoneEntry>()
                for (p in phoneList) {
                    if (seenNums.add(p.number)) {
                        dedupedList.add(p)
                    }
                }

                // 批量计算该联系人各号码的区分后缀
                val allNumbers = dedupedList.map { it.number }
                // Suffixes are computed over all of the contact's deduped numbers together, so
                // each suffix can depend on the contact's other numbers.
                val suffixMap = PhoneNumberUtils.distinctSuffixes(allNumbers)

                val nums = ArrayList<UserPhoneInfo.PhoneNumber>(dedupedList.size)
                for (j in dedupedList.indices) {
                    val p = dedupedList[j]
                    // A number with no entry in suffixMap falls back to its last four characters,
                    // for example 13800001234 gives "1234"; j is the number's position in the
                    // deduped list.
                    nums.add(
                        UserPhoneInfo.PhoneNumber(
                            p.type,
                            suffixMap[p.number] ?: p.number.takeLast(4),
                            j,
                            p.number
                        )
                    )
                }

                // 确定姓名
                var finalName = value.name
                // Fallback order is company name, then nickname, then UNKNOWN_CONTACT_NAME, and an
                // empty string counts as missing; for example, no name, company "" and nickname
                // "Bo" give "Bo".
                if (finalName.length <= 0) {
                    finalName = (if (details?.companyName?.isNotEmpty() == true) details.companyName else null)
                        ?: (if (details?.nickname?.isNotEmpty() == true) details.nickname else null)
                                ?: UNKNOWN_CONTACT_NAME
                }

                // 创建 Contact 对象
                val contact = UserPhoneInfo.User(
                    contactId,  // id: 使用 contactId
                    finalName,  // name: 姓名
                    details?.nickname,  // nickname: 昵称
                    nums,  // phoneNumbers: 电话号码列表（已去重）
                    0,  // type: 0 = 手机通讯录
                    contactIndex++,  // index: 使用遍历顺序作为索引
                    0L,  // rawId
                    finalName,  // pidName: 使用 name
                    null,  // defaultName
                    value.lastUpdateTime,  //lastUpdateTime
                    prefix = details?.department,
                    suffix = details?.occupation,
                    company = details?.companyName,
                    relation = details?.relationName,
                    title = null  // groupName: 暂时不设置
                )

                result.add(contact)
            }
        }

        // The totals are used only in the log line below.
        val totalContacts = result.size
        var totalNumbers = 0
        for (contact in result) {
            totalNumbers += contact.phoneList.size
        }
        aiLogi(TAG, "getSystemContacts, obtain $totalContacts cts，all ${totalNumbers} num")
        return result
    }


    /**
     * 检查是否有读取通讯录权限
     */
    override fun hasReadContactsPermission(): Boolean {
        // Evaluated on every call, so a grant revoked while the app runs is seen on the next call.
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same check as hasReadContactsPermission, but for READ_CALL_LOG.
     */
    override fun hasReadCallLogPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 查询联系人的详细信息（昵称、部门、职位等）
     *
     * @param contactIds 联系人 ID 列表（字符串格式）
     * @return 联系人详细信息的 Map
     */
    fun queryContactDetails(contactIds: List<String>): Map<String, ContactDetails> {
        // An empty id list returns an empty map without touching the provider.
        if (contactIds.isEmpty()) {
            aiLogW(TAG, "queryContactDetails，contactIds is empty!")
            return emptyMap()
        }
        if (!hasReadContactsPermission()) {
            aiLogW(TAG, "queryContactDetails，无读取联系人权限")
            return emptyMap()
        }

        // Keyed by contact id; the entry is rebuilt with copy on each accepted row, so when a
        // contact has several rows of the same kind, the last one read wins.
        val result = mutableMapOf<String, ContactDetails>()

        try {
            // 需要的联系人 ID 集合，读取时按其过滤
            val contactIdSet = contactIds.toHashSet()
            // With no selection the whole Data table is read and filtered in memory against
            // contactIdSet, so the work grows with all data rows on the device, not with the
            // number of ids asked for.
            val selection: String? = null
            val selectionArgs: Array<String>? = null

            // 准备查询参数
            val dataUri = ContactsContract.Data.CONTENT_URI

            // PREFIX and SUFFIX are included because structured-name rows read them below.
            val projection = arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
                ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX
            )

            val cursor: Cursor? =
                context.contentResolver.query(
                    dataUri, projection, selection, selectionArgs, null
                )


            if (cursor == null) {
                aiLogW(TAG, "queryContactDetails，cursor 为 null，可能是权限问题")
                return emptyMap()
            }

            cursor.use { c ->
                val contactIdIndex = c.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                val mimeTypeIndex = c.getColumnIndex(ContactsContract.Data.MIMETYPE)
                val data1Index = c.getColumnIndex(ContactsContract.Data.DATA1)
                val data2Index = c.getColumnIndex(ContactsContract.Data.DATA2)
                val data3Index = c.getColumnIndex(ContactsContract.Data.DATA3)

                // 检查必要的列索引
                if (contactIdIndex < 0 || mimeTypeIndex < 0 || data1Index < 0) {
                    // Only contact id, mimetype and DATA1 are required; a missing DATA2 or DATA3
                    // column just yields null for that value.
                    aiLogE(
                        TAG,
                        "queryContactDetails，列索引无效: contactIdIndex=" + contactIdIndex + ", mimeTypeIndex=" + mimeTypeIndex + ", data1Index=" + data1Index
                    )
                    return emptyMap()
                }

                var rowCount = 0
                while (c.moveToNext()) {
                    rowCount++
                    try {
                        val contactId = c.getString(contactIdIndex) ?: ""
                        val mimeType = c.getString(mimeTypeIndex) ?: ""
                        val data1 = c.getString(data1Index)
                        val data2 = if (data2Index >= 0) c.getString(data2Index) else null
                        val data3 = if (data3Index >= 0) c.getString(data3Index) else null

                        // Rows without an id, without data1 or for an id not requested are
                        // skipped, so a details entry exists only for requested contacts with at
                        // least one non-null data1 row.
                        if (contactId.length <= 0 || data1 == null || contactId !in contactIdSet) {
                            continue
                        }

                        // 获取或创建 ContactDetails
                        var details: ContactDetails
                        // Starting from the entry built by earlier rows of the same contact, or
                        // from an all-null one, lets fields taken from different mimetypes add up
                        // in one object.
                        if (result.containsKey(contactId)) {
                            details =
                                result.getOrDefault(contactId, ContactDetails(null, null, null, null, null))
                        } else {
                            details = ContactDetails(
                                null, null, null, null, null
                            )
                        }

                        // 根据 MIME类型提取信息
                        when (mimeType) {
                            "vnd.android.cursor.item/nickname" -> {
                                // 昵称（nickname）
                                // mimetype: vnd.android.cursor.item/nickname
                                // data1: 昵称
                                details = details.copy(nickname = data1)
                            }

                            // Because rows with a null data1 are skipped above, a structured-name
                            // row contributes department and occupation only when its data1 is
                            // set.
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                                // 结构化姓名（structured name）
                                // mimetype: vnd.android.cursor.item/name
                                // 按前缀、后缀列的取值写入部门或职位
                                // The structured-name PREFIX and SUFFIX columns are repurposed
                                // here: PREFIX fills department and SUFFIX fills occupation,
                                // and any other structured-name column is ignored.
                                val prefixIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                                val suffixIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)
                                if (prefixIndex >= 0) {
                                    c.getString(prefixIndex)?.let { details = details.copy(department = it) }
                                }
                                if (suffixIndex >= 0) {
                                    c.getString(suffixIndex)?.let { details = details.copy(occupation = it) }
                                }
                            }

                            // Only the relation's name in data1 is kept; its type code is not
                            // read.
                            ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE -> {
                                // 关系（relation）
                                val relationName = data1
                                details = details.copy(relationName = relationName)
                            }

                            // If a contact has several organization rows, companyName holds the
                            // one read last.
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                                // 组织信息（organization）
                                // mimetype: vnd.android.cursor.item/organization
                                // data1: 组织名称（公司名称）
                                details = details.copy(companyName = data1)
                            }
                        }

                        // Rows of other mimetypes, such as phone or email rows, also reach this
                        // put, so a requested contact gets a details entry, possibly all null, as
                        // soon as any of its rows has data1.
                        result.put(contactId, details)
                    } catch (e: Exception) {
                        // A failing row is logged and skipped, and details from earlier rows stay
                        // in the result.
                        aiLogE(TAG, "queryContactDetails，读取第 " + rowCount + " 行数据时出错", e)
                    }
                }
                aiLogi(TAG, "queryContactDetails，成功读取 " + rowCount + " 行数据")
            }
            // This summary is written only when LOG_DEBUG is on and a log hooker is set.
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "查询到 " + result.size + " 个联系人的详细信息")
            return result
        } catch (e: SecurityException) {
            aiLogE(TAG, "queryContactDetails，权限异常", e)
            return emptyMap()
        } catch (e: IllegalArgumentException) {
            aiLogE(TAG, "queryContactDetails，查询参数异常", e)
            return emptyMap()
        } catch (e: Exception) {
            aiLogE(TAG, "queryContactDetails，查询时发生未知异常", e)
            return emptyMap()
        }
    }


    /**
     * Permission is checked only at registration; a second call while an observer is registered is
     * ignored and keeps the first callback. The observer watches Contacts.CONTENT_URI and all URIs
     * below it.
     */
    override fun startContactsObserver(onContactsChanged: () -> Unit) {
        if (!hasReadContactsPermission()) {
            aiLogW(TAG, "没有读取联系人权限，无法监听通讯录变化")
            return
        }

        if (contactsObserver != null) {
            aiLogW(TAG, "通讯录监听器已经启动")
            return  // 已经启动，不需要重复启动
        }

        onContactsChangedCallback = onContactsChanged
        // Each notification removes the queued Runnable and posts it again 1000 ms later, so
        // notifications at 0, 300 and 800 ms produce one callback at about 1800 ms.
        contactsObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                aiLogi(TAG, "observer contact changed: selfChange = $selfChange, uri = $uri")

                // 取消之前的延迟回调
                handler.removeCallbacks(contactsChangeRunnable)

                // The flag only limits the debounce log to the first notification of a burst; the
                // reposting below happens every time.
                if (!isPendingCallback) {
                    isPendingCallback = true
                    aiLogi(TAG, "设置防抖回调，延迟 " + DEBOUNCE_DELAY_MS + "ms 执行")
                }
                // 延迟执行回调
                handler.postDelayed(contactsChangeRunnable, DEBOUNCE_DELAY_MS)
            }
        }

        // 注册观察者，监听联系人表的变化
        context.contentResolver.registerContentObserver(
            Contacts.CONTENT_URI,
            true,  // notifyForDescendants: true 表示监听子 URI 的变化
            contactsObserver!!
        )
        aiLogi(TAG, "start obs success")
    }

    /**
     * 停止监听通讯录变化
     */
    override fun stopContactsObserver() {
        // Does nothing when no observer is registered; otherwise it unregisters first, then clears
        // the callback and removes any queued Runnable, so a pending debounce does not call back
        // after stopping.
        if (contactsObserver != null) {
            context.contentResolver.unregisterContentObserver(contactsObserver!!)
            contactsObserver = null
            onContactsChangedCallback = null
            // 清理待执行的回调
            handler.removeCallbacks(contactsChangeRunnable)
            isPendingCallback = false
            aiLogi(TAG, "stop obs")
        }
    }
}
