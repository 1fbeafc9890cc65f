/*
 * Reacts to TTS status pairs, each a code and an optional item index, by updating the fragment's
 * current index, refreshing its lists and starting or pausing the view model's progress timer. The
 * shared isStartTTS flag comes from the caller. Codes 1 and 5 set it, codes 3 and 4 clear it, and
 * code 2 is ignored while it is false. Any other code does nothing.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.isVisible

import kotlin.jvm.internal.Ref

internal class SettingStatusListener(
    private val isStartTTS: Ref.BooleanRef,
    private val fragment: AudioFaceToFaceTranslateFragment
) : (Pair<Int, Int?>) -> Unit {

    override fun invoke(pair: Pair<Int, Int?>) {
        val statusCode = pair.first
        val name = pair.second
        Logger.i("BaseFragment", "status $statusCode, name $name")
        when (pair.first) {
            1, 5 -> {
                isStartTTS.element = true
                // With a null index the lists are left alone, but the timer still starts.
                pair.second?.let {
                    fragment.setCurIndex(it)
                    fragment.notifyList(it)
                }
                fragment.mViewModel.progressTimer.start()
            }

            2 -> {
                // For example, a 2 that arrives before any 1 or 5 returns here and changes
                // nothing.
                if (!isStartTTS.element) return
                // A null index becomes -1, which clears the current item.
                fragment.setCurIndex(pair.second ?: -1)
                fragment.notifyList()
            }

            3 -> {
                fragment.setCurIndex(-1)
                fragment.notifyList()
                isStartTTS.element = false
                fragment.mViewModel.progressTimer.pause()
            }

            4 -> {
                isStartTTS.element = false
                fragment.setCurIndex(-1)
                val binding = fragment.viewBinding
                // Only the adapters of a visible layout are refreshed, and null adapters are
                // skipped.
                if (binding.faceToFaceLayout.isVisible) {
                    fragment.earPhoneAdapter?.notifyDataSetChanged()
                    fragment.phoneAdapter?.notifyDataSetChanged()
                }
                val binding1 = fragment.viewBinding
                if (binding1.listLayout.isVisible) {
                    fragment.talkAdapter?.notifyDataSetChanged()
                }
                fragment.mViewModel.progressTimer.pause()
            }
        }
    }
}
