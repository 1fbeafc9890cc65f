/*
 * Stores contacts and their phone numbers in a local SQLite file through SQLDelight, and answers
 * lookups by name plus number suffix or by full number. The constructor opens the database once,
 * first deleting an existing file whose tables fail a probe query. Every suspend method then runs
 * its queries on Dispatchers.IO against the shared driver and database fields. Writes go through
 * transactions: insertContact adds or updates one contact with retries, updateContact rewrites one
 * contact's numbers, and replaceAllContacts swaps the whole set at once. cleanupDatabase can close
 * and recreate the database during insert retries, so both fields are reassigned after
 * construction.
 */
package com.xiaomi.ability.platform.contatcts

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.xiaomi.ability.contacts.PhoneNumberUtils
import com.xiaomi.ability.contacts.database.ContactDatabase
import com.xiaomi.ai.wear.spec.common.InnerExecutionResult
import com.xiaomi.ai.wear.spec.contacts.IContactDao
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo.PhoneNumber
import com.xiaomi.ai.wear.spec.contacts.UserPhoneInfo.User
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import databases.Phone_number
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Constructing this class opens the database file and may run a probe query, so construction
 * itself does disk work.
 */
class AndroidContactDao(context: Context) : IContactDao {

    companion object {
        private const val TAG = "=tel= AndroidContactDao"
        /**
         * The constructor, checkStorageSpace and cleanupDatabase all use this file name, so they
         * must agree on it or the space check and cleanup would look at a different file.
         */
        private const val CONTACT_DB_NAME = "contact_database.db"
    }

    /**
     * Kept because checkStorageSpace and cleanupDatabase resolve the database path after
     * construction.
     */
    private val context = context
    /**
     * Reassigned by cleanupDatabase, which closes the old driver first, so code must read this
     * field each time rather than keep a copy of it.
     */
    private var driver: AndroidSqliteDriver
    /**
     * Built over driver and replaced together with it; every query in this class goes through this
     * field.
     */
    private var database: ContactDatabase

    init {
        // 检查数据库表结构是否匹配，如果不匹配则重新创建
        val databaseFile = context.getDatabasePath(CONTACT_DB_NAME)
        // Only an existing file is probed; a missing file is created by the driver below from
        // ContactDatabase.Schema.
        if (databaseFile.exists()) {
            // 尝试简单的查询来检查数据库结构是否正确
            try {
                // A separate, short-lived driver on the same file runs the probe, so a mismatched
                // schema is found before the long-lived driver is opened.
                val testDriver = AndroidSqliteDriver(ContactDatabase.Schema, context, CONTACT_DB_NAME)
                val testDatabase = ContactDatabase(testDriver)
                // Reading every phone row is the probe: if the table or its columns do not match
                // the generated queries, this throws and the catch deletes the file.
                testDatabase.contactDatabaseQueries.SelectAllPhoneNumbers().executeAsList()
                testDriver.close()
            } catch (e: Exception) {
                aiLogW(TAG, "现有数据库表结构不匹配，需要重新创建: ${e.message}")
                aiLogi(TAG, "删除旧数据库文件: ${databaseFile.absolutePath}")
                // Deleting the file discards every stored contact, and lookups find nothing until
                // contacts are written again.
                databaseFile.delete()
            }
        }

        // This driver stays open until cleanupDatabase closes and replaces it.
        driver = AndroidSqliteDriver(ContactDatabase.Schema, context, CONTACT_DB_NAME)
        // Queries run against this instance until cleanupDatabase replaces it.
        database = ContactDatabase(driver)
        aiLogi(TAG, "数据库初始化完成")
    }

