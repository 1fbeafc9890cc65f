/*
 * Row of SelectContactByNameAndSuffix, filled through contactRow. Missing nick and display names
 * arrive as empty strings, and only contact columns are returned from the join.
 */
package databases

import kotlin.Long
import kotlin.String

public data class SelectContactByNameAndSuffix(
  public val id: Long,
  public val user_id: String,
  public val name: String,
  public val nick_name: String,
  public val freq: Long,
  public val sort: Long,
  public val display_name: String,
  public val last_modified: Long,
  public val is_encrypted: Long,
)
