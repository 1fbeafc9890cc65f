/*
 * Holds the UI state for the ear-canal fit detection screen as LiveData, driven by one status
 * value. changeDetectionStatus stores the status and recomputes every derived value: the
 * preparation and noise-reduction flags, the finish-button visibility, the detecting flag, and the
 * button and result texts. When the status becomes the noise-reduction result, it also runs the
 * callback. onDetectionChanged first passes each ear's raw result to its own fitness model, then
 * picks the next status from the pair. The init block sets the initial status and reads a
 * device-colour icon URL from the active device's function data.
 */
package com.mi.earphone.settings.ui.earcanaldetect

import android.util.SparseIntArray
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.fitness.FitDetectionExtraData
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.getColor

class EarCanalDetectionModel {
    companion object {
        const val TAG = "EarCanalDetectionModel"
        const val STATUE_DETECTING = 2
        const val STATUE_DETECTION_FINISH = 3
        const val STATUE_DETECTION_NOT_START = 1
        private const val LEFT_EAR = 1
        private const val RIGHT_EAR = 2
        const val STATUE_DETECTION_PREPARE = 0
        const val STATUE_DETECTION_TIP = 4
        const val FITNESS_NOT_GOOD = 2
        const val FITNESS_ADJUST_POSITION = 4
        const val FITNESS_EMPTY = 0
        const val FITNESS_WELL = 1
        const val STATUE_DETECTION_RESULT_NOISE_REDUCTION = 5

        /**
         * Builds the ear models' state-to-icon tables; if a key repeats, the later pair overwrites
         * the earlier one.
         */
        private fun sparseArrayOf(vararg iconPair: Pair<Int, Int>): SparseIntArray {
            val array = SparseIntArray(iconPair.size)
            for (pair in iconPair) {
                array.put(pair.first, pair.second)
            }
            return array
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceRetained
    }

    /**
     * Assigning this directly updates none of the LiveData; go through changeDetectionStatus so
     * observers see the change.
     */
    var detectionStatus: Int = STATUE_DETECTION_PREPARE
    /**
     * Runs each time changeDetectionStatus is called with the noise-reduction result status, even
     * if that status is already set.
     */
    var turnOnPersonalizedNoiseReduction: (() -> Unit)? = null
    val detectionResultText = MutableLiveData<String>()
    val detectionFinishBtnVisible = MutableLiveData<Int>()
    val isDetecting = MutableLiveData<Boolean>()
    val actionBtnText = MutableLiveData<String>()
    val leftFitnessModel = LeftEarFitnessModel()
    val rightFitnessModel = RightEarFitnessModel()
    var iconUrl = ""
    val isPreparationStatusLiveData = MutableLiveData(true)
    val showNoiseReductionResultLiveData = MutableLiveData(false)

    /**
     * For example, FINISH makes the finish button VISIBLE, sets isDetecting to false and both
     * flags to false, then picks the redetect button text.
     */
    fun changeDetectionStatus(status: Int) {
        detectionStatus = status
        Logger.d(TAG, "changeDetectionStatus detectionStatus=$status")
        isPreparationStatusLiveData.value =
            detectionStatus == STATUE_DETECTION_PREPARE || detectionStatus == STATUE_DETECTION_NOT_START
        showNoiseReductionResultLiveData.value =
            detectionStatus == STATUE_DETECTION_RESULT_NOISE_REDUCTION
        detectionFinishBtnVisible.value =
            if (status == STATUE_DETECTION_FINISH) View.VISIBLE else View.GONE
        isDetecting.value = status == STATUE_DETECTING
        // Both text helpers read detectionStatus, so it must already be assigned above.
        actionBtnText.value = actionBtnTextForStatus()
        detectionResultText.value = detectionResultTextForStatus()
        Logger.d(TAG, "detectionStatus=$detectionStatus")
        // The callback runs after every LiveData is updated, so observers already show the result
        // state when it fires.
        if (detectionStatus == STATUE_DETECTION_RESULT_NOISE_REDUCTION) {
            turnOnPersonalizedNoiseReduction?.invoke()
        }
    }

    private fun detectionResultTextForStatus(): String {
        val stringId = when (detectionStatus) {
            STATUE_DETECTION_PREPARE -> R.string.device_settings_ear_canal_detection_desc
            STATUE_DETECTION_NOT_START -> R.string.device_settings_start_fit_detection_tips
            STATUE_DETECTING -> R.string.device_settings_fit_detecting_des
            STATUE_DETECTION_FINISH -> {
                // Reads fitnessWell from the ear models, which must be updated before this status
                // is set. For example, left well and right not good gives the right-not-good text,
                // and both not good gives the general text.
                if (!leftFitnessModel.fitnessWell || !rightFitnessModel.fitnessWell) {
                    if (leftFitnessModel.fitnessWell && !rightFitnessModel.fitnessWell) R.string.device_settings_fit_detection_right_not_good_des
                    else if (!leftFitnessModel.fitnessWell && rightFitnessModel.fitnessWell) R.string.device_settings_fit_detection_left_not_good_des
                    else R.string.device_settings_fit_detection_not_good_des
                } else R.string.device_settings_fit_detection_well_des
            }

            STATUE_DETECTION_TIP -> R.string.device_settings_fit_detection_des
            STATUE_DETECTION_RESULT_NOISE_REDUCTION -> R.string.device_settings_fit_detection_well_des
            else -> null
        }
        // An unmapped status, or a null lookup, yields an empty string rather than null.
        return if (stringId != null) getString(stringId) ?: "" else ""
    }

    private fun actionBtnTextForStatus(): String {
        val stringId = when (detectionStatus) {
            STATUE_DETECTION_PREPARE -> R.string.device_settings_continue
            STATUE_DETECTION_NOT_START -> R.string.device_settings_start_fit_detection
            STATUE_DETECTING -> R.string.device_settings_fit_detecting
            STATUE_DETECTION_FINISH -> R.string.device_settings_fit_redetection
            STATUE_DETECTION_TIP -> R.string.device_settings_continue
            STATUE_DETECTION_RESULT_NOISE_REDUCTION -> R.string.device_settings_finish_fit_detection
            else -> null
        }
        return if (stringId != null) getString(stringId) ?: "" else ""
    }

    /**
     * Runs after the property initialisers declared above, so the LiveData, the ear models and the
     * empty iconUrl exist before it writes to them.
     */
    init {
        changeDetectionStatus(detectionStatus)
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        if (deviceModel != null) {
            // Only the extra info of function entry 3013 is read; a missing entry or empty JSON
            // leaves iconUrl empty.
            val jsonData = deviceModel.functionMap[3013]?.extraInfo
            if (!jsonData.isNullOrEmpty()) {
                try {
                    // Malformed JSON is caught and printed, and iconUrl keeps its empty value.
                    val extraData = Gson().fromJson<FitDetectionExtraData>(
                        jsonData,
                        FitDetectionExtraData::class.java
                    )
                    // icon matching the device's color, empty when none matches
                    iconUrl = extraData.imgList.firstOrNull {
                        it.color == deviceModel.deviceInfo?.colorType
                    }?.url ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Traces: (1,1) gives the noise-reduction result and FIT_CODE_OK. (1,2) or (2,2) gives FINISH
     * and FIT_CODE_OK. Any 9 returns 9, then any 10 returns 10, then any 3 returns
     * FIT_CODE_IGNORE. Anything else, such as (4,1) or (0,0), returns FIT_CODE_INVALID. Every code
     * except IGNORE resets the status to NOT_START. The ear models are updated first in all cases,
     * but they skip values that have no icon, such as 9.
     */
    fun onDetectionChanged(resultLeft: Int, resultRight: Int): Int {
        leftFitnessModel.handleStateChanged(resultLeft)
        rightFitnessModel.handleStateChanged(resultRight)
        return if (resultLeft == FITNESS_WELL && resultRight == FITNESS_WELL) {
            //左右耳结果正常
            changeDetectionStatus(STATUE_DETECTION_RESULT_NOISE_REDUCTION)
            FIT_CODE_OK
        } else if (resultLeft in 1..2 && resultRight in 1..2) {
            //左右耳结果有人不好
            changeDetectionStatus(STATUE_DETECTION_FINISH)
            FIT_CODE_OK
        } else {
            val code = if (resultLeft == 9 || resultRight == 9) {
                9
            } else if (resultLeft == 10 || resultRight == 10) {
                10
            } else if (resultLeft == 3 || resultRight == 3) {
                // Leaves detectionStatus, and so all screen text, unchanged.
                FIT_CODE_IGNORE
            } else {
                FIT_CODE_INVALID
            }
            if (code != FIT_CODE_IGNORE) {
                changeDetectionStatus(STATUE_DETECTION_NOT_START)
            }
            code
        }
    }

    /**
     * Clears only the per-ear display and fitnessWell; detectionStatus is not touched.
     */
    fun resetCheckState() {
        leftFitnessModel.handleStateChanged(FITNESS_EMPTY)
        rightFitnessModel.handleStateChanged(FITNESS_EMPTY)
    }

    /**
     * type is compared with LEFT_EAR to choose left or right adjust text; the subclasses pass 1
     * and 2.
     */
    abstract class EarCanalFitnessModel(private val iconList: SparseIntArray, private val type: Int) {
        val iconRes = MutableLiveData<Int>()
        val textColor = MutableLiveData<Int>()
        val fitnessText = MutableLiveData<String>()
        var fitnessWell = false
            private set

        fun handleStateChanged(state: Int) {
            // A state with no icon is ignored completely: no LiveData changes and fitnessWell
            // keeps its old value.
            if (iconList.indexOfKey(state) < 0) return
            iconRes.value = iconList[state]
            val strId = when (state) {
                FITNESS_WELL -> {
                    R.string.device_settings_fit_detection_well
                }

                FITNESS_NOT_GOOD, FITNESS_ADJUST_POSITION -> {
                    if (type == LEFT_EAR) R.string.device_settings_adjust_left_earbud_position else R.string.device_settings_adjust_right_earbud_position
                }

                else -> {
                    null
                }
            }
            fitnessText.value = if (strId != null) getString(strId) ?: "" else ""
            // Posted rather than set, so the colour reaches observers later than the icon and
            // text.
            textColor.postValue(
                getColor(
                    when (state) {
                        FITNESS_WELL -> {
                            R.color.device_settings_fit_detection_well
                        }

                        FITNESS_NOT_GOOD, FITNESS_ADJUST_POSITION -> {
                            R.color.device_settings_fit_detection_not_good
                        }

                        else -> {
                            R.color.text_color
                        }
                    }
                )
            )
            // Only FITNESS_WELL counts as well; NOT_GOOD and ADJUST_POSITION both leave it false.
            fitnessWell = state == FITNESS_WELL
        }

        /**
         * Must come after the property declarations above, or handleStateChanged would write to
         * LiveData fields that are not yet initialised.
         */
        init {
            handleStateChanged(FITNESS_EMPTY)
        }
    }

    /**
     * NOT_GOOD and ADJUST_POSITION share one icon; 1 matches LEFT_EAR.
     */
    class LeftEarFitnessModel : EarCanalFitnessModel(
        sparseArrayOf(
            FITNESS_EMPTY to R.drawable.device_settings_ic_left_fit_detection,
            FITNESS_WELL to R.drawable.device_settings_ic_left_fit_detection_well,
            FITNESS_NOT_GOOD to R.drawable.device_settings_ic_left_fit_detection_not_good,
            FITNESS_ADJUST_POSITION to R.drawable.device_settings_ic_left_fit_detection_not_good
        ), 1
    )

    class RightEarFitnessModel : EarCanalFitnessModel(
        sparseArrayOf(
            FITNESS_EMPTY to R.drawable.device_settings_ic_right_fit_detection,
            FITNESS_WELL to R.drawable.device_settings_ic_right_fit_detection_well,
            FITNESS_NOT_GOOD to R.drawable.device_settings_ic_right_fit_detection_not_good,
            FITNESS_ADJUST_POSITION to R.drawable.device_settings_ic_right_fit_detection_not_good
        ), 2
    )
}
