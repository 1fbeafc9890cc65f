/*
 * Gives each kind of streamed data a fixed number from 1 to 21 and classifies it. Most audio and
 * image streams come in pairs, where the odd number is the FIRST variant and the next even number
 * is the FOLLOW variant. Number 21, for OCR data, has no pair, and the three predicates below sort
 * constants by these roles.
 */
package com.xiaomi.ai.wear.spec.stream

/**
 * Each constant's value is distinct, so the number alone identifies it.
 */
public enum class StreamDataType(public val `value`: Int) {
  WAKE_UP_AUDIO_FIRST(1),
  WAKE_UP_AUDIO_FOLLOW(2),
  VOICE_AUDIO_FIRST(3),
  VOICE_AUDIO_FOLLOW(4),
  SCANPAY_AUDIO_CACHE_FIRST(5),
  SCANPAY_AUDIO_CACHE_FOLLOW(6),
  SCANPAY_AUDIO_STREAM_FIRST(7),
  SCANPAY_AUDIO_STREAM_FOLLOW(8),
  WAKE_UP_SUSPECT_AUDIO_FIRST(9),
  WAKE_UP_SUSPECT_AUDIO_FOLLOW(10),
  IMAGE_CROPPED_FIRST(11),
  IMAGE_CROPPED_FOLLOW(12),
  IMAGE_THUMBNAIL_FIRST(13),
  IMAGE_THUMBNAIL_FOLLOW(14),
  DIRECTPAY_AUDIO_CACHE_FIRST(15),
  DIRECTPAY_AUDIO_CACHE_FOLLOW(16),
  ALIPAY_AGS_AUDIO_STREAM_FIRST(17),
  ALIPAY_AGS_AUDIO_STREAM_FOLLOW(18),
  ALIPAY_AQ_HEALTH_AUDIO_CACHE_FIRST(19),
  ALIPAY_AQ_AUDIO_CACHE_FOLLOW(20),
  IMAGE_OCR_DATA(21);

  /**
   * True only for the nine FIRST constants listed here; every other constant, including
   * IMAGE_OCR_DATA, gives false, so this and isFollowType are never both true.
   */
  public fun isFirstType(): Boolean = when (this) {
    WAKE_UP_AUDIO_FIRST, VOICE_AUDIO_FIRST, IMAGE_CROPPED_FIRST, IMAGE_THUMBNAIL_FIRST,
    SCANPAY_AUDIO_CACHE_FIRST, SCANPAY_AUDIO_STREAM_FIRST, DIRECTPAY_AUDIO_CACHE_FIRST,
    ALIPAY_AGS_AUDIO_STREAM_FIRST, ALIPAY_AQ_HEALTH_AUDIO_CACHE_FIRST -> true
    else -> false
  }

  /**
   * Mirrors isFirstType over the matching FOLLOW constants; SCANPAY_AUDIO_STREAM_FOLLOW, value 8,
   * gives true.
   */
  public fun isFollowType(): Boolean = when (this) {
    WAKE_UP_AUDIO_FOLLOW, VOICE_AUDIO_FOLLOW, IMAGE_CROPPED_FOLLOW, IMAGE_THUMBNAIL_FOLLOW,
    SCANPAY_AUDIO_CACHE_FOLLOW, SCANPAY_AUDIO_STREAM_FOLLOW, DIRECTPAY_AUDIO_CACHE_FOLLOW,
    ALIPAY_AGS_AUDIO_STREAM_FOLLOW, ALIPAY_AQ_AUDIO_CACHE_FOLLOW -> true
    else -> false
  }

  /**
   * Only IMAGE_OCR_DATA, value 21, gives true.
   */
  public fun isOCRType(): Boolean = when (this) {
    IMAGE_OCR_DATA -> true
    else -> false
  }
}
