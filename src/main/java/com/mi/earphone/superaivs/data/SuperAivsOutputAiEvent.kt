/*
 * Shared contract for outgoing AI events, each exposing a nullable eventId.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

@Keep
interface SuperAivsOutputAiEvent {
  /**
   * 事件ID
   */
  val eventId: String?
}
