/*
 * Models a contact-book upload payload for kotlinx.serialization with short JSON keys. Only fields
 * carrying @SerialName are written, while the @Transient ones hold local data and fall back to
 * their defaults when decoded. The User companion builds users. createWithNumericId picks its ID
 * strategy from the phone data: a repeatable hash of the name and the first non-blank full number,
 * else a hash of the name, the first entry's tail and the clock, else the clock plus a random
 * number. Every ID helper then trims or zero-pads its digit string to the requested length.
 */
package com.xiaomi.ai.wear.spec.contacts

import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 用户电话信息数据类
 * 用于表示通讯录中的联系人信息
 */
@Serializable
data class UserPhoneInfo(
    @SerialName("t")
    val timeFormated: String,  // 上传日期
    
    @Transient
    val time: String = "0",  // 上传的毫秒时间戳
    
    @SerialName("m")
    val mode: String = "sync", // 刷新方式
    
    @SerialName("u")
    val user: List<User>  // 联系人列表
) {
    /**
     * 用户信息数据类
     */
    @Serializable
    data class User(
        @SerialName("u")
        val userId: String,
        
        @SerialName("n")
        val name: String,
        
        @SerialName("nk")
        val nickName: String? = null,  // 昵称
        
        @SerialName("pl")
        val phoneList: List<PhoneNumber>, // 电话列表
        
        @Transient
        val freq: Int = 0,  // 通话次数
        
        @Transient
        val sort: Int = 0,  // 显示排序
        
        @Transient
        val id: Long = 0,
        
        @Transient
        val displayName: String? = null,  // 展示的名字
        
        @Transient
        val photoUri: String? = null,     // 头像
        
        @Transient
        val lastModified: Long = System.currentTimeMillis(),
        
        @Transient
        val isEncrypted: Boolean = false,
        
        @Transient
        val prefix: String? = null,
        
        @Transient
        val suffix: String? = null,
        
        @Transient
        val relation: String? = null,
        
        @Transient
        val company: String? = null,
        
        @Transient
        val title: String? = null
    ) {
        /**
         * 获取名称哈希值
         */
        fun getNameHash(): String = name.hashCode().toString()
        
        /**
         * The factories do no validation; an idLength of zero yields an empty ID, and a negative
         * one makes takeLast throw IllegalArgumentException.
         */
        companion object {
            /**
             * 创建用户对象
             * 
             * @param name 用户名
             * @param phoneList 电话列表
             * @param nickName 昵称
             * @param userId 用户ID，默认为空字符串
             * @return 用户对象
             */
            fun create(
                name: String,
                phoneList: List<PhoneNumber>,
                nickName: String? = null,
                userId: String = ""
            ): User {
                // All transient fields keep their defaults, so lastModified is the construction
                // time.
                return User(
                    userId = userId,
                    name = name,
                    nickName = nickName,
                    phoneList = phoneList
                )
            }
            
            /**
             * 创建带有纯数字ID的用户对象
             * 根据联系人姓名和电话号码哈希生成ID
             * 
             * @param name 用户名
             * @param phoneList 电话列表
             * @param nickName 昵称
             * @param idLength ID长度，默认为12位
             * @return 用户对象
             */
            fun createWithNumericId(
                name: String,
                phoneList: List<PhoneNumber>,
                nickName: String? = null,
                idLength: Int = 12
            ): User {
                // 生成指定长度的纯数字ID
                val firstPhone = phoneList.firstOrNull { it.phoneNumber.isNotBlank() }
                // Branch order matters: the clock-free hash is tried first, so only a list whose
                // full numbers are all blank reaches the tail-based branch.
                val userId = when {
                    // 若有电话号码，基于姓名+电话号码生成哈希ID
                    firstPhone != null -> {
                        generateHashId(name, firstPhone.phoneNumber, idLength)
                    }
                    // 若有电话尾号，利用它生成ID
                    phoneList.isNotEmpty() -> {
                        // Every full number is blank here, so the first entry's tail is used even
                        // if it is blank too.
                        val phoneEnd = phoneList.first().tail
                        generateTimedHashId(name, phoneEnd, idLength)
                    }
                    // 无任何电话信息时，使用随机生成的ID
                    else -> {
                        generateRandomId(idLength)
                    }
                }
                
                return User(
                    userId = userId,
                    name = name,
                    nickName = nickName,
                    phoneList = phoneList
                )
            }
            
            /**
             * 生成随机的纯数字ID
             */
            private fun generateRandomId(length: Int): String {
                // 使用时间戳+随机数生成指定长度的纯数字
                val randomPart = System.currentTimeMillis().toString() + 
                          Random.nextInt(1000, 9999).toString()
                // With a 13-digit millisecond value plus 4 random digits the string has 17
                // characters, so length 12 keeps the last 8 clock digits and the random part.
                return if (randomPart.length > length) {
                    randomPart.takeLast(length)
                } else {
                    randomPart.padStart(length, '0')
                }
            }
            
            /**
             * 基于姓名和电话号码哈希生成纯数字ID
             */
            private fun generateHashId(name: String, phone: String, length: Int): String {
                val cleanName = name.trim().replace(" ", "")
                // Every non-digit is stripped, so "+86 138-0" becomes "861380".
                val cleanPhone = phone.replace(Regex("[^0-9]"), "")
                
                // 使用简单哈希函数生成哈希值
                var hash = 0L
                val combined = cleanName
                for (c in combined) {
                    // This is Long arithmetic that silently wraps for long names, so nameHash may
                    // be negative and carry a minus sign. For example, "Ab" gives 65 and then
                    // 65*31+98 = 2113.
                    hash = hash * 31 + c.code
                }
                val nameHash = hash.toString()
                
                // 电话号码也加入哈希计算
                val combinedWithPhone = nameHash + cleanPhone
                // Widening to Long before negation keeps Int.MIN_VALUE from overflowing:
                // -2147483648 becomes 2147483648.
                var finalHash = combinedWithPhone.hashCode().toLong()
                if (finalHash < 0) finalHash = -finalHash
                
                // The value has at most 10 digits, so with the default length of 12 the padding
                // branch always runs and adds at least two leading zeros.
                val result = finalHash.toString()
                return if (result.length > length) {
                    result.takeLast(length)
                } else {
                    result.padStart(length, '0')
                }
            }
            
            /**
             * 基于姓名、电话和当前时间生成纯数字ID
             */
            private fun generateTimedHashId(name: String, phone: String, length: Int): String {
                val cleanName = name.trim().replace(" ", "")
                val cleanPhone = phone.replace(Regex("[^0-9]"), "")
                
                // 当前时间戳的最后4位
                val timeStamp = System.currentTimeMillis() % 10000
                
                // 使用简单哈希函数生成哈希值
                var hash = 0L
                val combined = cleanName
                for (c in combined) {
                    hash = hash * 31 + c.code
                }
                val nameHash = hash.toString()
                
                // 电话号码和时间戳也加入哈希计算
                val combinedWithPhoneAndTime = nameHash + cleanPhone + timeStamp
                // Because the clock is mixed in, the same name and tail usually give a different
                // ID on each call, unlike generateHashId.
                var finalHash = combinedWithPhoneAndTime.hashCode().toLong()
                if (finalHash < 0) finalHash = -finalHash
                
                val result = finalHash.toString()
                return if (result.length > length) {
                    result.takeLast(length)
                } else {
                    result.padStart(length, '0')
                }
            }
        }
    }

    /**
     * phoneNumber is transient, so a decoded entry keeps only type, tail and numberSeq, and its
     * phoneNumber is the empty default.
     */
    @Serializable
    data class PhoneNumber(
        @SerialName("tp")
        val type: Int,   // 电话类型
        
        @SerialName("tail")
        val tail: String,  // 电话尾号
        
        @SerialName("seq")
        val numberSeq: Int,
        
        @Transient
        val phoneNumber: String = ""
    ) {
        /**
         * 获取手机末尾号码
         */
        fun getPhoneSuffix(length: Int = 4): String {
            // For "13800001234" and the default length of 4 this returns "1234". A shorter number
            // is returned whole, and a decoded entry returns an empty string.
            return if (phoneNumber.length >= length) {
                phoneNumber.takeLast(length)
            } else {
                phoneNumber
            }
        }
    }
}
