package com.xiaomi.aimiwear_ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text sizes in sp follow the user's font-scale setting, so these grow with accessibility text
 * size; use the Dp_ values for anything that must keep a fixed layout size.
 */
val Sp_0_5 = 0.5.sp
val Sp_1 = 1.sp
val Sp_2 = 2.sp
val Sp_3 = 3.sp
val Sp_4 = 4.sp
val Sp_5 = 5.sp
val Sp_6 = 6.sp
val Sp_7 = 7.sp
val Sp_8 = 8.sp
val Sp_9 = 9.sp
val Sp_10 = 10.sp
val Sp_11 = 11.sp
val Sp_12 = 12.sp
val Sp_13 = 13.sp
val Sp_14 = 14.sp
val Sp_15 = 15.sp
val Sp_16 = 16.sp
val Sp_17 = 17.sp
val Sp_18 = 18.sp
val Sp_19 = 19.sp
val Sp_20 = 20.sp
val Sp_21 = 21.sp
val Sp_22 = 22.sp
val Sp_23 = 23.sp
val Sp_24 = 24.sp
val Sp_25 = 25.sp
val Sp_26 = 26.sp
val Sp_27 = 27.sp
val Sp_28 = 28.sp
val Sp_30 = 30.sp
val Sp_32 = 32.sp
val Sp_33 = 33.sp
val Sp_34 = 34.sp
val Sp_39 = 39.sp
val Sp_40 = 40.sp
val Sp_42 = 42.sp

/**
 * Dp values are built from Float literals so fractional sizes like 0.5 and 12.5 share one form;
 * the name again mirrors the value, Dp_12_5 being 12.5 dp.
 */
val Dp_0 = 0f.dp
/**
 * Below 1 dp a line may cover less than one physical pixel on low-density screens, so how thin it
 * looks depends on the device density.
 */
val Dp_0_5 = 0.5f.dp
val Dp_0_7 = 0.7f.dp
val Dp_1 = 1f.dp
val Dp_2 = 2f.dp
val Dp_3 = 3f.dp
val Dp_4 = 4f.dp
val Dp_5 = 5f.dp
val Dp_6 = 6f.dp
val Dp_7 = 7f.dp
val Dp_8 = 8f.dp
val Dp_9 = 9f.dp
val Dp_10 = 10f.dp
val Dp_11 = 11f.dp
val Dp_12 = 12f.dp
val Dp_12_5 = 12.5f.dp
val Dp_13 = 13f.dp
val Dp_14 = 14f.dp
val Dp_14_5 = 14.5f.dp
val Dp_15 = 15f.dp
val Dp_16 = 16f.dp
val Dp_17 = 17f.dp
val Dp_17_5 = 17.5f.dp
val Dp_18 = 18f.dp
val Dp_19 = 19f.dp
val Dp_20 = 20f.dp
val Dp_21 = 21f.dp
val Dp_22 = 22f.dp
val Dp_23 = 23f.dp
val Dp_24 = 24f.dp
val Dp_25 = 25f.dp
val Dp_26 = 26f.dp
val Dp_27 = 27f.dp
val Dp_28 = 28f.dp
val Dp_29 = 29f.dp
val Dp_30 = 30f.dp
val Dp_31 = 31f.dp
val Dp_32 = 32f.dp
val Dp_33 = 33f.dp
val Dp_34 = 34f.dp
val Dp_35 = 35f.dp
val Dp_36 = 36f.dp
val Dp_37 = 37f.dp
val Dp_38 = 38f.dp
val Dp_39 = 39f.dp
val Dp_40 = 40f.dp
val Dp_41 = 41f.dp
val Dp_42 = 42f.dp
val Dp_43 = 43f.dp
val Dp_44 = 44f.dp
val Dp_45 = 45f.dp
val Dp_46 = 46f.dp
val Dp_47 = 47f.dp
val Dp_48 = 48f.dp
val Dp_49 = 49f.dp
val Dp_50 = 50f.dp
val Dp_51 = 51f.dp
val Dp_52 = 52f.dp
val Dp_53 = 53f.dp
val Dp_54 = 54f.dp
val Dp_55 = 55f.dp
val Dp_56 = 56f.dp
val Dp_57 = 57f.dp
val Dp_58 = 58f.dp
val Dp_59 = 59f.dp
val Dp_60 = 60f.dp
val Dp_61 = 61f.dp
val Dp_62 = 62f.dp
val Dp_63 = 63f.dp
val Dp_64 = 64f.dp
val Dp_65 = 65f.dp
val Dp_66 = 66f.dp
val Dp_67 = 67f.dp
val Dp_68 = 68f.dp
val Dp_69 = 69f.dp
val Dp_70 = 70f.dp
val Dp_71 = 71f.dp
val Dp_72 = 72f.dp
val Dp_73 = 73f.dp
val Dp_74 = 74f.dp
val Dp_75 = 75f.dp
val Dp_76 = 76f.dp
val Dp_77 = 77f.dp
val Dp_78 = 78f.dp
val Dp_79 = 79f.dp
val Dp_80 = 80f.dp
val Dp_81 = 81f.dp
val Dp_82 = 82f.dp
val Dp_83 = 83f.dp
val Dp_84 = 84f.dp
val Dp_85 = 85f.dp
val Dp_86 = 86f.dp
val Dp_87 = 87f.dp
val Dp_88 = 88f.dp
val Dp_89 = 89f.dp
val Dp_90 = 90f.dp
val Dp_91 = 91f.dp
val Dp_92 = 92f.dp
val Dp_93 = 93f.dp
val Dp_94 = 94f.dp
val Dp_95 = 95f.dp
val Dp_96 = 96f.dp
val Dp_97 = 97f.dp
val Dp_98 = 98f.dp
val Dp_99 = 99f.dp
val Dp_100 = 100f.dp

