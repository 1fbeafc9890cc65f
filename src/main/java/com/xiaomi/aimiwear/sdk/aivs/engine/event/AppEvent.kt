/*
 * Defines the integer codes allowed where a value is annotated @AppEvent. IntDef lets lint flag
 * any other int passed there, and SOURCE retention keeps the annotation out of compiled classes,
 * so nothing is checked at runtime.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.event

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    AppEvent.VOICE_FEEDBACK,
    AppEvent.SCENE_FEEDBACK,
    AppEvent.ORIGIN_PIC,
    AppEvent.TRANSLATION_RESULT,
    AppEvent.APP_TRACK_POINT,
    AppEvent.APP_AUTH_CHECK,
    AppEvent.APP_SHOW_RECORD,
    AppEvent.APP_REMIND_PERMISSION,
    AppEvent.TRANSLATION_AUDIO_DATA,
    AppEvent.TRANSLATION_MUTIL_FIRST_RESULT,
    AppEvent.TRANSLATION_MUTIL_SECOND_RESULT,
    AppEvent.APP_LOCATION_AUTH_CHECK
)
annotation class AppEvent {
    companion object {
        const val VOICE_FEEDBACK = 1
        const val SCENE_FEEDBACK = 2
        const val ORIGIN_PIC = 3
        const val TRANSLATION_RESULT = 4
        const val APP_TRACK_POINT = 5
        const val APP_AUTH_CHECK = 6
        const val APP_SHOW_RECORD = 7
        const val APP_REMIND_PERMISSION = 8 // 手机端拉起权限引导 launch  permission
        const val TRANSLATION_AUDIO_DATA = 9
        /**
         * Numbering jumps from 9 to 16, leaving 10 through 15 unused in this set.
         */
        const val TRANSLATION_MUTIL_FIRST_RESULT = 16
        const val TRANSLATION_MUTIL_SECOND_RESULT = 17
        const val APP_LOCATION_AUTH_CHECK = 18 // 系统定位权限引导
    }
}
