/*
 * Gives companion-object accessors that fetch the account, token and user-info managers from the
 * Hilt singleton graph through AccountPoint, and converts between the SDK core info, UserProfile,
 * its JSON request body and UserInfoProfile. The token and user-info managers are resolved once,
 * lazily, on first access, while the account manager is looked up on every call. The two profile
 * mappers write into a caller-supplied instance when one is given, so they can merge into an
 * existing object instead of making a new one.
 */
package com.xiaomi.fitness.account.extensions

import com.google.gson.JsonObject
import com.xiaomi.accountsdk.account.data.XiaomiUserCoreInfo
import com.xiaomi.fitness.account.api.bean.UserProfile
import com.xiaomi.fitness.account.manager.AccountCoreInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.account.user.UserInfoManager
import com.xiaomi.fitness.account.user.UserInfoProfile
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import dagger.hilt.android.EntryPointAccessors

/**
 * Goes through the entry point on every call and keeps no cached copy, unlike the token and
 * user-info accessors below.
 */
fun AccountManager.Companion.getInstance(): AccountManager {
    return EntryPointAccessors.fromApplication(
        getApplication(),
        AccountPoint::class.java
    ).accountManager
}

/**
 * The JvmName keeps this getter's JVM signature from clashing with the getInstance extension
 * function on the same companion receiver.
 */
@get:JvmName("accountManagerInstance")
val AccountManager.Companion.instance: AccountManager
    get() = getInstance()

fun TokenManager.Companion.getInstance(): TokenManager {
    return tokenManagerInstance
}

/**
 * Kotlin's default lazy is synchronized, so the entry point is queried once and every later call
 * returns the same manager.
 */
private val tokenManagerInstance: TokenManager by lazy {
    EntryPointAccessors.fromApplication(
        getApplication(),
        AccountPoint::class.java
    ).tokenManager
}

/**
 * Renamed for the same JVM signature clash as the account manager property.
 */
@get:JvmName("tokenManagerInstance")
val TokenManager.Companion.instance: TokenManager
    get() = getInstance()

fun UserInfoManager.Companion.getInstance(): UserInfoManager {
    return userInfoManagerInstance
}

private val userInfoManagerInstance: UserInfoManager by lazy {
    EntryPointAccessors.fromApplication(
        getApplication(),
        AccountPoint::class.java
    ).userInfoManager
}

/**
 * Maps the account SDK core info to an [AccountCoreInfo]
 */
fun XiaomiUserCoreInfo.toAccountCoreInfo(): AccountCoreInfo {
    // Copies eight fields one-to-one into a fresh AccountCoreInfo.
    return AccountCoreInfo().also {
        it.userId = this.userId
        it.userName = this.userName
        it.nickName = this.nickName
        it.avatarAddress = this.avatarAddress
        it.locale = this.locale
        it.region = this.region
        it.emailAddress = this.emailAddress
        it.safePhone = this.safePhone
    }
}

/**
 * Builds the JSON request body with snake_case keys; empty strings and zero numbers are left out,
 * and migrate_hlthcenter is always sent as true.
 */
