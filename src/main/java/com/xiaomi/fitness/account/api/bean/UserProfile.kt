/*
 * Holds a user's body profile and daily goals, and fills in defaults for weight, height, sex,
 * birth date, age and the calorie goal when fields are zero or empty. Goals live in a three-item
 * DallyGoalItem list: calorie, then step, then either stand-times or MHS. getDefaultGoal and the
 * three set*Config methods rebuild that list for a passed-in profile and fill its daily*Goal
 * fields. They also stamp this instance's zone_name and zone_offset with the device time zone.
 * Per-instance defaults come from DEFAULT_DAILY_CAL_GOAL, computed from the weight at
 * construction, and from DEFAULT_TARGET, which is indexed by goal field minus one.
 */
package com.xiaomi.fitness.account.api.bean

import android.text.TextUtils
import androidx.room.ColumnInfo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.xiaomi.fitness.account.goal.GoalPreference
import com.xiaomi.fitness.account.user.DallyGoalItem
import com.xiaomi.fitness.common.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONException

data class UserProfile(
    var name: String = "",
    var icon: String? = null,
    var sex: String? = null,
    var birth: String? = null,
    var height: Float = 0f,
    var weight: Float = 0f,
    var region: String? = null,

    @SerializedName("vo2_max")
    var vo2Max: Int = 0,

    @SerializedName("max_hrm")
    var maxHrm: Int = 0,

    @SerializedName("min_hrm")
    var minHrm: Int = 0,

    @SerializedName("record_max_hrm")
    var recordMaxHrm: RecordMaxHrm? = null,

    @SerializedName("daily_cal_goal")
    var dailyCalGoal: Int = 0,

    @SerializedName("daily_step_goal")
    var dailyStepGoal: Int = 0,

    @SerializedName("daily_sleep_goal")
    var dailySleepGoal: Int = 0,

    var zone_offset: Int = 0,
    var zone_name: String? = null,
    var dailyStandTimesGoal: Int = 0,
    var dailyMhsGoal: Int = 0,

    @SerializedName("regular_goal_list")
    @ColumnInfo(name = "regular_goal_list")
    var regularGoalList: List<DallyGoalItem>? = null,

    @SerializedName("special_mark")
    var specialMark: Int = 0,

    @SerializedName("initial_weight")
    var initialWeight: InitialWeight? = null,

    @SerializedName("maximal_met")
    var maximalMet: Float = 0f,
) {

    /**
     * Computed once, when the object is built, from the weight passed to the constructor. Later
     * changes to weight do not update it unless it is reassigned. For example, a weight of 0 uses
     * 60 kg and gives 400.
     */
    var DEFAULT_DAILY_CAL_GOAL: Int = getDefaultCalore()

    /**
     * This must stay below DEFAULT_DAILY_CAL_GOAL, because class-body initializers run in order;
     * moved above it, index 1 would read 0. Index = goal field - 1: step at 0, calorie at 1, stand
     * times at 2, MHS at 3. The array keeps the calorie value captured here, even if
     * DEFAULT_DAILY_CAL_GOAL is reassigned later.
     */
    val DEFAULT_TARGET = intArrayOf(DEFAULT_DAILY_STEP_GOAL, DEFAULT_DAILY_CAL_GOAL, DEFAULT_DAILY_STAND_TIMES_GOAL, DEFAULT_DAILY_HMS_GOAL)

    /**
     * A stored 0 means unset and yields DEFAULT_WEIGHT (60). Any other value, even a negative one,
     * is returned as stored.
     */
    val weightOrDefault: Float
        get() = if (weight == 0f) DEFAULT_WEIGHT else weight

    /**
     * Null or empty sex yields MALE. Any other string passes through unchanged, unchecked against
     * FEMALE.
     */
    val sexOrDefault: String
        get() = if (sex.isNullOrEmpty()) MALE else sex!!

    /**
     * Like weightOrDefault: only an exact 0 falls back to DEFAULT_HEIGHT (170).
     */
    val heightOrDefault: Float
        get() = if (height == 0f) DEFAULT_HEIGHT else height

    /**
     * Never returns null or empty, so age can always attempt a parse.
     */
    val birthOrDefault: String
        get() {
            // The fallback is the current year minus 30, day 28, and Calendar's zero-based month
            // number. For example, current month index 6 gives month part 06, and index 0 is
            // replaced by 1. The month part is therefore never 00.
            return if (birth.isNullOrEmpty()) {
                val birth = Calendar.getInstance()
                birth.set(Calendar.YEAR, Calendar.getInstance()[Calendar.YEAR] - 30)
                birth[Calendar.MONTH].let {
                    (if (it == 0) 1 else it).let { month ->
                        "${birth[Calendar.YEAR]}-${getTwoString(month)}-${getTwoString(28)}"
                    }
                }
            } else {
                birth!!
            }
        }

    /**
     * Uses birthOrDefault, so a missing birth date gives an age of about 30 rather than
     * DEFAULT_AGE.
     */
    val age: Int
        get() {
            var age = DEFAULT_AGE
            // Any exception, including a ParseException from a string not in yyyy-MM-dd form, is
            // swallowed and leaves age at DEFAULT_AGE (25).
            try {
                val calendar = Calendar.getInstance()
                val birth = birthOrDefault
                birth?.let {
                    if (it.isNotEmpty()) {
                        // SimpleDateFormat parses with the default locale and time zone, and it is
                        // lenient by default. Out-of-range parts such as month 13 roll over
                        // instead of failing.
                        SimpleDateFormat(BIRTH_DATE_FORMAT).parse(birth).let {
                            // a birth date in the future counts as age 0
                            if (calendar.timeInMillis < it.time) return 0
                            calendar.time = Date()
                            val currentY = calendar[Calendar.YEAR]
                            val currentM = calendar[Calendar.MONTH]
                            val currentD = calendar[Calendar.DAY_OF_MONTH]
                            // The same Calendar is reused: it is first read for today's fields,
                            // then repointed at the birth instant.
                            calendar.time = Date(it.time)
                            val birthY = calendar[Calendar.YEAR]
                            val birthM = calendar[Calendar.MONTH]
                            val birthD = calendar[Calendar.DAY_OF_MONTH]
                            age = currentY - birthY
                            // One year is subtracted when this year's birthday has not yet come.
                            // For example, years differ by 34, current month 5 day 14, birth month
                            // 5 day 15 → 34 - 1 = 33. On the birthday itself, the full difference
                            // is kept.
                            if (if (currentM < birthM) true else currentM == birthM && currentD < birthD) {
                                age--
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return age
        }
    /**
     * An empty list is treated like null, so callers always get a non-empty list.
     */
    val targetListOrDefault: List<DallyGoalItem>?
        get() = if (regularGoalList.isNullOrEmpty()) {
            getDefaultAPPGoal()
        } else regularGoalList

    private fun getTwoString(value: Int): String {
        // Pads single digits for the date string: 7 → "07", 28 → "28". Negative values would give
        // strings like "0-1".
        return if (value > 9) "" + value else "0$value"
    }

    /**
     * This is null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    private fun compareObject(value: Any?, pValue: Any?): Boolean {
        return if (value == null) pValue == null else value == pValue
    }

    /**
     * Always returns exactly three items, in the order calorie, step, third. name is non-null, so
     * the check is effectively whether it is empty. An empty name selects the logged-out goals
     * stored in GoalPreference.
     */
    fun getDefaultAPPGoal(): List<DallyGoalItem> {
        val goalList = ArrayList<DallyGoalItem>()
        val dallyGoalItemMhs: DallyGoalItem
        if (!name.isNullOrEmpty()) {
            goalList.add(DallyGoalItem(SUPPORT_GOAL_CALORIE, DEFAULT_DAILY_CAL_GOAL))
            goalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, DEFAULT_DAILY_STEP_GOAL))
            // Signed-in users always get MHS as the third goal, with DEFAULT_DAILY_HMS_GOAL (30).
            dallyGoalItemMhs = DallyGoalItem(SUPPORT_GOAL_MHS, DEFAULT_DAILY_HMS_GOAL)
        } else {
            goalList.add(
                DallyGoalItem(
                    SUPPORT_GOAL_CALORIE,
                    GoalPreference.notLoginCalorieGoal
                )
            )
            goalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, GoalPreference.notLoginStepGoal))
            // When logged out, a stored MHS goal of 0 or less switches the third slot to stand
            // times, which uses the stored stand-time goal.
            dallyGoalItemMhs = if (GoalPreference.notLoginMhsGoal > 0) {
                DallyGoalItem(SUPPORT_GOAL_MHS, GoalPreference.notLoginMhsGoal)
            } else {
                DallyGoalItem(
                    SUPPORT_GOAL_STAND_TIMES,
                    GoalPreference.notLoginStandTimeGoal
                )
            }
        }
        // The third item is added last so it stays at index 2. The set*Config methods read
        // position 2 to keep the third goal's type.
        goalList.add(dallyGoalItemMhs)
        return goalList
    }

    /**
     * Never returns null. Null input gives an empty array, and any other input, even an empty
     * list, gives three objects in the order calorie, step, third. An object stays {} when no item
     * has that field.
     */
    fun getGoalJsonArray(dallyGoalItems: List<DallyGoalItem>?): JsonArray? {
        val jsonArray = JsonArray()
        dallyGoalItems?.let {
            val f2 = JsonObject()
            val f1 = JsonObject()
            val f3 = JsonObject()
            // For step, stand-time and MHS items, a target of 0 is replaced by the matching
            // DEFAULT_TARGET entry. If a field appears twice, the last one wins.
            for (regularGoalItem in it) {
                if (SUPPORT_GOAL_CALORIE == regularGoalItem.field) {
                    f2.addProperty("field", regularGoalItem.field)
                    f2.addProperty("target", if (it[0].target == 0) DEFAULT_TARGET[1] else regularGoalItem.target)
                }
                if (SUPPORT_GOAL_STEP == regularGoalItem.field) {
                    f1.addProperty("field", regularGoalItem.field)
                    f1.addProperty("target", if (regularGoalItem.target == 0) DEFAULT_TARGET[0] else regularGoalItem.target)
                }

                // Stand-time and MHS items both write into f3. When both are present, whichever
                // comes later in the list decides the third object's field and target.
                if (SUPPORT_GOAL_STAND_TIMES == regularGoalItem.field) {
                    f3.addProperty("field", regularGoalItem.field)
                    f3.addProperty("target", if (regularGoalItem.target == 0) DEFAULT_TARGET[2] else regularGoalItem.target)
                }

                if (SUPPORT_GOAL_MHS == regularGoalItem.field) {
                    f3.addProperty("field", regularGoalItem.field)
                    f3.addProperty("target", if (regularGoalItem.target == 0) DEFAULT_TARGET[3] else regularGoalItem.target)
                }
            }
            jsonArray.add(f2)
            jsonArray.add(f1)
            jsonArray.add(f3)
            Logger.i("$TAG Goal manager jsonArray toString is $jsonArray")
        }
        return jsonArray
    }

    /**
     * Reads newProfile's goal list and sets newProfile's daily calorie, step and either stand-time
     * or MHS goal. The result is returned, but it is not assigned to newProfile.regularGoalList.
     * Missing calorie or step entries fall back to DEFAULT_TARGET.
     */
    fun getDefaultGoal(newProfile: UserProfile): List<DallyGoalItem>? {
        try {
            val jsonGoalList = ArrayList<DallyGoalItem>()
            Logger.d(" Goal manager jsonGoalList:" + newProfile.regularGoalList)
            newProfile.dailyCalGoal =
                if (containsKey(CALORIE_GOAL_FIELD, newProfile.regularGoalList)) getGoalValue(
                    CALORIE_GOAL_FIELD,
                    newProfile.regularGoalList
                ) else DEFAULT_TARGET[1]
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_CALORIE, newProfile.dailyCalGoal))

            newProfile.dailyStepGoal =
                if (containsKey(STEP_GOAL_FIELD, newProfile.regularGoalList)) getGoalValue(
                    STEP_GOAL_FIELD,
                    newProfile.regularGoalList
                ) else DEFAULT_TARGET[0]
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, newProfile.dailyStepGoal))

            // When the list has a stand-time entry, stand times is the third goal. Otherwise MHS
            // is used, taken from the list or set to DEFAULT_TARGET[3] (30).
            if (containsKey(STAND_TIMES_GOAL_FIELD, newProfile.regularGoalList)) {
                newProfile.dailyStandTimesGoal =
                    if (containsKey(
                            STAND_TIMES_GOAL_FIELD,
                            newProfile.regularGoalList
                        )
                    ) getGoalValue(
                        STAND_TIMES_GOAL_FIELD,
                        newProfile.regularGoalList
                    ) else DEFAULT_TARGET[2]
                jsonGoalList.add(
                    DallyGoalItem(
                        SUPPORT_GOAL_STAND_TIMES,
                        newProfile.dailyStandTimesGoal
                    )
                )
            } else {
                newProfile.dailyMhsGoal =
                    if (containsKey(MHS_GOAL_FIELD, newProfile.regularGoalList)) getGoalValue(
                        MHS_GOAL_FIELD,
                        newProfile.regularGoalList
                    ) else DEFAULT_TARGET[3]
                jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
            }

            // The zone fields are written on this instance, not on newProfile. The offset includes
            // daylight saving at the current moment; for example, UTC+8 gives 28800000 ms / 1000 =
            // 28800 seconds.
            zone_name = TimeZone.getDefault().id
            zone_offset = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
            return jsonGoalList
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Replaces the goal whose field number equals index with value and keeps the others from
     * newProfile's current list. Goals missing from that list fall back to DEFAULT_TARGET through
     * getGoalValue. For example, [calorie 500, step 6000, stand 12] with index 1 and value 8000
     * gives [calorie 500, step 8000, stand 12].
     */
    fun setGoalConfig(newProfile: UserProfile, value: Int, index: Int) {
        try {
            val jsonGoalList = ArrayList<DallyGoalItem>()
            Logger.d("$TAG Goal manager jsonGoalist is $jsonGoalList")
            newProfile.dailyCalGoal =
                if (index == CALORIE_GOAL_FIELD.toInt()) value else getGoalValue(
                    CALORIE_GOAL_FIELD,
                    newProfile.regularGoalList
                )
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_CALORIE, newProfile.dailyCalGoal))

            newProfile.dailyStepGoal =
                if (index == STEP_GOAL_FIELD.toInt()) value else getGoalValue(
                    STEP_GOAL_FIELD,
                    newProfile.regularGoalList
                )
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, newProfile.dailyStepGoal))

            // An index of 3 or 4 also chooses the third goal's type. Any other index keeps the
            // type already in slot 2.
            if (index == STAND_TIMES_GOAL_FIELD.toInt()) {
                newProfile.dailyStandTimesGoal =
                    if (index == STAND_TIMES_GOAL_FIELD.toInt()) value else getGoalValue(
                        STAND_TIMES_GOAL_FIELD,
                        newProfile.regularGoalList
                    )
                jsonGoalList.add(
                    DallyGoalItem(
                        SUPPORT_GOAL_STAND_TIMES,
                        newProfile.dailyStandTimesGoal
                    )
                )
            } else if (index == MHS_GOAL_FIELD.toInt()) {
                newProfile.dailyMhsGoal =
                    if (index == MHS_GOAL_FIELD.toInt()) value else getGoalValue(
                        MHS_GOAL_FIELD,
                        newProfile.regularGoalList
                    )
                jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
            } else {
                //沿用原列表中第三个目标的类型
                val oldGoalList = newProfile.regularGoalList
                // A null list, or one with fewer than three items, falls through to the MHS branch.
                val dallyGoalItem = oldGoalList?.getOrNull(2)
                // Only an item at position 2 with field 3 keeps stand times. A stand-time item
                // elsewhere in the list does not count.
                if (oldGoalList != null && dallyGoalItem != null && dallyGoalItem.field == STAND_TIMES_GOAL_FIELD.toInt()) {
                    newProfile.dailyStandTimesGoal =
                        if (index == STAND_TIMES_GOAL_FIELD.toInt()) value else getGoalValue(
                            STAND_TIMES_GOAL_FIELD,
                            newProfile.regularGoalList
                        )
                    jsonGoalList.add(
                        DallyGoalItem(
                            SUPPORT_GOAL_STAND_TIMES,
                            newProfile.dailyStandTimesGoal
                        )
                    )
                } else {
                    newProfile.dailyMhsGoal =
                        if (index == MHS_GOAL_FIELD.toInt()) value else getGoalValue(
                            MHS_GOAL_FIELD,
                            newProfile.regularGoalList
                        )
                    jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
                }
            }

            // Unlike getDefaultGoal, this stores the rebuilt list back on newProfile.
            newProfile.regularGoalList = jsonGoalList
            zone_name = TimeZone.getDefault().id
            zone_offset = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
            Logger.i("$TAG Goal manager setThirdTarget , zone_name = " + zone_name + ", newProfile = " + newProfile + ", regularGoalList == " + jsonGoalList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets calorie and step to defaults on newProfile, then picks the third goal from support (3
     * or 4). Any other support value keeps the type of the existing third item, with its default
     * target.
     */
    fun setDefaultGoalConfig(newProfile: UserProfile, support: Int) {
        try {
            val jsonGoalList = ArrayList<DallyGoalItem>()
            Logger.d("$TAG setDefaultGoalConfig Goal manager jsonGoalist is $jsonGoalList")
            // The calorie default comes from this instance's weight-based value, not from
            // newProfile's weight.
            newProfile.dailyCalGoal = DEFAULT_DAILY_CAL_GOAL
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_CALORIE, dailyCalGoal))

            newProfile.dailyStepGoal = UserProfile.DEFAULT_DAILY_STEP_GOAL
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, newProfile.dailyStepGoal))

            if (support == STAND_TIMES_GOAL_FIELD.toInt()) {
                newProfile.dailyStandTimesGoal = UserProfile.DEFAULT_DAILY_STAND_TIMES_GOAL
                jsonGoalList.add(
                    DallyGoalItem(
                        SUPPORT_GOAL_STAND_TIMES,
                        newProfile.dailyStandTimesGoal
                    )
                )
            } else if (support == MHS_GOAL_FIELD.toInt()) {
                newProfile.dailyMhsGoal = UserProfile.DEFAULT_DAILY_HMS_GOAL
                jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
            } else {
                //沿用原列表中第三个目标的类型
                val oldGoalList = newProfile.regularGoalList
                // Same as above: a null list, or one with fewer than three entries, selects MHS.
                val dallyGoalItem = oldGoalList?.getOrNull(2)
                if (oldGoalList != null && dallyGoalItem != null && dallyGoalItem.field == STAND_TIMES_GOAL_FIELD.toInt()) {
                    newProfile.dailyStandTimesGoal =
                        DEFAULT_DAILY_STAND_TIMES_GOAL
                    jsonGoalList.add(
                        DallyGoalItem(
                            SUPPORT_GOAL_STAND_TIMES,
                            newProfile.dailyStandTimesGoal
                        )
                    )
                } else {
                    newProfile.dailyMhsGoal = DEFAULT_DAILY_HMS_GOAL
                    jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
                }
            }

            newProfile.regularGoalList = jsonGoalList
            zone_name = TimeZone.getDefault().id
            zone_offset = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
            Logger.i("$TAG setDefaultGoalConfig Goal manager setThirdTarget , zone_name = " + zone_name + ", newProfile = " + newProfile + ", regularGoalList == " + jsonGoalList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps newProfile's current calorie and step values as they are, and resets only the third
     * goal to its default. The type of the third goal follows the same support rules as
     * setDefaultGoalConfig.
     */
    fun setDefaultGoalMhsConfig(newProfile: UserProfile, support: Int) {
        try {
            val jsonGoalList = ArrayList<DallyGoalItem>()
            Logger.d("$TAG setDefaultGoalConfig Goal manager jsonGoalist is $jsonGoalList")
            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_CALORIE, newProfile.dailyCalGoal))

            jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_STEP, newProfile.dailyStepGoal))

            if (support == STAND_TIMES_GOAL_FIELD.toInt()) {
                newProfile.dailyStandTimesGoal = UserProfile.DEFAULT_DAILY_STAND_TIMES_GOAL
                jsonGoalList.add(
                    DallyGoalItem(
                        SUPPORT_GOAL_STAND_TIMES,
                        newProfile.dailyStandTimesGoal
                    )
                )
            } else if (support == MHS_GOAL_FIELD.toInt()) {
                newProfile.dailyMhsGoal = UserProfile.DEFAULT_DAILY_HMS_GOAL
                jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
            } else {
                //沿用原列表中第三个目标的类型
                val oldGoalList = newProfile.regularGoalList
                // Same indexing rule: fewer than three entries or a null list selects MHS.
                val dallyGoalItem = oldGoalList?.getOrNull(2)
                if (oldGoalList != null && dallyGoalItem != null && dallyGoalItem.field == STAND_TIMES_GOAL_FIELD.toInt()) {
                    newProfile.dailyStandTimesGoal =
                        DEFAULT_DAILY_STAND_TIMES_GOAL
                    jsonGoalList.add(
                        DallyGoalItem(
                            SUPPORT_GOAL_STAND_TIMES,
                            newProfile.dailyStandTimesGoal
                        )
                    )
                } else {
                    newProfile.dailyMhsGoal = DEFAULT_DAILY_HMS_GOAL
                    jsonGoalList.add(DallyGoalItem(SUPPORT_GOAL_MHS, newProfile.dailyMhsGoal))
                }
            }

            // The list newProfile had before this call is replaced here. The slot-2 lookup above
            // must run before this line.
            newProfile.regularGoalList = jsonGoalList
            zone_name = TimeZone.getDefault().id
            zone_offset = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
            Logger.i("$TAG setDefaultGoalConfig Goal manager setThirdTarget , zone_name = " + zone_name + ", newProfile = " + newProfile + ", regularGoalList == " + jsonGoalList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * type must be a numeric string. A non-numeric value throws NumberFormatException from toInt,
     * which the JSONException handlers in the callers do not catch. A null list returns false.
     */
    fun containsKey(type: String, goal: List<DallyGoalItem>?): Boolean {
        goal?.let {
            for (dallyGoalItem in it) {
                if (dallyGoalItem.field == type.toInt()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the target of the first item with a matching field, even when that target is 0.
     * Otherwise it falls back to DEFAULT_TARGET[type - 1]. For example, "2" with no calorie item
     * gives DEFAULT_TARGET[1], the calorie default. A type outside "1".."4" throws
     * ArrayIndexOutOfBoundsException when it falls back.
     */
    fun getGoalValue(type: String, goal: List<DallyGoalItem>?): Int {
        Logger.d("UserProfile", "getGoalValue11")
        goal?.let {
            Logger.d("UserProfile", "it ----  + $it  ++$type")
            for (index in it.indices) {
                Logger.d("UserProfile", "i == " + index + " dallyGoalItem " + it[index].toString() + " + " + it[index].field + " + " + it[index].target)
                if (it[index].field == type.toInt()) {
                    Logger.d("UserProfile", "type -- " + type.toInt() + "dallyGoalItem " + it[index].toString() + " + " + it[index].field + " + " + it[index].target)
                    return it[index].target
                }
            }
        }

        return DEFAULT_TARGET[type.toInt() - 1]
    }

    /**
     * other must be a non-null UserProfile, or the cast throws. Returns true when the two goal
     * lists differ. Element comparison relies on DallyGoalItem's equals, and a null list and an
     * empty list count as different.
     */
    fun regularGoalChange(other: Any?): Boolean {
        val userProfile = other as UserProfile
        Logger.d("UserProfile", "${this.regularGoalList} === ${userProfile.regularGoalList}")
        return !compareObject(this.regularGoalList, userProfile.regularGoalList).also {
            if (it) {
                Logger.d("UserProfile", "goal change")
            } else {
                Logger.d("UserProfile", "goal not change")
            }
        }

    }

    /**
     * Compares sex, birth, weight, height, region, vo2Max, the heart-rate limits, dailySleepGoal
     * and maximalMet. Floats are compared with ==, so 0.0f equals -0.0f and NaN never equals
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UserProfile
        if (!(compareObject(sex, other.sex) && compareObject(birth, other.birth) && weight == other.weight && height == other.height && compareObject(
                region,
                other.region
            )
                    && vo2Max == other.vo2Max && maxHrm == other.maxHrm && minHrm == other.minHrm && dailySleepGoal == other.dailySleepGoal && maximalMet == other.maximalMet)
        ) return false
        // initialWeight and recordMaxHrm are compared null-safely; name, icon, goals and zone
        // fields never take part in equality.
        return compareObject(
            initialWeight,
            other.initialWeight
        ) && compareObject(recordMaxHrm, other.recordMaxHrm)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Lists the constructor properties only. DEFAULT_DAILY_CAL_GOAL and DEFAULT_TARGET are left
     * out.
     */
    override fun toString(): String {
        return "UserProfile(name='$name', icon=$icon, sex=$sex, birth=$birth, height=$height, weight=$weight, region=$region, vo2Max=$vo2Max, maxHrm=$maxHrm, minHrm=$minHrm, recordMaxHrm=$recordMaxHrm, dailyCalGoal=$dailyCalGoal, dailyStepGoal=$dailyStepGoal, dailySleepGoal=$dailySleepGoal, zone_offset=$zone_offset, zone_name=$zone_name, dailyStandTimesGoal=$dailyStandTimesGoal, dailyMhsGoal=$dailyMhsGoal, regularGoalList=$regularGoalList, specialMark=$specialMark, initialWeight=$initialWeight, maximalMet=$maximalMet)"
    }

    /**
     * Sets the calorie goal from the weight captured at construction, not from the current weight.
     */
    fun initDailyCalGoal() {
        dailyCalGoal = DEFAULT_DAILY_CAL_GOAL
    }

    private fun getDefaultCalore(): Int {
        // The formula is weight × 8 × 45 / 60, rounded to the nearest hundred. For example, 60 kg
        // gives 360 → 3.6 → 4 → 400, and 75 kg gives 450 → 4.5 → 5 → 500. It is called from a
        // property initializer, so only constructor properties are set by then.
        val activityCalory = Math.round(weightOrDefault * 8 * 45 / 60 / 100f) * 100
        Logger.d("UserProfile", "getWeightOrDefault() is ${weightOrDefault} calore is ${activityCalory}")
        return activityCalory
    }

    fun initDailyStepGoal() {
        dailyStepGoal = DEFAULT_DAILY_STEP_GOAL
    }

    fun initDailyStandTimesGoal() {
        dailyStandTimesGoal = DEFAULT_DAILY_STAND_TIMES_GOAL
    }

    fun initDailyHmsGoal() {
        dailyMhsGoal = DEFAULT_DAILY_HMS_GOAL
    }

    /**
     * Uses the raw fields, not the *OrDefault getters, so an unset birth date, sex, height or
     * weight leaves the profile incomplete. Height and weight must be strictly positive.
     */
    fun isCompleted(): Boolean {
        return !TextUtils.isEmpty(birth) && !TextUtils.isEmpty(sex) && height > 0f && weight > 0f
    }

    companion object {
        private const val TAG = "UserProfile"

        const val MALE = "male"

        const val FEMALE = "female"

        /**
         * This pattern is used both to parse birth in age and to format the fallback in
         * birthOrDefault.
         */
        const val BIRTH_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Returned by age only when parsing throws. A missing birth date goes through
         * birthOrDefault instead.
         */
        const val DEFAULT_AGE = 25

        const val DEFAULT_DAILY_STEP_GOAL = 6000

        const val DEFAULT_DAILY_STAND_TIMES_GOAL = 12

        const val DEFAULT_DAILY_HMS_GOAL = 30

        const val DEFAULT_WEIGHT = 60f

        const val DEFAULT_HEIGHT = 170f

        const val DEFAULT_BIRTH_DATE: Long = 631123200000L // 1990-01-01 00:00:00 UTC+8


        //运动目标类型
        const val SUPPORT_GOAL_STEP = 1
        /**
         * These int codes match DallyGoalItem.field. Each *_GOAL_FIELD string below has the same
         * value, and callers convert it with toInt before comparing.
         */
        const val SUPPORT_GOAL_CALORIE = 2
        const val SUPPORT_GOAL_STAND_TIMES = 3
        const val SUPPORT_GOAL_MHS = 4

        /**
         * These strings are indexes into DEFAULT_TARGET once 1 is subtracted, so the numbering
         * must stay aligned with that array.
         */
        const val STEP_GOAL_FIELD = "1"
        const val CALORIE_GOAL_FIELD = "2"
        const val STAND_TIMES_GOAL_FIELD = "3"
        const val MHS_GOAL_FIELD = "4"

        const val MODE_PHONE = "phone"

        /**
         * The default for RecordMaxHrm.source.
         */
        const val MODE_AUTO = "auto"
    }

    /**
     * Two instances are equal whenever hrm matches. source and autoHrm are ignored, so this
     * affects UserProfile.equals through recordMaxHrm.
     */
    data class RecordMaxHrm(
        var hrm: Int = 0,
        var source: String? = UserProfile.MODE_AUTO,
        @SerializedName("auto_hrm")
        var autoHrm: Int = 0,
    ) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RecordMaxHrm
            return other.hrm == hrm
        }
        override fun hashCode(): Int {
            return super.hashCode()
        }

    }


    /**
     * Equal only when both weight and timestamp match. Weight is compared as a Float with ==.
     */
    data class InitialWeight(
        var weight: Float = 0f,
        var timestamp: Long = 0,
    ) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other == null || javaClass != other.javaClass) return false
            other as InitialWeight
            return other.weight == weight && other.timestamp == timestamp
        }
        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

}
