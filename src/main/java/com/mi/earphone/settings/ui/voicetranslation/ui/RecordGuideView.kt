/*
 * A FrameLayout that shows recording-guide pages in a ViewPager with a page indicator. initData
 * stores the device model and parses per-color image lists from the JSON extraInfo of device
 * function 5003. It then builds an earphone page and, when box recording is supported, a box page.
 * Each page's image is chosen by matching the device's colorType against those lists.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsRecordGuideBinding
import com.mi.earphone.settings.ui.fitness.ImageEntity
import com.mi.earphone.settings.ui.voicetranslation.RecordGuideAdapter
import com.mi.earphone.settings.ui.voicetranslation.RecordGuideBean
import com.mi.earphone.settings.ui.voicetranslation.RecordGuidePic
import com.rd.draw.data.RtlMode
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger

class RecordGuideView constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Created in init, so it is non-null from construction onward.
     */
    private var mAdapter: RecordGuideAdapter?
    private val mDataList: MutableList<RecordGuideBean> = ArrayList()
    var mBinding: DeviceSettingsRecordGuideBinding
    var currentDeviceModel: DeviceModel? = null
    private var headPhoneIconList: List<ImageEntity>? = null
    private var boxIconList: List<ImageEntity>? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.device_settings_record_guide,
            this,
            true
        )
        mAdapter = RecordGuideAdapter()
        mBinding.guideViewPager.adapter = mAdapter
        mBinding.pageIndicatorView.setRtlMode(RtlMode.Auto)
    }

    /**
     * Returns null when the model, colorType or list is missing or no entry has the same color;
     * otherwise it returns the first match's url.
     */
    private fun getBoxPic(): String? {
        val iconColor = currentDeviceModel?.deviceInfo?.colorType
        iconColor?.let {
            val data = boxIconList?.find { it.color == iconColor }
            return data?.url
        }
        return null
    }

    /**
     * Same lookup as getBoxPic, but over headPhoneIconList.
     */
    private fun getHeadphonePic(): String? {
        val iconColor = currentDeviceModel?.deviceInfo?.colorType
        iconColor?.let {
            val data = headPhoneIconList?.find { it.color == iconColor }
            return data?.url
        }
        return null
    }

    /**
     * The lists are not reset here. If function 5003 is absent or its JSON fails to parse, which
     * is only logged, they keep whatever values they held before.
     */
    private fun initGuidePicList() {
        currentDeviceModel?.let {
            it.getDeviceFunction(5003)?.let { pic ->
                try {
                    val recordGuidePic = Gson().fromJson(pic.extraInfo, RecordGuidePic::class.java)
                    headPhoneIconList = recordGuidePic.headPhoneIconList
                    boxIconList = recordGuidePic.boxIconList
                } catch (e: Exception) {
                    Logger.e("SportSettingsVM", "getLengthList exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    fun gestureChanged() {
        mAdapter?.updateData(
            1,
            getString(R.string.device_settings_record_guide_change_desc)
        )
    }

    fun setClickListener(listener: () -> Unit) {
        mAdapter?.setClickListener(listener)
    }

    /**
     * Order matters: the model is stored before the icon lists are parsed, and the lists are
     * parsed before the page images are looked up. The result is one or two pages, with the
     * earphone page always first.
     */
    fun initData(
        isSupportBoxRecord: Boolean,
        isSupportQueryGestureChangedConfig: Boolean,
        deviceModel: DeviceModel?
    ) {
        currentDeviceModel = deviceModel
        initGuidePicList()

        // Cleared so that a repeated call replaces the pages instead of appending to them.
        mDataList.clear()
        var bean = RecordGuideBean(
            TYPE_EARPHONE, getHeadphonePic(),
            getString(R.string.device_settings_record_guide_default_desc_new)
        )
        mDataList.add(bean)
        if (isSupportBoxRecord) {
            bean = RecordGuideBean(
                TYPE_BOX, getBoxPic(),
                getString(R.string.device_settings_record_guide_default_desc)
            )
            mDataList.add(bean)
        }
        mAdapter?.setData(mDataList)
    }

    companion object {
        /**
         * Page type tags stored in each RecordGuideBean.
         */
        const val TYPE_EARPHONE = 1
        const val TYPE_BOX = 2
    }
}
