/*
 * Shows a two-sided conversation as a RecyclerView list. Each MessageBean is drawn in the
 * right-hand layout when isEarPhone is true and in the left-hand layout otherwise, with its
 * content and translation as tappable styled text. onCreateViewHolder picks the binding from the
 * view type, and onBindViewHolder passes the item to bindData. bindData calls bind once for the
 * content and once for the translation. bind builds the span text, reports taps through
 * onItemClick, and starts the play-icon animation only for the row whose position equals curIndex.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationLeftItemBinding
import com.mi.earphone.settings.databinding.DeviceSettingsTalkListWithTranslationRightItemBinding
import com.mi.earphone.settings.ui.voicetranslation.BaseTalkAdapter
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.xiaomi.fitness.common.utils.getColor
import com.xiaomi.fitness.common.utils.getDimension
import com.xiaomi.fitness.common.utils.getDrawable

/**
 * dataList is read by position on every count, view-type and bind call, and context supplies the
 * LayoutInflater for both item layouts.
 */
class FaceToFaceAdapter(
    var context: Context, var dataList: List<MessageBean>,
    var onItemClick: (Boolean, Int, Int) -> Unit
) : BaseTalkAdapter() {
    /**
     * Only one of the two bindings is non-null, and viewType selects it; the !! in the constructor
     * throws if the binding for that view type is null.
     */
    inner class TalkItemViewHolder(
        var binding1: DeviceSettingsTalkListWithTranslationRightItemBinding?,
        var binding2: DeviceSettingsTalkListWithTranslationLeftItemBinding?,
        var viewType: Int
    ) : ViewHolder(
        if (viewType == VIEW_TYPE_EARPHONE) binding1!!.root else binding2!!.root
    ) {

        /**
         * The content is bound first and the translation second. Both calls style the same
         * ttsPlayImage, and since curIndex is checked the same way each time, the second call
         * leaves the icon in the same state as the first.
         */
        fun bindData(talkBean: MessageBean, position: Int) {
            bindOriginalData(talkBean, position)
            bindTranslationData(talkBean, position)
        }

        private fun bindOriginalData(talkBean: MessageBean, position: Int) {
            val originalTextView =
                if (viewType == VIEW_TYPE_EARPHONE) binding1?.originalText else binding2?.originalText
            val imgView =
                if (viewType == VIEW_TYPE_EARPHONE) binding1?.ttsPlayImage else binding2?.ttsPlayImage
            originalTextView?.let {
                bind(
                    it,
                    "",
                    talkBean.content,
                    position,
                    false,
                    imgView,
                    if (viewType == VIEW_TYPE_EARPHONE) R.color.device_settings_face_to_face_earphone_content else R.color.black_60_transparent
                )
            }

        }

        private fun bindTranslationData(talkBean: MessageBean, position: Int) {
            val translationTextView =
                if (viewType == VIEW_TYPE_EARPHONE) binding1?.translationText else binding2?.translationText
            val imgView =
                if (viewType == VIEW_TYPE_EARPHONE) binding1?.ttsPlayImage else binding2?.ttsPlayImage
            translationTextView?.let {
                bind(
                    it,
                    "",
                    talkBean.translation ?: "",
                    position, true,
                    imgView,
                    if (viewType == VIEW_TYPE_EARPHONE) R.color.device_settings_face_to_face_earphone_translation else R.color.black
                )
            }
        }
    }

    private fun bind(
        txt: TextView, talker: String, content: String,
        position: Int, isTranslate: Boolean, imgView: ImageView?,
        textColorResource: Int
    ) {
        // Every caller passes an empty talker, so the talker color span covers 0..0 and the text
        // is just the content. For content "Hello", the clickable span runs from 0 to 5.
        val textNeedClick = StringBuilder()
        textNeedClick.append(talker)
        textNeedClick.append(content)
        val ss = SpannableString(textNeedClick.toString())
        ss.setSpan(
            ForegroundColorSpan(getColor(textColorResource)),
            0,
            talker.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val start = talker.length
        val end = textNeedClick.length
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // position is captured when the row is bound, so a tap reports the bind-time index
                // with false and 0 as the first two arguments.
                onItemClick.invoke(false, 0, position)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The item equal to curIndex is the one playing: its text takes the primary color and
        // the icon gets the animated background, which must be an AnimationDrawable or the cast
        // throws.
        if (curIndex == position) {
            ss.setSpan(
                ForegroundColorSpan(getColor(R.color.colorPrimary)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            imgView?.setBackgroundResource(R.drawable.device_settings_translate_play)
            (imgView?.background as AnimationDrawable).start()
        } else {
            ss.setSpan(
                ForegroundColorSpan(getColor(textColorResource)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The icon is reset only when it has no background or an animated one. Any other
            // background is left in place, and a null background skips the stop call.
            if (imgView?.background == null || imgView.background is AnimationDrawable) {
                (if (imgView != null) imgView.background else null as Drawable?)?.let { (it as AnimationDrawable).stop() }
                imgView?.setBackgroundResource(R.drawable.device_settings_icon_translation_play)
            }
        }
        // Line height is set on every bind, so recycled views always get the same spacing.
        TextViewCompat.setLineHeight(txt, getDimension(R.dimen.device_settings_line_height_27sp))
        txt.text = ss
        // Without LinkMovementMethod, the ClickableSpan never receives the tap.
        txt.movementMethod = LinkMovementMethod.getInstance()
        val layoutParams = txt.layoutParams as ConstraintLayout.LayoutParams
        // In a ConstraintLayout, a width of 0 means the view is sized by its constraints rather
        // than by its content.
        layoutParams.width = 0
        txt.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list returns 0, which has the same value as VIEW_TYPE_EARPHONE.
        return if (dataList.isEmpty()) 0 else if (!dataList[position].isEarPhone) VIEW_TYPE_PHONE else VIEW_TYPE_EARPHONE
    }

    /**
     * Returns the same curIndex that bind compares against positions to choose the playing row.
     */
    override fun getTargetPosition(): Int {
        return curIndex
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as TalkItemViewHolder).bindData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == VIEW_TYPE_EARPHONE) {
            val rightItemBinding = DeviceSettingsTalkListWithTranslationRightItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            TalkItemViewHolder(
                binding1 = rightItemBinding, null, VIEW_TYPE_EARPHONE
            )
        } else {
            val leftItemBinding = DeviceSettingsTalkListWithTranslationLeftItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            TalkItemViewHolder(null, binding2 = leftItemBinding, VIEW_TYPE_PHONE)
        }
    }

    companion object {
        /**
         * 0 selects the right-item layout for earphone messages, and 1 selects the left-item
         * layout for phone messages.
         */
        private const val VIEW_TYPE_EARPHONE = 0;
        private const val VIEW_TYPE_PHONE = 1;
    }

    /**
     * Appends a tappable icon to the end of the text. The TextView needs a movement method such as
     * LinkMovementMethod for the tap to reach onClick.
     */
    private fun appendClickableImage(
        textView: TextView,
        @DrawableRes imgRes: Int,
        onClick: () -> Unit
    ) {
        var drawable = getDrawable(imgRes)
        // 设置图片的边界
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val spannable = SpannableStringBuilder("   ") // 部分文本后的图片占位文本

        // 设置 ImageSpan 替换占位文本
        drawable?.let {
            val span = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            // Only the third space, at index 2, is replaced by the image, leaving two plain spaces
            // before it as a gap.
            spannable.setSpan(span, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false  // 取消下划线
                ds.color = ds.linkColor     // 使用链接颜色
            }
        }

        // The click span covers 0..3, so both leading spaces and the image are tappable, and they
        // are drawn in the link color without an underline.
        spannable.setSpan(
            clickableSpan,
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 将 Spannable 添加到 TextView
        textView.append(spannable)

    }
}
