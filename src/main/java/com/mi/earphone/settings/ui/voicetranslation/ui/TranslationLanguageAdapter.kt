/*
 * Lists languages and marks the one whose code matches checkedLang. Binding a row sets its checked
 * state by comparing codes. Clicking a row makes that row's code the checked one, redraws every
 * row, and then invokes the click listener with the row position. getPositionForSection finds the
 * first row whose code starts with a given character, which supports jumping to a section.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.databinding.DeviceSettingsItemTranslationLanguageBinding
import com.mi.earphone.settings.model.LanguageEntity

class TranslationLanguageAdapter() :
    ListAdapter<LanguageEntity, RecyclerView.ViewHolder>(DiffCallback()) {

    private var clickListener: ((Int) -> Unit)? = null
    /**
     * Holds the code of the checked language. Each row's code is compared against it when the row
     * is bound.
     */
    private var checkedLang: String = ""

    private fun bindLanguageData(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.languageText.text = item.name
        holder.binding.languageText.isChecked = checkedLang == item.code
        // The click marks this row as checked before telling the listener, so the listener sees
        // the updated state.
        holder.binding.root.setOnClickListener {
            setCheckedLang(item.code)
            clickListener?.invoke(position)
        }
    }

    /**
     * Scans linearly from the top and returns the first index whose code starts with section. The
     * match is case-sensitive, and -1 means nothing matched. For example, codes "de", "en", "es"
     * with 'e' return 1.
     */
    fun getPositionForSection(section: Char): Int {
        for (i in 0 until itemCount) {
            if (getItem(i).code[0] == section) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds using the position argument.
        bindLanguageData(holder as LanguageViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            DeviceSettingsItemTranslationLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class LanguageViewHolder(val binding: DeviceSettingsItemTranslationLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)


    class DiffCallback : DiffUtil.ItemCallback<LanguageEntity>() {
        /**
         * Items are identified by their language code.
         */
        override fun areItemsTheSame(oldItem: LanguageEntity, newItem: LanguageEntity) =
            oldItem.code == newItem.code


        override fun areContentsTheSame(
            oldItem: LanguageEntity,
            newItem: LanguageEntity
        ): Boolean {
            // Contents are also compared by code only. A change to a name alone will not rebind
            // the row through submitList.
            return oldItem.code == newItem.code
        }
    }


    /**
     * on click item listener
     */
    fun setClickListener(listener: (Int) -> Unit) {
        this.clickListener = listener
    }

    fun setCheckedLang(code: String) {
        checkedLang = code
        // Rebinds every row so that the previously checked row is unchecked.
        notifyDataSetChanged()
    }
}