fun UserProfile.toRequestObject(): String {
    val jsonObj: JsonObject = JsonObject().apply {
        addNotNull("name", name)
        addNotNull("icon", icon)
        Logger.d("sex is $sex")
        addNotNull("sex", sex)
        addNotNull("birth", birth)
        addNotNull("region", region)//地区
        addNotNull("height", height)
        addNotNull("weight", weight)
        addNotNull("vo2_max", vo2Max) //历史最大摄氧量
        addNotNull("max_hrm", maxHrm)
        addNotNull("min_hrm", minHrm)
        addNotNull("daily_cal_goal", dailyCalGoal)
        addNotNull("daily_step_goal", dailyStepGoal)
        addNotNull("daily_sleep_goal", dailySleepGoal)
        // Goals are sent only for a non-empty list, and the array only when the conversion yields
        // a non-null, non-JsonNull value.
        regularGoalList?.takeIf { it.isNotEmpty() }?.let { goalList ->
            val goalJsonArray = UserProfile().getGoalJsonArray(goalList)
            if (goalJsonArray != null && !goalJsonArray.isJsonNull) {
                add("regular_goal_list", goalJsonArray)
            }
            Logger.i("TAGJsonArray UserModel three_target == $goalList")
        }
        // A zero offset is omitted, the same as the zero-skipping addNotNull.
        if (zone_offset != 0) {
            addProperty("zone_offset", zone_offset)
        }
        // Unlike addNotNull, any non-null zone name is added, even an empty one.
        zone_name?.let { name -> addProperty("zone_name", name) }
        addNotNull("special_mark", specialMark)
        recordMaxHrm?.let {
            JsonObject().apply {
                addNotNull("hrm", it.hrm)
                addNotNull("source", it.source)
            }.also { json ->
                if (it.hrm != 0) {
                    add("record_max_hrm", json)
                }
            }
        }
        addNotNull("maximal_met", maximalMet)
        // Writes region again unconditionally, replacing the value the filtered call above may
        // have added.
        addProperty("region", region)
        addProperty("migrate_hlthcenter", true)
    }
    Logger.d("JsonObj == $jsonObj")
    return jsonObj.toString()
}

/**
 * Skips null and empty strings, so a blank name never becomes a key.
 */
private fun JsonObject.addNotNull(property: String, value: String?) {
    value?.let {
        if (it.isNotEmpty()) {
            addProperty(property, it)
        }
    }
}

/**
 * A value of 0 counts as unset, so a real zero, for example a step goal of 0, is never sent.
 */
private fun JsonObject.addNotNull(property: String, value: Int) {
    if (value != 0) {
        addProperty(property, value)
    }
}

private fun JsonObject.addNotNull(property: String, value: Float) {
    if (value != 0F) {
        addProperty(property, value)
    }
}

/**
 * Writes into the given profile when present, otherwise a new one; zone, special mark and icon are
 * not copied.
 */
fun UserProfile.toUserInfoProfile(userProfile: UserInfoProfile? = null): UserInfoProfile {
    return (userProfile ?: UserInfoProfile()).also {
        it.sex = sex
        it.weight = weight
        it.height = height
        it.birth = birth
        it.name = name
        it.maxHrm = maxHrm
        it.dailyCalGoal = dailyCalGoal
        it.dailyStepGoal = dailyStepGoal
        it.dailySleepGoal = dailySleepGoal
        it.minHrm = minHrm
        it.recordMaxHrm = recordMaxHrm
        // Without an initial weight the target keeps its previous initialWeight and
        // initialTimestamp.
        initialWeight?.let { initial ->
            it.initialWeight = initial.weight
            it.initialTimestamp = initial.timestamp
        }
        it.regularGoalList = regularGoalList
        it.maximalMet = maximalMet
        it.vo2Max = vo2Max
        it.region = region
    }
}

/**
 * Reverse of toUserInfoProfile, writing into the given UserProfile or a new one.
 */
fun UserInfoProfile.toUserProfile(userProfile: UserProfile? = null): UserProfile {
    return (userProfile ?: UserProfile()).also {
        it.sex = sex
        it.weight = weight
        it.height = height
        it.birth = birth
        it.name = name
        it.maxHrm = maxHrm
        it.dailyCalGoal = dailyCalGoal
        it.dailyStepGoal = dailyStepGoal
        it.dailySleepGoal = dailySleepGoal
        it.regularGoalList = regularGoalList
        it.minHrm = minHrm
        it.recordMaxHrm = recordMaxHrm
        // Creates the nested holder first so the two non-null assertions below cannot fail.
        if (it.initialWeight == null) {
            it.initialWeight = UserProfile.InitialWeight()
        }
        it.initialWeight!!.weight = initialWeight
        it.initialWeight!!.timestamp = initialTimestamp
        it.maximalMet = maximalMet
        it.vo2Max = vo2Max
        it.region = region
    }
}
