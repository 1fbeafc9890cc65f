/*
 * Applies the face-to-face settings dialog's choices to the fragment and its view model: layout
 * switches, auto-play toggles for each side, and speed positions.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import com.mi.earphone.settings.translate.facetoface.FaceToFaceSettingDialog

class TitleDialogCallback(
    private val fragment: AudioFaceToFaceTranslateFragment
) : FaceToFaceSettingDialog.DialogCallback {

    override fun changeLayout(position: Int) {
        // The position is stored before switchLayout runs.
        fragment.mViewModel.currentLayoutPosition = position
        fragment.switchLayout()
    }

    override fun earPhoneAutoPlaySwitch(isOPen: Boolean) {
        fragment.mViewModel.switchEarphoneTts(isOPen)
    }

    override fun earPhonePlaySpeed(speed: Float, position: Int) {
        // Keeps the chosen earphone speed list position on the fragment, and phonePlaySpeed below
        // does the same for the phone.
        fragment.currentEarphoneSpeedPosition = position
    }

    override fun phoneAutoPlaySwitch(isOPen: Boolean) {
        fragment.mViewModel.switchPhoneTts(isOPen)
    }

    override fun phonePlaySpeed(speed: Float, position: Int) {
        fragment.currentPhoneSpeedPosition = position
    }
}
