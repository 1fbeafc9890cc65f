/*
 * Holds string identifiers for guide entries as compile-time constants, one per guide name, with
 * every value distinct so no two guides share an identifier.
 */
package com.xiaomi.aimiwear.sdk.base.config

object GuideConsts {
    const val GUIDE_EXPLORER: String = "guide_explorer"
    const val GUIDE_MATERIAL: String = "guide_material"
    const val GUIDE_MATERIAL_ADJUST: String = "guide_material_adjust"
    const val GUIDE_HOME: String = "guide_home"
    const val GUIDE_LONGPRESS_SHIFT_CLIP: String = "guide_longpress_shift_clip"
    const val GUIDE_VIDEO_PERVIEW: String = "guide_video_perview"
    const val GUIDE_TEMPALTE_List: String = "guide_template_list"
}
