/*
 * Row of the phone_number table. phoneRow fills it by position from SELECT *, so the field order
 * must follow the table's columns.
 */
package databases

import kotlin.Long
import kotlin.String

public data class Phone_number(
  public val id: Long,
  public val contact_id: Long,
  public val type: Long,
  public val tail: String,
  public val number_seq: Long,
  public val phoneNumber: String,
  public val created_at: Long,
)
