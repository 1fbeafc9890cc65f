/*
 * Holds the UI state for an earbud fit check. A screen-level detection status drives the
 * action-button text, the result text, the finish-button visibility and a detecting flag, all
 * through LiveData. Two per-ear models turn each ear's result code into an icon, a text colour and
 * a hint. onDetectionChanged passes both ear results to those models, then moves the status to
 * finished or back to not-started and returns a code to the caller. On creation, the image list in
 * the current device's function 3003 extra info supplies an icon URL matching the device colour.
 */
package com.mi.earphone.settings.ui.fitness

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.getColor

/**
 * @description: 佩戴检测model
 */
class FitDetectionModel{
    companion object {
        /**状态-未开始检测 */
        const val STATUE_DETECTION_NOT_START = 0

        /**状态-正在检测 */
        const val STATUE_DETECTING = 1

        /**状态-检测完成 */
        const val STATUE_DETECTION_FINISH = 2

        /**状态 - 提示阶段 */
        const val STATUE_DETECTION_TIP = 3

        /**
         * Equals STATUE_DETECTION_NOT_START (0), so the icon maps below, keyed by that constant,
         * also hold the default icon for this empty state.
         */
        const val FITNESS_EMPTY = 0
        const val FITNESS_WELL = 1      //佩戴状态 佩戴良好
        const val FITNESS_NOT_GOOD = 2  //佩戴状态 佩戴未达标
        /**
         * Codes outside 0, 1, 2 and 4 (such as 3, 9 or 10) have no icon entry, so the ear models
         * ignore them.
         */
        const val FITNESS_ADJUST_POSITION =4  //佩戴状态 佩戴未达标，调整佩戴位置

        //左右耳
        private const val LEFT_EAR = 1
        private const val RIGHT_EAR = 2


        @IntDef(
            STATUE_DETECTION_NOT_START,
            STATUE_DETECTING,
            STATUE_DETECTION_FINISH,
            STATUE_DETECTION_TIP
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceRetention

        private fun sparseArrayOf(vararg iconPair: Pair<Int, Int>): SparseIntArray {
            return SparseIntArray(iconPair.size).apply {
                iconPair.forEach {
                    this.put(it.first, it.second)
                }
            }
        }
    }
    @SourceRetention
    var detectionStatus = 3

    /**操作按钮文案*/
    val actionBtnText = MutableLiveData<String>()

    /**检测中&检测完成，检测结果说明*/
    val detectionResultText = MutableLiveData<String>()

    /**检测完成， 完成按钮可见性 */
    val detectionFinishBtnVisible = MutableLiveData<Int>()

    /**是否在检测中*/
    val isDetecting = MutableLiveData<Boolean>()

    /**左耳佩戴状态*/
    val leftFitnessModel = LeftEarFitnessModel()

    /**右耳佩戴状态*/
    val rightFitnessModel = RightEarFitnessModel()

    //耳机icon url
    var iconUrl: String = ""

    class LeftEarFitnessModel : EarphoneFitnessModel(
        sparseArrayOf(
            STATUE_DETECTION_NOT_START to R.drawable.device_settings_ic_left_fit_detection,
            FITNESS_WELL to R.drawable.device_settings_ic_left_fit_detection_well,
            FITNESS_NOT_GOOD to R.drawable.device_settings_ic_left_fit_detection_not_good,
            FITNESS_ADJUST_POSITION to R.drawable.device_settings_ic_left_fit_detection_not_good
        ),
        LEFT_EAR
    )

    class RightEarFitnessModel : EarphoneFitnessModel(
        sparseArrayOf(
            STATUE_DETECTION_NOT_START to R.drawable.device_settings_ic_right_fit_detection,
            FITNESS_WELL to R.drawable.device_settings_ic_right_fit_detection_well,
            FITNESS_NOT_GOOD to R.drawable.device_settings_ic_right_fit_detection_not_good,
            FITNESS_ADJUST_POSITION to R.drawable.device_settings_ic_right_fit_detection_not_good
        ),
        RIGHT_EAR
    )

    init {
        /**
         * Publishes the texts for the starting status. It relies on the LiveData fields and ear
         * models declared above being already initialised, which Kotlin's declaration order
         * ensures.
         */
        changeDetectionStatus(detectionStatus)
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        /**
         * A JSON parse failure or no colour match leaves iconUrl as the empty string.
         */
        deviceModel?.functionMap?.get(3003)?.extraInfo?.let {
            if (it.isNotEmpty()) {
                try {
                    val data = Gson().fromJson(
                        it,
                        FitDetectionExtraData::class.java
                    )
                    // 匹配耳机颜色对应的图片
                    iconUrl =
                        data.imgList?.firstOrNull { entity -> entity.color == deviceModel.deviceInfo?.colorType }
                            ?.url ?: ""

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 操作按钮文案
     */
    private fun currentActionBtnText(): String {
        val res = when (detectionStatus) {
            STATUE_DETECTION_NOT_START -> R.string.device_settings_start_fit_detection
            STATUE_DETECTING -> R.string.device_settings_fit_detecting
            STATUE_DETECTION_FINISH ->R.string.device_settings_fit_redetection
            STATUE_DETECTION_TIP ->R.string.device_settings_continue
            else -> null
        }
        // A status outside the four constants yields an empty string rather than a missing
        // resource.
        return res?.getString() ?: ""
    }

    /**
     * 检测说明
     */
    private fun currentDetectionResultText(): String {
        val res = when (detectionStatus) {
            STATUE_DETECTION_NOT_START -> R.string.device_settings_start_fit_detection_tips
            STATUE_DETECTING -> R.string.device_settings_fit_detecting_des
            STATUE_DETECTION_FINISH -> {
                // For example, left well and right not good selects the right-not-good
                // description. fitnessWell is set per ear by handleStateChanged.
                if (leftFitnessModel.fitnessWell&&rightFitnessModel.fitnessWell)R.string.device_settings_fit_detection_well_des
                else if (leftFitnessModel.fitnessWell)R.string.device_settings_fit_detection_right_not_good_des
                else if (rightFitnessModel.fitnessWell)R.string.device_settings_fit_detection_left_not_good_des
                else R.string.device_settings_fit_detection_not_good_des
            }
            STATUE_DETECTION_TIP -> R.string.device_settings_fit_detection_des
            else -> null
        }
        return res?.getString() ?: ""
    }

    fun changeDetectionStatus(status: Int) {
        detectionStatus = status
        // Uses setValue, so this method must be called on the main thread.
        detectionFinishBtnVisible.value= if (status==STATUE_DETECTION_FINISH) View.VISIBLE else View.GONE
        isDetecting.value = (status == STATUE_DETECTING)
        actionBtnText.value = currentActionBtnText()
        detectionResultText.value = currentDetectionResultText()
    }

    /**
     * 状态转化
     */
    fun onDetectionChanged(resultLeft: Int, resultRight: Int): Int {
        leftFitnessModel.handleStateChanged(resultLeft)
        rightFitnessModel.handleStateChanged(resultRight)
        // Only 1 (well) and 2 (not good) count as finished. For example, left 1 and right 2 gives
        // the finished status and returns 200, and the description names the right ear. Left 4
        // with right 1 is not finished: the icons already show the adjust state, but the code
        // below returns FIT_CODE_INVALID and resets the status.
        if (resultLeft in 1..2 && resultRight in 1..2) {
            changeDetectionStatus(STATUE_DETECTION_FINISH)
            return FIT_CODE_OK
        }

        // 佩戴状态 9、10 原样返回
        val code = when {
            // Checks run in order, so 9 beats 10 and 10 beats 3. For example, left 3 and right 10
            // returns 10.
            resultLeft == 9 || resultRight == 9 -> 9
            resultLeft == 10 || resultRight == 10 -> 10
            resultLeft == 3 || resultRight == 3 -> FIT_CODE_READY_FOR_TESTING
            else -> FIT_CODE_INVALID
        }

        // When the code is ready-for-testing, the current status (for example detecting) is kept.
        // Every other code puts the screen back to not-started.
        if (code != FIT_CODE_READY_FOR_TESTING) {
            changeDetectionStatus(STATUE_DETECTION_NOT_START)
        }
        return code
    }

    /**
     * Resets only the two ear displays. The screen status and its texts stay as they were.
     */
    fun resetCheckState() {
            leftFitnessModel.handleStateChanged(FITNESS_EMPTY)
            rightFitnessModel.handleStateChanged(FITNESS_EMPTY)
    }


    /**
     * The type field picks the left or right adjust-position hint. The icon map supplies both the
     * icon for each state and the set of states this model accepts.
     */
    abstract class EarphoneFitnessModel(private val iconList: SparseIntArray,private val type: Int) {
        var fitnessWell: Boolean = false
            private set

        val iconRes = MutableLiveData<Int>()
        val textColor = MutableLiveData<Int>()
        val fitnessText = MutableLiveData<String>()

        init {
            handleStateChanged(FITNESS_EMPTY)
        }

        fun handleStateChanged(newState: Int) {
            // A state with no icon entry leaves the icon, text, colour and fitnessWell unchanged.
            if (iconList.indexOfKey(newState) >= 0) {
                iconRes.value = iconList.get(newState)

                val text = when (newState) {
                    FITNESS_WELL -> R.string.device_settings_fit_detection_well
                    FITNESS_NOT_GOOD -> if (type == LEFT_EAR) R.string.device_settings_adjust_left_earbud_position else R.string.device_settings_adjust_right_earbud_position
                    FITNESS_ADJUST_POSITION -> if (type == LEFT_EAR) R.string.device_settings_adjust_left_earbud_position else R.string.device_settings_adjust_right_earbud_position
                    else -> null
                }
                fitnessText.value = text?.getString() ?: ""

                val color=when (newState) {
                    FITNESS_EMPTY -> R.color.text_color
                    FITNESS_WELL -> R.color.device_settings_fit_detection_well
                    FITNESS_NOT_GOOD -> R.color.device_settings_fit_detection_not_good
                    FITNESS_ADJUST_POSITION -> R.color.device_settings_fit_detection_not_good
                    else -> R.color.text_color
                }
                // Unlike the other fields, the colour is posted, so it reaches observers later
                // than the icon and text set in the same call.
                textColor.postValue(getColor(color))

                // True only for state 1. currentDetectionResultText reads it to pick the finished
                // description.
                this.fitnessWell = newState == FITNESS_WELL
            }
        }
    }

}
