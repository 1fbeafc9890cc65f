package com.mi.earphone.superaivs.data

/**
 * Codes are language-REGION strings; several constants may hold the same value, so a value cannot
 * always be mapped back to one name.
 */
object LanguageCode {
    const val AF_ZA = "af-ZA"   // 南非语
    /**
     * BG_BG holds "af-ZA", the same string as AF_ZA, as its comment says; a lookup by value cannot
     * separate the two.
     */
    const val BG_BG = "af-ZA"   // 保加利亚  与南非语相同
    const val AM_ET = "am-ET"   // 阿姆哈拉
    const val AR_DZ = "ar-DZ"   // 阿拉伯语（阿尔及利亚）
    const val AR_BH = "ar-BH"   // 阿拉伯语（巴林）
    const val AR_EG = "ar-EG"   // 阿拉伯语（埃及）
    const val AR_IQ = "ar-IQ"   // 阿拉伯语（伊拉克）
    const val AR_JO = "ar-JO"   // 阿拉伯语（约旦）
    const val AR_KW = "ar-KW"   // 阿拉伯语（科威特）
    const val AR_LB = "ar-LB"   // 阿拉伯语（黎巴嫩）
    const val AR_MA = "ar-MA"   // 阿拉伯语（摩洛哥）
    const val AR_OM = "ar-OM"   // 阿拉伯语（阿曼）
    const val AR_QA = "ar-QA"   // 阿拉伯语（卡塔尔）
    const val AR_SA = "ar-SA"   // 阿拉伯语（沙特阿拉伯）
    const val AR_PS = "ar-PS"   // 阿拉伯语（巴勒斯坦国）
    const val AR_TN = "ar-TN"   // 阿拉伯语（突尼斯）
    const val AR_AE = "ar-AE"   // 阿拉伯语（阿联酋）
    /**
     * AR_IL and HE_IL share the region part, so matching on region alone is ambiguous.
     */
    const val AR_IL = "ar-IL"   // 阿拉伯语（以色列）
    const val HY_AM = "hy-AM"   // 亚美尼亚语
    const val AZ_AZ = "az-AZ"   // 阿塞拜疆
    const val EU_ES = "eu-ES"   // 巴斯克
    const val BN_BD = "bn-BD"   // 孟加拉语（孟加拉）
    const val BN_IN = "bn-IN"   // 孟加拉语（印度）
    const val CA_ES = "ca-ES"   // 加泰罗尼亚
    const val ZH_HK = "zh-HK"   // 中文（香港）
    const val ZH_CN = "zh-CN"   // 汉语
    const val ZH_TW = "zh-TW"   // 中文（台湾）
    const val HR_HR = "hr-HR"   // 克罗地亚语
    const val CS_CZ = "cs-CZ"   // 捷克人
    const val DA_DK = "da-DK"   // 丹麦语
    const val NL_BE = "nl-BE"   // 荷兰语（比利时）
    const val NL_NL = "nl-NL"   // 荷兰语（荷兰）
    const val EN_AU = "en-AU"   // 英语（澳大利亚）
    const val EN_CA = "en-CA"   // 英语（加拿大）
    const val EN_GB = "en-GB"   // 英语（英国）
    const val EN_GD = "en-GD"   // 英语（格林纳达）
    const val EN_GH = "en-GH"   // 英语（加纳）
    const val EN_IN = "en-IN"   // 英语（印度）
    const val EN_IE = "en-IE"   // 英语（爱尔兰）
    const val EN_KE = "en-KE"   // 英语（肯尼亚）
    const val EN_NZ = "en-NZ"   // 英语（新西兰）
    const val EN_NG = "en-NG"   // 英语（尼日利亚）
    const val EN_PH = "en-PH"   // 英语（菲律宾）
    const val EN_TZ = "en-TZ"   // 英语（坦桑尼亚）
    const val EN_US = "en-US"   // 英语（美国）
    const val EN_ZA = "en-ZA"   // 英语（南非）
    const val FI_FI = "fi-FI"   // 芬兰语
    const val FR_CA = "fr-CA"   // 法语（加拿大）
    const val FR_FR = "fr-FR"   // 法语（法国）
    const val FR_CH = "fr-CH"   // 法语（瑞士）
    const val GL_ES = "gl-ES"   // 加利西亚
    const val KA_GE = "ka-GE"   // 乔治亚
    const val DE_AT = "de-AT"   // 德语（奥地利）
    const val DE_DE = "de-DE"   // 德语（德国）
    const val DE_CH = "de-CH"   // 德语（瑞士）
    const val EL_GR = "el-GR"   // 希腊
    const val GU_IN = "gu-IN"   // 古吉拉特邦
    const val HE_IL = "he-IL"   // 希伯来语（以色列）
    const val HI_IN = "hi-IN"   // 印地语
    const val HU_HU = "hu-HU"   // 匈牙利
    const val IS_IS = "is-IS"   // 冰岛语
    const val ID_ID = "id-ID"   // 印尼
    const val IT_IT = "it-IT"   // 意大利
    const val JA_JP = "ja-JP"   // 日本人
    const val JV_ID = "jv-ID"   // 爪哇人
    const val KN_IN = "kn-IN"   // 卡纳达
    const val KK_KZ = "kk-KZ"   // 哈萨克
    const val KM_KH = "km-KH"   // 高棉
    const val KO_KR = "ko-KR"   // 韩国语
    const val LO_LA = "lo-LA"   // 老挝
    const val LV_LV = "lv-LV"   // 拉脱维亚
    const val LT_LT = "lt-LT"   // 立陶宛
    const val MS_MY = "ms-MY"   // 马来西亚
    const val ML_IN = "ml-IN"   // 马拉雅拉姆
    const val MR_IN = "mr-IN"   // 马拉地语
    const val MY_MM = "my-MM"   // 缅甸
    const val NE_NP = "ne-NP"   // 尼泊尔
    const val NB_NO = "nb-NO"   // 巴克莫（挪威）
    const val FA_IR = "fa-IR"   // 波斯（伊朗）
    const val PL_PL = "pl-PL"   // 波兰
    const val PT_BR = "pt-BR"   // 葡萄牙语（巴西）
    const val PT_PT = "pt-PT"   // 葡萄牙语（葡萄牙）
    const val RO_RO = "ro-RO"   // 罗马尼亚语
    const val RU_RU = "ru-RU"   // 俄语
    const val SR_RS = "sr-RS"   // 塞尔维亚（西里尔文）
    const val SI_LK = "si-LK"   // 僧伽罗斯（斯里兰卡）
    const val SK_SK = "sk-SK"   // 斯洛伐克人
    const val SL_SI = "sl-SI"   // 斯洛文尼亚语
    const val SU_ID = "su-ID"   // 巽达语（印度尼西亚）
    const val SW_KE = "sw-KE"   // 斯瓦西里语（肯尼亚）
    const val SW_TZ = "sw-TZ"   // 斯瓦希里语（坦桑尼亚）
    const val SV_SE = "sv-SE"   // 瑞典
    /**
     * The only entry with a three-letter language part, so code must not assume a fixed two-letter
     * prefix.
     */
    const val FIL_PH = "fil-PH"   // 菲律宾语（菲律宾）
    const val TA_IN = "ta-IN"   // 泰米尔（印度）
    const val TA_MY = "ta-MY"   // 泰米尔语（马来西亚）
    const val TA_SG = "ta-SG"   // 泰米尔语（新加坡）
    const val TA_LK = "ta-LK"   // 泰米尔语（斯里兰卡）
    const val TE_IN = "te-IN"   // 特鲁古（印度）
    const val TH_TH = "th-TH"   // 泰国人
    const val TR_TR = "tr-TR"   // 土耳其语
    const val UK_UA = "uk-UA"   // 乌克兰语
    const val UR_PK = "ur-PK"   // 乌尔都语（巴基斯坦）
    const val UR_IN = "ur-IN"   // 乌尔都语（印度）
    const val UZ_UZ = "uz-UZ"   // 乌兹别克
    const val VI_VN = "vi-VN"   // 越南
    const val ES_ES = "es-ES"   // 西班牙语
    const val ES_AR = "es-AR"   // 西班牙（阿根廷）
    const val ES_BO = "es-BO"   // 西班牙语（玻利维亚）
    const val ES_CL = "es-CL"   // 西班牙语（智利）
    const val ES_CO = "es-CO"   // 西班牙语（哥伦比亚）
    const val ES_CR = "es-CR"   // 西班牙语（哥斯达黎加）
    const val ES_DO = "es-DO"   // 西班牙语（多米尼加共和国）
    const val ES_EC = "es-EC"   // 西班牙语（厄瓜多尔）
    const val ES_SV = "es-SV"   // 西班牙语（萨尔瓦多）
    const val ES_GT = "es-GT"   // 西班牙语（危地马拉）
    const val ES_HN = "es-HN"   // 西班牙语（宏都拉斯）
    /**
     * "LA" here is not an ISO country code like the other region parts, so region parsing should
     * not expect only country codes.
     */
    const val ES_LA = "es-LA"   // 西班牙语（拉丁美洲）
    const val ES_MX = "es-MX"   // 西班牙语（墨西哥）
    const val ES_NI = "es-NI"   // 西班牙语（尼加拉瓜）
    const val ES_PA = "es-PA"   // 西班牙语（巴拿马）
    const val ES_PY = "es-PY"   // 西班牙语（巴拉圭）
    const val ES_PE = "es-PE"   // 西班牙语（秘鲁）
    const val ES_PR = "es-PR"   // 西班牙语（波多黎各）
    const val ES_US = "es-US"   // 西班牙语（美国）
    const val ES_UY = "es-UY"   // 西班牙语（乌拉圭）
    const val ES_VE = "es-VE"   // 西班牙语（委内瑞拉）
    const val ZU_ZA = "zu-ZA"   // 祖鲁语（南非）
}