    /**
     * Looks up one contact in three stages. First it runs the SQL match. For suffixes of 5 to 12
     * characters it then checks the tail of every stored number of contacts with that exact name.
     * Last, a fuzzy pass writes counts to the log. A hit returns the contact with all its phone
     * numbers, every miss returns Success(null), and only an exception yields Error.
     */
    override suspend fun selectContactByNameAndSuffix(
        name: String,
        phoneSuffix: String
    ): InnerExecutionResult<User?> = withContext(Dispatchers.IO) {
        try {
            // Logs only whether each argument is empty, not its value.
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "查询联系人，参数: hasName=${name.isNotEmpty()}, hasPhoneSuffix=${phoneSuffix.isNotEmpty()}")

            // 检查数据库中是否有联系人数据
            val hasAnyContact = database.contactDatabaseQueries.SelectHasAnyContact().executeAsOneOrNull()
            // A null row means the contact table is empty, so the later stages are skipped and the
            // result is a miss rather than an error.
            if (hasAnyContact == null) {
                aiLogW(TAG, "数据库中没有联系人数据，需要先同步通讯录")
                return@withContext InnerExecutionResult.Success(null)
            }

            // executeAsOneOrNull expects at most one row; if the query yields several it throws,
            // and the catch returns Error.
            val result = database.contactDatabaseQueries.SelectContactByNameAndSuffix(
                name = name,
                phoneSuffix = phoneSuffix
            ).executeAsOneOrNull()
            if (result != null) {
                aiLogi(TAG, "success-find contact")
                // 从数据库获取该联系人的所有电话号码（使用真正的 contact_id）
                val phoneNumbersFromDb = database.contactDatabaseQueries.SelectPhoneNumbersByContactId(result.id)
                    .executeAsList()
                aiLogi(TAG, "phone size: ${phoneNumbersFromDb.size}")
                // The row holds only contact columns, so the phone list fetched above is attached
                // here.
                val contactFound = convertToUserCommon(
                    id = result.id,
                    userId = result.user_id,
                    name = result.name,
                    nickName = result.nick_name,
                    freq = result.freq,
                    sort = result.sort,
                    displayName = result.display_name,
                    lastModified = result.last_modified,
                    isEncrypted = result.is_encrypted,
                    phones = phoneNumbersFromDb
                )

                return@withContext InnerExecutionResult.Success(contactFound)
            }

            // 兜底：当上游传入更长后缀（5~12 位）时，再按姓名全量匹配后做后缀 exact 匹配
            if (name.isNotEmpty() && phoneSuffix.length in 5..12) {
                // Candidates come from an exact-name query, so this stage needs a non-empty name;
                // the candidates' numbers are checked in list order and the first hit wins.
                val candidates = database.contactDatabaseQueries.SelectAllContactsByName(name).executeAsList()
                aiLogi(TAG, "long-suffix fallback, byName=${candidates.size}, suffixLen=${phoneSuffix.length}")
                for (c in candidates) {
                    val phones = database.contactDatabaseQueries.SelectPhoneNumbersByContactId(c.id).executeAsList()
                    if (phones.isNotEmpty()) {
                        for (pn in phones) {
                            // The comparison uses the cleaned stored number rather than the tail
                            // column.
                            val digits = PhoneNumberUtils.cleanPhoneNumber(pn.phoneNumber)
                            // Example: suffix 01234 against the cleaned number 5550001234 gives
                            // takeLast(5) = 01234, which is a hit. The length check rejects
                            // numbers shorter than the suffix.
                            if (digits.length >= phoneSuffix.length && digits.takeLast(phoneSuffix.length) == phoneSuffix) {
                                aiLogi(TAG, "long-suffix fallback hit: id=${c.id}")
                                // Returns the phones already loaded for this candidate, so the
                                // result lists all its numbers, not only the one that matched.
                                return@withContext InnerExecutionResult.Success(
                                    convertToUserCommon(
                                        id = c.id,
                                        userId = c.user_id,
                                        name = c.name,
                                        nickName = c.nick_name,
                                        freq = c.freq,
                                        sort = c.sort,
                                        displayName = c.display_name,
                                        lastModified = c.last_modified,
                                        isEncrypted = c.is_encrypted,
                                        phones = phones
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // 额外兜底：尝试模糊查找（仅在明确未命中且有内容可匹配时记录）
            aiLogW(TAG, "try fuzzy contains")
            // Loads every contact and every phone row; the counts below go to the log only and do
            // not change the result.
            val allContacts = database.contactDatabaseQueries.SelectAllContacts().executeAsList()
            // With an empty name, contains matches every contact.
            val candidatesByName = allContacts.filter { it.name.contains(name, ignoreCase = true) }
            if (candidatesByName.isNotEmpty()) {
                aiLogi(TAG, "fuzzy name match count=${candidatesByName.size}")
            }
            val allPhones = database.contactDatabaseQueries.SelectAllPhoneNumbers().executeAsList()
            val candidatesByTail = allPhones.filter { it.tail.contains(phoneSuffix) }
            if (candidatesByTail.isNotEmpty()) {
                aiLogi(TAG, "fuzzy tail match count=${candidatesByTail.size}")
            }

            // Reached when no stage found a contact.
            InnerExecutionResult.Success(null)
        } catch (e: Exception) {
            aiLogE(TAG, "查询联系人时异常", e)
            // Query exceptions are returned as Error rather than thrown to the caller.
            InnerExecutionResult.Error(e)
        }
    }

    /**
     * Looks up a contact by full number with the SQL query, then loads all of that contact's
     * numbers. No match gives Success(null). Any exception, including a query that yields more
     * than one row, gives Error.
     */
    override suspend fun selectContactByPhoneNumber(
        phoneNumber: String
    ): InnerExecutionResult<User?> = withContext(Dispatchers.IO) {
        try {
            val result = database.contactDatabaseQueries.SelectContactByPhoneNumber(
                phoneNumber = phoneNumber
            ).executeAsOneOrNull()

            if (result != null) {
                // 使用真正的 contact_id（result.id）来获取电话号码
                val phoneNumbers = database.contactDatabaseQueries.SelectPhoneNumbersByContactId(result.id)
                    .executeAsList()
                val contact = convertToUserCommon(
                    id = result.id,
                    userId = result.user_id,
                    name = result.name,
                    nickName = result.nick_name,
                    freq = result.freq,
                    sort = result.sort,
                    displayName = result.display_name,
                    lastModified = result.last_modified,
                    isEncrypted = result.is_encrypted,
                    phones = phoneNumbers
                )
                InnerExecutionResult.Success(contact)
            } else {
                InnerExecutionResult.Success(null)
            }
        } catch (e: Exception) {
            InnerExecutionResult.Error(e)
        }
    }

    override suspend fun deleteAllContacts(): InnerExecutionResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // Logged only when LOG_DEBUG is set and a hooker is installed.
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "deleteAllContacts")
            // A single generated statement with no surrounding transaction; failures are logged
            // and returned as Error.
            database.contactDatabaseQueries.deleteAllContacts()
            InnerExecutionResult.Success(Unit)
        } catch (e: Exception) {
            aiLogE(TAG, "deleteAllContacts, error for e = ${e.message}")
            InnerExecutionResult.Error(e)
        }
    }

    override suspend fun deleteContact(userId: Long): InnerExecutionResult<Unit> = withContext(Dispatchers.IO) {
        try {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "deleteContact")
            // The userId argument is bound, as it stands, to the statement's id parameter.
            database.contactDatabaseQueries.deleteContact(id = userId)
            InnerExecutionResult.Success(Unit)
        } catch (e: Exception) {
            aiLogE(TAG, "deleteContact, error for e = ${e.message}")
            InnerExecutionResult.Error(e)
        }
    }

    /**
     * Adds a contact, or updates the stored row with the same userId and rewrites its phone
     * numbers, in one transaction per attempt. At most three attempts are made. On a
     * unique-constraint failure it first tries updateContact on the existing row and returns at
     * once if that succeeds.
     */
    override suspend fun insertContact(user: User): InnerExecutionResult<Unit> = withContext(Dispatchers.IO) {
        try {
            aiLogi(TAG, "Insert contact")

            // 检查存储空间
            if (!checkStorageSpace()) {
                aiLogW(TAG, "存储空间不足，无法插入联系人")
                // Refuses the write before touching the database when free space is at or below
                // the threshold in checkStorageSpace.
                return@withContext InnerExecutionResult.Error(Exception("存储空间不足"))
            }

            // Written inside the transaction lambda and read when the phone rows are inserted; 0
            // means no id has been found yet.
            var contactId = 0L
            // Bounds both retry paths; the check after the loop relies on retryCount reaching this
            // value only when every attempt failed.
            val maxRetries = 3
            var retryCount = 0

            // The loop ends after success via break, after a successful update on conflict via
            // return, or after three failed attempts. In the last case an Error is returned
            // below.
            while (retryCount < maxRetries) {
                try {
                    // If the block throws, the transaction rolls back, so a failed attempt leaves
                    // no half-written contact or numbers behind for the next attempt.
                    database.transaction {
                        // 1. 检查联系人是否已存在
                        val existingContact = database.contactDatabaseQueries.SelectContactByUserId(
                            userId = user.userId
                        ).executeAsOneOrNull()
                        if (existingContact != null) {
                            aiLogi(TAG, "联系人已存在, 执行更新操作")
                            contactId = existingContact.id
                            // The update path stores photoUri as null, just as updateContact does.
                            database.contactDatabaseQueries.updateContact(
                                userId = user.userId,
                                name = user.name,
                                nickName = user.nickName,
                                freq = user.freq.toLong(),
                                sort = user.sort.toLong(),
                                displayName = user.displayName,
                                photoUri = null,
                                lastModified = user.lastModified,
                                isEncrypted = if (user.isEncrypted) 1L else 0L,
                                id = contactId
                            )
                            // 删除旧的电话号码记录
                            database.contactDatabaseQueries.deletePhoneNumbersByContactId(contactId)
                        } else {
                            database.contactDatabaseQueries.insertContact(
                                userId = user.userId,
                                name = user.name,
                                nickName = user.nickName,
                                freq = user.freq.toLong(),
                                sort = user.sort.toLong(),
                                displayName = user.displayName,
                                photoUri = null,
                                lastModified = user.lastModified,
                                isEncrypted = if (user.isEncrypted) 1L else 0L,
                                syncTimestamp = System.currentTimeMillis()
                            )

                            // 获取新插入记录的 ID
                            val insertedContact = database.contactDatabaseQueries.SelectContactByUserId(
                                userId = user.userId
                            ).executeAsOneOrNull()
                            // The new row's id is read back by userId; 0 means it was not found.
                            contactId = insertedContact?.id ?: 0L
                            if (contactId == 0L) {
                                // The second lookup uses the first phone's tail, or an empty
                                // string when the contact has no phones.
                                val tail = user.phoneList.firstOrNull()?.tail.orEmpty()
                                val fallback = database.contactDatabaseQueries.SelectContactByNameAndSuffix(
                                    name = user.name,
                                    phoneSuffix = tail
                                ).executeAsOneOrNull()
                                contactId = fallback?.id ?: 0L
                            }
                            if (contactId == 0L) {
                                aiLogW(TAG, "insert failed")
                                // Throwing rolls the transaction back and sends control to the
                                // retry handling below.
                                throw Exception("无法获取插入的联系人ID")
                            }
                        }

                        // 2. 插入电话号码信息（分批处理）
                        user.phoneList.chunked(10).forEach { chunk ->
                            chunk.forEach { phoneNumber ->
                                database.contactDatabaseQueries.insertPhoneNumber(
                                    contactId = contactId,
                                    type = phoneNumber.type.toLong(),
                                    tail = phoneNumber.tail,
                                    numberSeq = phoneNumber.numberSeq.toLong(),
                                    phoneNumber = phoneNumber.phoneNumber,
                                    syncTimestamp = System.currentTimeMillis()
                                )
                            }
                        }

                        // Reached only after every phone row is inserted; the chunks of ten run
                        // one after another in the same transaction, so chunking does not change
                        // what is committed.
                        aiLogi(TAG, "insert all phone success, phoneListCount: ${user.phoneList.size}")
                    }
                    // Leaves the loop with retryCount below maxRetries, so the method reports
                    // Success.
                    break
                } catch (e: Exception) {
                    // 检查是否为唯一约束冲突
                    if (e.message?.contains("UNIQUE constraint") == true ||
                        e.message?.contains("SQLITE_CONSTRAINT_UNIQUE") == true) {
                        // Matched by message text, which covers both the SQLite message wording
                        // and the extended result-code name.
                        aiLogW(TAG, "检测到唯一约束冲突, 尝试更新操作: ${e.message}")
                        try {
                            // 直接执行更新操作
                            val existingContact = database.contactDatabaseQueries.SelectContactByUserId(
                                userId = user.userId
                            ).executeAsOneOrNull()

                            if (existingContact != null) {
                                // updateContact keys the rewrite on user.id, so the copy carries
                                // the stored row id.
                                val updatedUser = user.copy(id = existingContact.id)
                                // Runs after the failed transaction has rolled back, and opens its
                                // own transaction.
                                val updateResult = updateContact(updatedUser)
                                if (updateResult is InnerExecutionResult.Success) {
                                    aiLogi(TAG, "唯一约束冲突后更新成功")
                                    return@withContext InnerExecutionResult.Success(Unit)
                                }
                            }
                        } catch (updateException: Exception) {
                            aiLogE(TAG, "唯一约束冲突后更新失败", updateException)
                        }

                        // If no row was found or the update failed, the conflict counts as one
                        // failed attempt.
                        retryCount++
                        if (retryCount < maxRetries) {
                            // Waits 1 s after the first failure and 2 s after the second; the
                            // third failure ends the loop without waiting.
                            delay(1000L * retryCount) // 递增延迟
                        } else {
                            aiLogE(TAG, "唯一约束冲突处理失败，已达到最大重试次数", e)
                        }
                    } else {
                        // Any other failure also uses up one attempt, with the same growing delay.
                        retryCount++
                        aiLogW(TAG, "插入联系人失败，重试 $retryCount/$maxRetries: ${e.message}")

                        if (retryCount < maxRetries) {
                            delay(1000L * retryCount) // 递增延迟

                            // 如果是磁盘错误，尝试清理数据库
                            if (e.message?.contains("SQLITE_IOERR") == true) {
                                aiLogW(TAG, "检测到磁盘I/O错误，尝试清理数据库")
                                try {
                                    // Runs only while attempts remain. It removes the whole file
                                    // and so every stored contact, not only this one, and the next
                                    // attempt writes into the recreated database.
                                    cleanupDatabase()
                                } catch (cleanupException: Exception) {
                                    // A cleanup failure is logged, and the loop goes on to the
                                    // next attempt.
                                    aiLogE(TAG, "清理数据库失败", cleanupException)
                                }
                            }
                        }
                    }
                }
            }

            // Example: three failures leave retryCount = 3, so Error is returned; a success on the
            // second attempt leaves 1 and falls through to Success.
            if (retryCount >= maxRetries) {
                return@withContext InnerExecutionResult.Error(Exception("插入联系人失败"))
            }
            InnerExecutionResult.Success(Unit)
        } catch (e: Exception) {
            // Catches exceptions raised outside the retry handling, such as from the storage check
            // or from delay.
            aiLogE(TAG, "insert contact failed after 3 retries", e)
            InnerExecutionResult.Error(e)
        }
    }

    /**
     * Builds every contact with its numbers, using one phone query per contact and no transaction
     * around the reads. Any exception yields an empty list, which looks the same as an empty
     * table.
     */
    override suspend fun selectAllContacts(): List<User> = withContext(Dispatchers.IO) {
        try {
            val allContacts = database.contactDatabaseQueries.SelectAllContacts().executeAsList()
            allContacts.map { row ->
                // 查询该联系人的所有电话号码，使用真正的 contact_id（row.id）
                val phoneNumbers = database.contactDatabaseQueries.SelectPhoneNumbersByContactId(row.id).executeAsList()

                convertToUserCommon(
                    id = row.id,
                    userId = row.user_id,
                    name = row.name,
                    nickName = row.nick_name,
                    freq = row.freq,
                    sort = row.sort,
                    displayName = row.display_name,
                    lastModified = row.last_modified,
                    isEncrypted = row.is_encrypted,
                    phones = phoneNumbers
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Swaps the whole stored set for users in one transaction. On any failure the previous
     * contacts stay as they were and Error is returned.
     */
    override suspend fun replaceAllContacts(users: List<User>): InnerExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // 检查存储空间
            if (!checkStorageSpace()) {
                aiLogW(TAG, "replaceAllContacts, 存储空间不足")
                return@withContext InnerExecutionResult.Error(Exception("存储空间不足"))
            }

            val startTime = System.currentTimeMillis()
            
            try {
                var contactsInserted = 0
                var phonesInserted = 0
                
                // 使用事务保证原子性
                val queries = database.contactDatabaseQueries
                // One timestamp is shared by every contact and phone row written in this call.
                val syncTimestamp = System.currentTimeMillis()
                
                database.transaction {
                    // 1. 删除所有联系人
                    queries.deleteAllContacts()
                    
                    // 2. 插入新的联系人和电话号码
                    users.forEach { user ->
                        queries.insertContact(
                            userId = user.userId,
                            name = user.name,
                            nickName = user.nickName,
                            freq = user.freq.toLong(),
                            sort = user.sort.toLong(),
                            displayName = user.displayName,
                            photoUri = user.photoUri,
                            lastModified = user.lastModified,
                            isEncrypted = if (user.isEncrypted) 1L else 0L,
                            syncTimestamp = syncTimestamp
                        )
                        // The counters only feed the log line after the commit.
                        contactsInserted++
                        
                        // 插入电话号码
                        val insertedContactId = queries.lastInsertRowId().executeAsOne()
                        user.phoneList.forEach { phone ->
                            queries.insertPhoneNumber(
                                contactId = insertedContactId,
                                type = phone.type.toLong(),
                                tail = phone.tail,
                                numberSeq = phone.numberSeq.toLong(),
                                phoneNumber = phone.phoneNumber,
                                syncTimestamp = syncTimestamp
                            )
                            phonesInserted++
                        }
                    }
                }
                
                // Measures only the transaction; the storage check ran before startTime was taken.
                val costTime = System.currentTimeMillis() - startTime
                aiLogi(TAG, "replaceAllContacts done, contacts=$contactsInserted, phones=$phonesInserted, cost=${costTime}ms")
                
                InnerExecutionResult.Success(Unit)
            } catch (e: Exception) {
                aiLogE(TAG, "replaceAllContacts failed", e)
                InnerExecutionResult.Error(e)
            }
        }

    /**
     * Rewrites the contact row identified by user.id and replaces all of its phone rows in one
     * transaction; photoUri is always stored as null here.
     */
    override suspend fun updateContact(user: User): InnerExecutionResult<Unit> = withContext(Dispatchers.IO) {
        try {
            database.transaction {
                database.contactDatabaseQueries.updateContact(
                    userId = user.userId,
                    name = user.name,
                    nickName = user.nickName,
                    freq = user.freq.toLong(),
                    sort = user.sort.toLong(),
                    displayName = user.displayName,
                    photoUri = null,
                    lastModified = user.lastModified,
                    isEncrypted = if (user.isEncrypted) 1L else 0L,
                    id = user.id
                )
                // 删除旧的电话号码记录
                database.contactDatabaseQueries.deletePhoneNumbersByContactId(user.id)

                // 插入新的电话号码记录
                user.phoneList.forEach { phoneNumber ->
                    database.contactDatabaseQueries.insertPhoneNumber(
                        contactId = user.id,
                        type = phoneNumber.type.toLong(),
                        tail = phoneNumber.tail,
                        numberSeq = phoneNumber.numberSeq.toLong(),
                        phoneNumber = phoneNumber.phoneNumber,
                        syncTimestamp = System.currentTimeMillis()
                    )
                }
            }
            InnerExecutionResult.Success(Unit)
        } catch (e: Exception) {
            InnerExecutionResult.Error(e)
        }
    }

    /**
     * Maps a contact row and its phone rows to the User model. Long columns are narrowed with
     * toInt, and isEncrypted is true only for the stored value 1.
     */
    private fun convertToUserCommon(
        id: Long,
        userId: String,
        name: String,
        nickName: String,
        freq: Long,
        sort: Long,
        displayName: String,
        lastModified: Long,
        isEncrypted: Long,
        phones: List<Phone_number>
    ): User {
        val phoneList = phones.map { pn ->
            PhoneNumber(
                type = pn.type.toInt(),
                tail = pn.tail,
                numberSeq = pn.number_seq.toInt(),
                phoneNumber = pn.phoneNumber
            )
        }
        // photoUri is set to null even when replaceAllContacts has stored one.
        return User(
            userId = userId,
            name = name,
            nickName = nickName,
            phoneList = phoneList,
            freq = freq.toInt(),
            sort = sort.toInt(),
            id = id,
            displayName = displayName,
            photoUri = null,
            lastModified = lastModified,
            isEncrypted = isEncrypted == 1L
        )
    }

    /**
     * 检查存储空间是否足够
     * @return true 如果空间足够，false 如果空间不足
     */
    private fun checkStorageSpace(): Boolean {
        // Returns true when the check cannot run, so writes go ahead rather than fail on an
        // unknown state.
        return try {
            // 获取数据库文件所在的存储空间
            val dbFile = context.getDatabasePath(CONTACT_DB_NAME)
            val dbDir = dbFile.parentFile

            if (dbDir != null && dbDir.exists()) {
                // 检查可用空间
                val freeSpace = dbDir.freeSpace
                // 10 * 1024 * 1024 = 10,485,760 bytes; exactly that much free space still counts
                // as too little, because the comparison below is strict.
                val minRequiredSpace = 10 * 1024 * 1024L // 10MB

                freeSpace > minRequiredSpace
            } else {
                aiLogW(TAG, "无法检查存储空间，数据库目录不存在")
                true // 如果无法检查，默认允许继续
            }
        } catch (e: Exception) {
            aiLogE(TAG, "检查存储空间失败", e)
            true // 如果检查失败，默认允许继续
        }
    }

    /**
     * 清理数据库，删除数据库文件
     */
    private suspend fun cleanupDatabase() {
        try {
            aiLogi(TAG, "开始清理数据库")
            val dbFile = context.getDatabasePath(CONTACT_DB_NAME)
            // The driver is closed before the file is deleted so no open connection holds the
            // file. The fields are then pointed at a fresh driver, which creates the tables again
            // from the schema.
            driver.close()
            if (dbFile.exists()) {
                val deleted = dbFile.delete()
                aiLogi(TAG, "删除数据库文件: $deleted")
            }
            driver = AndroidSqliteDriver(ContactDatabase.Schema, context, CONTACT_DB_NAME)
            database = ContactDatabase(driver)
            aiLogi(TAG, "数据库清理完成")
        } catch (e: Exception) {
            aiLogE(TAG, "清理数据库失败", e)
            // Rethrows after logging, so the caller in insertContact logs the failure too and
            // moves on to its next attempt.
            throw e
        }
    }
}
