/*
 * Keeps goal values set while no account is logged in, in the preference store named by spName.
 * Each value has a private delegated property bound with bindToPreferenceField and a public
 * property that only forwards reads and writes to it. The bound defaults are false for the flag,
 * 6000 for steps, 400 for calories, and 30 and 12 for the other two goals.
 */
package com.xiaomi.fitness.account.goal

import com.xiaomi.fitness.cache.sp.PreferenceSupport
import com.xiaomi.fitness.cache.sp.TypeToken
import com.xiaomi.fitness.common.log.Logger

object GoalPreference : PreferenceSupport() {
    override val spName: String get() {
        return "app_pref_goal"
    }

    private var NOT_LOGIN_SET_GOAL_FLAG by bindToPreferenceField(
        Boolean::class,
        object : TypeToken<Boolean?>() {}.type,
        false,
        null,
        true
    )

    /**
     * Public accessor: reads and writes go straight to the bound preference field, and this object
     * keeps no other copy.
     */
    var notLoginSetGoalFlag: Boolean
        get() = NOT_LOGIN_SET_GOAL_FLAG
        set(flag) {
            NOT_LOGIN_SET_GOAL_FLAG = flag
        }


    private var NOT_LOGIN_SET_STEEP_GOAL by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int?>() {}.type,
        6000,
        null,
        true
    )

    var notLoginStepGoal: Int
        get() = NOT_LOGIN_SET_STEEP_GOAL
        set(value) {
            NOT_LOGIN_SET_STEEP_GOAL = value
        }


    /**
     * Math.round(3.6f) rounds to 4, so this returns 400. It runs once, when the object initializes
     * and builds the calorie binding below, and it logs the value at that point.
     */
    private fun getDefaultCalore(): Int {
        val calore = Math.round(3.6f) * 100
        Logger.i("GoalPreference", "getDefaultCalore calore is $calore")
        return calore
    }

    private var NOT_LOGIN_SET_CALORIE_GOAL by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int?>() {}.type,
        getDefaultCalore(),
        null,
        true
    )
    var notLoginCalorieGoal: Int
        get() = NOT_LOGIN_SET_CALORIE_GOAL
        set(value) {
            NOT_LOGIN_SET_CALORIE_GOAL = value
        }

    private var NOT_LOGIN_SET_MHS_GOAL by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int?>() {}.type,
        30,
        null,
        true
    )
    var notLoginMhsGoal: Int
        get() = NOT_LOGIN_SET_MHS_GOAL
        set(value) {
            NOT_LOGIN_SET_MHS_GOAL = value
        }

    private var NOT_LOGIN_SET_STAND_TIME_GOAL by bindToPreferenceField(
        Int::class,
        object : TypeToken<Int?>() {}.type,
        12,
        null,
        true
    )
    var notLoginStandTimeGoal: Int
        get() = NOT_LOGIN_SET_STAND_TIME_GOAL
        set(value) {
            NOT_LOGIN_SET_STAND_TIME_GOAL = value
        }

}
