/*
 * Holds one user's profile as both a Room table row and a Gson JSON object: body measures,
 * heart-rate limits, daily and exercise goals, and device ids. Multi-word fields carry matching
 * @SerializedName and @ColumnInfo names, so the JSON key and the column name agree. Every property
 * has a default, so the class can be built with no arguments.
 */
package com.xiaomi.fitness.account.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.xiaomi.fitness.account.api.bean.UserProfile

@Entity(
    tableName = "user_info_profile"
)
/**
 * Room stores only simple column types, so the list fields and recordMaxHrm need converter methods
 * in StringListCoverter.
 */
@TypeConverters(StringListCoverter::class)
data class UserInfoProfile (
    @PrimaryKey
    var name: String = "",
    var icon: String? = null,
    var sex: String? = null,
    var birth: String? = null,
    var height: Float = 0f,
    var weight: Float = 0f,
    var region: String? = null,
    @SerializedName("vo2_max")
    @ColumnInfo(name = "vo2_max")//最大摄氧量
    var vo2Max: Int = 0,
    @SerializedName("max_hrm")
    @ColumnInfo(name = "max_hrm")//最大心率
    var maxHrm: Int = 0,
    @SerializedName("min_hrm")
    @ColumnInfo(name = "min_hrm")//最小心率
    var minHrm: Int = 0,
    @SerializedName("record_max_hrm")
    @ColumnInfo(name = "record_max_hrm")//历史最大心率
    var recordMaxHrm: UserProfile.RecordMaxHrm? = null,
    var source: String? = null,//用户来源
    @SerializedName("daily_cal_goal")
    @ColumnInfo(name = "daily_cal_goal")//每日卡路里目标
    var dailyCalGoal: Int = 0,
    @SerializedName("daily_step_goal")
    @ColumnInfo(name = "daily_step_goal")//每日步数目标
    var dailyStepGoal: Int = 0,
    @SerializedName("daily_sleep_goal")
    @ColumnInfo(name = "daily_sleep_goal")//每日睡眠目标
    var dailySleepGoal: Int = 0,
    @SerializedName("regular_goal_list")
    @ColumnInfo(name = "regular_goal_list")//运动目标列表
    var regularGoalList: List<DallyGoalItem>? = null,
    @ColumnInfo(name = "special_mark")//用户的属性位
    var specialMark: Int = 0,
    @ColumnInfo(name = "initial_weight")//初始体重
    var initialWeight: Float = 0f,
    @ColumnInfo(name = "initial_timestamp")//初始时间
    var initialTimestamp: Long = 0L,
    @ColumnInfo(name = "maximal_met")//用户最大MET
    var maximalMet: Float = 0f,
    var dids: List<String>? = null //设备id
)
