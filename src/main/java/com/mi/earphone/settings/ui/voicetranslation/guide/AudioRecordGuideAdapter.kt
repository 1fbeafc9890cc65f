/*
 * Runs a five-page recording guide in a RecyclerView-backed pager. Each page shows a title and a
 * description from parallel string lists, plus either a Lottie animation or a static drawable
 * chosen by the form-factor code passed in as type. All lists and maps are built once, when the
 * adapter is constructed. onBindViewHolder picks from them by page position and type. Pages 0 to 2
 * use the light or dark Lottie maps, following the app's night mode, or a drawable list for the
 * ear-clip type; pages 3 and 4 use imgMap.
 */
package com.mi.earphone.settings.ui.voicetranslation.guide

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsAudioRecordGuideItemBinding
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.utils.getDrawable

/**
 * Form-factor codes that serve as keys of imgMap, lottieLight and lottieDark and arrive as the
 * adapter's type.
 */
const val IN_EAR = 0
const val SEMI_IN_EAR = 1
const val HEADSET_EAR = 2
const val BONE_CONDUCTION_EAR = 3
const val EARCLIP_EAR = 4
const val SUPER_AURAL_EAR = 5

class AudioRecordGuideAdapter(
    val type: Int,
) : RecyclerView.Adapter<AudioRecordGuideAdapter.GuideViewHolder>() {

    /**
     * Page titles. Its size sets getItemCount, so every per-position list below must cover the
     * same indices, and desList stays parallel to it by index.
     */
    val list = mutableListOf(
        getString(R.string.device_settings_record_guide_audio),
        getString(R.string.device_settings_record_guide_box_audio),
        getString(R.string.device_settings_record_guide_call_title),
        getString(R.string.device_settings_record_guide_file),
        getString(R.string.device_settings_record_guide_full),
    )
    val desList = mutableListOf(
        getString(R.string.device_settings_record_guide_audio_des),
        getString(R.string.device_settings_record_guide_box_audio_des),
        getString(R.string.device_settings_record_guide_call_title_des),
        getString(R.string.device_settings_record_guide_file_des),
        getString(R.string.device_settings_record_guide_full_des),
    )

    /**
     * Asset paths for pages 0 to 2, indexed directly by position, with the light and dark lists
     * kept in the same scene order.
     */
    val semiListLight = mutableListOf(
        "lottie/semi_light_earaudio.json",
        "lottie/semi_light_earboxaudio.json",
        "lottie/semi_light_callaudio.json",
    )

    val semiListDark = mutableListOf(
        "lottie/semi_dark_earaudio.json",
        "lottie/semi_dark_earboxaudio.json",
        "lottie/semi_dark_callaudio.json",
    )

    val superAuralDark = mutableListOf(
        "lottie/earclip_dark_earaudio.json",
        "lottie/earclip_dark_earboxaudio.json",
        "lottie/earclip_dark_callaudio.json",
    )

    val superAuralLight = mutableListOf(
        "lottie/earclip_light_earaudio.json",
        "lottie/earclip_light_earboxaudio.json",
        "lottie/earclip_light_callaudio.json",
    )

    /**
     * Drawables shown in place of animations on pages 0 to 2 when type is EARCLIP_EAR, since that
     * type has no entry in either Lottie map.
     */
    val earClipAnimImgList = mutableListOf(
        getDrawable(R.drawable.device_settings_guide_earclip_ear),
        getDrawable(R.drawable.device_settings_guide_earclip_ear_box),
        getDrawable(R.drawable.device_settings_guide_earclip_ear_phone)
    )
    /**
     * Images for pages 3 and 4, indexed as position minus three.
     */
    val earClipImgList = mutableListOf(
        getDrawable(R.drawable.device_settings_guide_earclip_file),
        getDrawable(R.drawable.device_settings_guide_ear_full),
    )
    val superAuralImgList = mutableListOf(
        getDrawable(R.drawable.device_settings_guide_ear_file),
        getDrawable(R.drawable.device_settings_guide_ear_full),
    )
    val semiImgList = mutableListOf(
        getDrawable(R.drawable.device_settings_guide_in_ear_file),
        getDrawable(R.drawable.device_settings_guide_ear_full),
    )

    /**
     * Four of the six form factors share semiImgList. A type missing from a map makes the !!
     * lookup in onBindViewHolder throw NullPointerException.
     */
    val imgMap = mutableMapOf(
        IN_EAR to semiImgList,
        SEMI_IN_EAR to semiImgList,
        HEADSET_EAR to semiImgList,
        BONE_CONDUCTION_EAR to semiImgList,
        EARCLIP_EAR to earClipImgList,
        SUPER_AURAL_EAR to superAuralImgList
    )

    val lottieLight = mutableMapOf(
        IN_EAR to semiListLight,
        SEMI_IN_EAR to semiListLight,
        HEADSET_EAR to semiListLight,
        BONE_CONDUCTION_EAR to semiListLight,
        SUPER_AURAL_EAR to superAuralLight,
    )

    val lottieDark = mutableMapOf(
        IN_EAR to semiListDark,
        SEMI_IN_EAR to semiListDark,
        HEADSET_EAR to semiListDark,
        BONE_CONDUCTION_EAR to semiListDark,
        SUPER_AURAL_EAR to superAuralDark,
    )


    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.binding.tvTitle.text = list[position]
        holder.binding.tvTitleDes.text = desList[position]
        val mode = getApplication().resources.configuration.uiMode
        // Only the night bits of uiMode are compared, and they are read from the application's
        // configuration, not from the holder's view context.
        val isDarkMode = mode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // The first three pages are animated scenes; the remaining pages use static images offset by three.
        if (position < 3) {
            // EARCLIP_EAR has to be handled before any Lottie lookup, because lottieLight and
            // lottieDark have no key for it.
            if (type == EARCLIP_EAR) {
                holder.binding.lottieAudio.visibility = View.GONE
                holder.binding.img.visibility = View.VISIBLE
                holder.binding.img.setImageDrawable(earClipAnimImgList[position])
            } else {
                // Both views have their visibility set on every bind because a recycled holder may
                // last have shown the other kind of page.
                holder.binding.lottieAudio.visibility = View.VISIBLE
                holder.binding.img.visibility = View.GONE
                holder.binding.lottieAudio.setAnimation(if (isDarkMode) lottieDark[type]!![position] else lottieLight[type]!![position])
            }
        } else {
            holder.binding.lottieAudio.visibility = View.GONE
            holder.binding.img.visibility = View.VISIBLE
            // Example: type EARCLIP_EAR at position 4 reads earClipImgList[1], the ear_full
            // drawable.
            holder.binding.img.setImageDrawable(imgMap[type]!![position - 3])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GuideViewHolder {
        return GuideViewHolder(
            DeviceSettingsAudioRecordGuideItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Always five, the number of titles in list.
        return list.size
    }

    inner class GuideViewHolder(val binding: DeviceSettingsAudioRecordGuideItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
