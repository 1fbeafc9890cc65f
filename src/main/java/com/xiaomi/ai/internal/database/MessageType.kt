/*
 * Integer codes for message kinds: text, image and stream card.
 */
package com.xiaomi.ai.internal.database

object MessageType {
  const val TEXT = 1
  const val IMAGE = 2
  const val STREAM_CARD = 3
}
