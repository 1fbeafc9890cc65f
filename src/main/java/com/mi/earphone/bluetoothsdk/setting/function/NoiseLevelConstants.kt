/*
 * Holds the codes for noise-control settings: levels within noise reduction, levels within
 * transparency, the overall mode and the wear state.
 */
package com.mi.earphone.bluetoothsdk.setting.function

object NoiseLevelConstants {

    const val ANC_LEVEL_NOISE_BALANCE: Byte = 0x00 // 降噪平衡
    const val ANC_LEVEL_NOISE_COMFORTABLE: Byte = 0x01 // 降噪舒适
    const val ANC_LEVEL_NOISE_DEEP: Byte = 0x02 // 降噪深度
    const val ANC_LEVEL_NOISE_ADAPTIVE: Byte = 0x03 // 自适应降噪
    const val ANC_LEVEL_NOISE_ANTI_WIND: Byte = 0x04 // 抗风噪
    const val ANC_LEVEL_NOISE_DEEP_PLUS: Byte = 0x05 // 深度降噪
    /**
     * Transparency levels reuse the values 0x0 to 0x3 of the noise-reduction levels, so a level
     * byte alone does not tell which group it comes from.
     */
    const val ANC_LEVEL_TRANSPARENT_TRANSPARENT: Byte = 0x0 // 通透
    const val ANC_LEVEL_TRANSPARENT_VOCAL_ENHANCEMENT: Byte = 0x1 // 人声增强
    const val ANC_LEVEL_TRANSPARENT_ENV_ENHANCEMENT: Byte = 0x2 // 环境声增强
    const val ANC_LEVEL_TRANSPARENT_VOCAL_ENHANCEMENT_PLUS: Byte = 0x3 // 人声增强高级(OPT)



    const val ANC_MODE_CLOSE: Byte = 0x0 // 关闭
    const val ANC_MODE_NOISE: Byte = 0x1 // 降噪
    const val ANC_MODE_TRANSPARENT: Byte = 0x2 // 通透

    const val ANC_WEAR_TYPE_NO_WEAR: Int = 0x1 // 未佩戴
    const val ANC_WEAR_TYPE_ONE_WEAR: Int = 0x2 // 单佩戴
    const val ANC_WEAR_TYPE_BOTH_WEAR: Int = 0x3 // 双佩戴

}
