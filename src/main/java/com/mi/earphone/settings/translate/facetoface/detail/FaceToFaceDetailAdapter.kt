/*
 * Lists conversation messages, with each row showing the original content and its translation. A
 * message with isEarPhone set gets the earphone-side layout, and any other message gets the
 * phone-side layout. onBindViewHolder hands each message to TalkItemViewHolder, which picks the
 * text views, play image and colors for its view type and passes them to the shared bind helper.
 * The row whose position equals the inherited curIndex is drawn in the primary color with a
 * running play animation, while every other row uses its normal colors and a static icon. Tapping
 * a row reports its position through onItemClick.
 */
package com.mi.earphone.settings.translate.facetoface.detail

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationLeftItemBinding
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationRightItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension

class FaceToFaceDetailAdapter(
    var context: Context,
    var dataList: List<MessageBean>,
    var onItemClick: (Boolean, Int, Int) -> Unit
) : BaseTalkAdapter() {

    companion object {
        /**
         * View type 0 selects the right-item binding for earphone messages, and 1 selects the
         * left-item binding for phone messages.
         */
        private const val VIEW_TYPE_EARPHONE = 0
        private const val VIEW_TYPE_PHONE = 1
    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields 0, the same value as VIEW_TYPE_EARPHONE.
        return if (dataList.isEmpty()) {
            0
        } else if (dataList[position].isEarPhone) {
            VIEW_TYPE_EARPHONE
        } else {
            VIEW_TYPE_PHONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EARPHONE) {
            val binding = DeviceSettingsTalkListWithTranslationRightItemBinding
                .inflate(LayoutInflater.from(context), parent, false)
            // Each holder gets exactly one non-null binding. Its constructor dereferences the
            // binding matching viewType with !!, so this pairing must stay in step with it.
            TalkItemViewHolder(binding, null, VIEW_TYPE_EARPHONE)
        } else {
            val binding = DeviceSettingsTalkListWithTranslationLeftItemBinding
                .inflate(LayoutInflater.from(context), parent, false)
            TalkItemViewHolder(null, binding, VIEW_TYPE_PHONE)
        }
    }

    private fun bind(
        textView: TextView,
        talker: String,
        content: String,
        position: Int,
        isTranslate: Boolean,
        img: ImageView?,
        textColorResource: Int
    ) {
        // Both callers pass an empty talker, so the shown text is just the content: talker "" and
        // content "Hello" give "Hello".
        val stringBuilder = StringBuilder()
        stringBuilder.append(talker)
        stringBuilder.append(content)

        // curIndex is inherited from BaseTalkAdapter. When it equals this row's position, the text
        // takes the primary color and the play drawable is set and started; otherwise the text
        // gets the given color and the image the static icon.
        if (curIndex == position) {
            textView.setTextColor(R.color.colorPrimary.getColor())
            img?.setBackgroundResource(R.drawable.device_settings_translate_play)
            (img?.background as AnimationDrawable).start()
        } else {
            textView.setTextColor(textColorResource.getColor())
            if (img?.background is AnimationDrawable?) {
                (img?.background as AnimationDrawable?)?.stop()
                img?.setBackgroundResource(R.drawable.device_settings_icon_translation_play)
            }
        }
        // The line height is read from a dimension resource and truncated to whole pixels.
        TextViewCompat.setLineHeight(
            textView, R.dimen.device_settings_line_height_27sp.getDimension()
                .toInt()
        )

        textView.text = stringBuilder.toString()
        val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = 0
        textView.layoutParams = layoutParams
    }

    /**
     * Returns curIndex as the target position, the same index bind compares against to highlight a
     * row.
     */
    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }

    inner class TalkItemViewHolder(
        var binding1: DeviceSettingsTalkListWithTranslationRightItemBinding?,
        var binding2: DeviceSettingsTalkListWithTranslationLeftItemBinding?,
        var viewType: Int
    ) : RecyclerView.ViewHolder(if (viewType == VIEW_TYPE_EARPHONE) binding1!!.root else binding2!!.root) {

        private fun bindOriginalData(msg: MessageBean, position: Int) {
            val originalText = if (viewType == VIEW_TYPE_EARPHONE) {
                binding1?.originalText
            } else {
                binding2?.originalText
            }
            val imageView = if (viewType == VIEW_TYPE_EARPHONE) {
                binding1?.ttsPlayImage
            } else {
                binding2?.ttsPlayImage
            }
            // Earphone rows color their original text with the earphone content color, and phone
            // rows use black_60_transparent.
            val color = if (viewType == VIEW_TYPE_EARPHONE) {
                R.color.device_settings_face_to_face_earphone_content
            } else {
                R.color.black_60_transparent
            }
            originalText?.let {
                bind(
                    originalText, "", msg.content, position, false, imageView, color
                )
            }
        }

        private fun bindTranslationData(msg: MessageBean, position: Int) {
            val translationText = if (viewType == VIEW_TYPE_EARPHONE) {
                binding1?.translationText
            } else {
                binding2?.translationText
            }
            val imageView = if (viewType == VIEW_TYPE_EARPHONE) {
                binding1?.ttsPlayImage
            } else {
                binding2?.ttsPlayImage
            }
            val color = if (viewType == VIEW_TYPE_EARPHONE) {
                R.color.device_settings_face_to_face_earphone_translation
            } else {
                R.color.black
            }
            translationText?.let {
                bind(
                    translationText,
                    "",
                    msg.translation ?: "",
                    position,
                    true,
                    imageView,
                    color
                )
            }
        }

        fun bindData(talkBean: MessageBean, position: Int) {
            // The original text binds first and the translation second. Both calls drive the same
            // play image, so the second call sets its background last.
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)

            val rootView = if (viewType == VIEW_TYPE_EARPHONE) {
                binding1?.root
            } else {
                binding2?.root
            }
            rootView?.setOnClickListener {
                // The click always reports false and 0 along with the row position.
                onItemClick(false, 0, position)
            }
        }
    }
}