/**
 * Above 100 the set is sparse and holds only listed sizes; a missing size needs its own constant
 * named after its value.
 */
val Dp_102 = 102f.dp
val Dp_104 = 104f.dp
val Dp_108 = 108f.dp
val Dp_110 = 110f.dp
val Dp_114 = 114f.dp
val Dp_120 = 120f.dp
val Dp_122 = 122f.dp
val Dp_125 = 125f.dp
val Dp_128 = 128f.dp
val Dp_132 = 132f.dp
val Dp_135 = 135f.dp
val Dp_136 = 136f.dp
val Dp_142 = 142f.dp
val Dp_148 = 148f.dp
val Dp_150 = 150f.dp
val Dp_153 = 153f.dp
val Dp_155 = 155f.dp
val Dp_160 = 160f.dp
val Dp_162 = 162f.dp
val Dp_171 = 171f.dp
val Dp_172 = 172f.dp
val Dp_174 = 174f.dp
val Dp_176 = 176f.dp
val Dp_178 = 178f.dp
val Dp_180 = 180f.dp
val Dp_182 = 182f.dp
val Dp_194 = 194f.dp
val Dp_200 = 200f.dp
val Dp_202 = 202f.dp
val Dp_215 = 215f.dp
val Dp_230 = 230f.dp
val Dp_235 = 235f.dp
val Dp_240 = 240f.dp
val Dp_245 = 245f.dp
val Dp_251 = 251f.dp
val Dp_255 = 255f.dp
val Dp_260 = 260f.dp
val Dp_268 = 268f.dp
val Dp_270 = 270f.dp
val Dp_275 = 275f.dp
val Dp_280 = 280f.dp
val Dp_290 = 290f.dp
val Dp_300 = 300f.dp
val Dp_316 = 316f.dp
val Dp_320 = 320f.dp
val Dp_384 = 384f.dp
val Dp_397 = 397f.dp
val Dp_400 = 400f.dp
val Dp_402 = 402f.dp
val Dp_450 = 450f.dp
val Dp_480 = 480f.dp
val Dp_500 = 500f.dp
val Dp_600 = 600f.dp
val Dp_630 = 630f.dp
