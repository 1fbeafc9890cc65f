/*
 * SQLDelight wrappers over the contact and phone_number tables. Each read returns a Query whose
 * listeners are registered on the tables it reads. Each write runs its statement and then calls
 * notifyQueries with the table names it touched, so observers of those tables are re-run. Most
 * contact reads share CONTACT_COLUMNS and contactRow, which map nine columns by position, while
 * phone reads go through phoneRow. Deleting one contact or all contacts removes phone rows before
 * contact rows inside a single transaction.
 */
package databases

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.Any
import kotlin.Long
import kotlin.String

/**
 * Queries of ContactDatabase.sq (contact and phone_number tables); contact rows are read with
 * empty text for a missing nick or display name.
 */
public class ContactDatabaseQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads the nine columns in CONTACT_COLUMNS order. Indexes 3 and 6 are the COALESCEd nick and
   * display names, so their !! always sees text. photo_uri and created_at are not selected.
   */
  private fun <T : Any> contactRow(cursor: SqlCursor, mapper: (
    id: Long,
    user_id: String,
    name: String,
    nick_name: String,
    freq: Long,
    sort: Long,
    display_name: String,
    last_modified: Long,
    is_encrypted: Long,
  ) -> T): T = mapper(
    cursor.getLong(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getLong(4)!!,
    cursor.getLong(5)!!,
    cursor.getString(6)!!,
    cursor.getLong(7)!!,
    cursor.getLong(8)!!
  )

  /**
   * Reads SELECT * by position into Phone_number's field order: id, contact_id, type, tail,
   * number_seq, phoneNumber, created_at. The table's column order must match this.
   */
  private fun phoneRow(cursor: SqlCursor): Phone_number = Phone_number(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getLong(2)!!,
    cursor.getString(3)!!,
    cursor.getLong(4)!!,
    cursor.getString(5)!!,
    cursor.getLong(6)!!
  )

  /**
   * Returns at most one contact whose name equals name and which owns a phone row with tail equal
   * to phoneSuffix. Ties are broken by sort and then id: two matches with sort 0 and ids 7 and 3
   * yield id 3.
   */
  public fun SelectContactByNameAndSuffix(name: String, phoneSuffix: String):
      Query<SelectContactByNameAndSuffix> = SelectContactByNameAndSuffixQuery(name, phoneSuffix) {
      cursor -> contactRow(cursor, ::SelectContactByNameAndSuffix) }

  /**
   * Matches the full phoneNumber exactly and keeps the first row. There is no ORDER BY, so when
   * several contacts share a number, SQLite decides which one is returned.
   */
  public fun SelectContactByPhoneNumber(phoneNumber: String): Query<SelectContactByPhoneNumber> =
      SelectContactByPhoneNumberQuery(phoneNumber) { cursor -> contactRow(cursor,
      ::SelectContactByPhoneNumber) }

  public fun SelectAllContactsByName(name: String): Query<SelectAllContactsByName> =
      SelectAllContactsByNameQuery(name) { cursor -> contactRow(cursor, ::SelectAllContactsByName) }

  /**
   * Ordered by sort and then id. It listens on contact only, so inserting or deleting phone
   * numbers does not re-run it.
   */
  public fun SelectAllContacts(): Query<SelectAllContacts> = Query(-1812003311, arrayOf("contact"),
      driver, "ContactDatabase.sq", "SelectAllContacts", """
  |SELECT $CONTACT_COLUMNS
  |FROM contact c
  |ORDER BY c.sort, c.id
  """.trimMargin()) { cursor -> contactRow(cursor, ::SelectAllContacts) }

  /**
   * This read maps all eleven SELECT * columns and keeps NULLs, so nick_name, display_name and
   * photo_uri can come back null instead of empty.
   */
  public fun SelectContactByUserId(userId: String): Query<Contact> =
      SelectContactByUserIdQuery(userId) { cursor ->
    Contact(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Yields a single row of 1 when any contact exists and no row when the table is empty, so
   * executeAsOneOrNull gives null for an empty table.
   */
  public fun SelectHasAnyContact(): Query<Long> = Query(-1075112874, arrayOf("contact"), driver,
      "ContactDatabase.sq", "SelectHasAnyContact", "SELECT 1 FROM contact LIMIT 1") { cursor ->
    cursor.getLong(0)!!
  }

  public fun SelectPhoneNumbersByContactId(contactId: Long): Query<Phone_number> =
      SelectPhoneNumbersByContactIdQuery(contactId) { cursor -> phoneRow(cursor) }

  public fun SelectAllPhoneNumbers(): Query<Phone_number> = Query(-702514366,
      arrayOf("phone_number"), driver, "ContactDatabase.sq", "SelectAllPhoneNumbers",
      "SELECT * FROM phone_number") { cursor -> phoneRow(cursor) }

  /**
   * last_insert_rowid refers to the latest insert on the same connection, for example
   * insertContact followed by this to get the contact_id for insertPhoneNumber. The empty table
   * array means no listener ever re-runs it.
   */
  public fun lastInsertRowId(): Query<Long> = Query(-1411253170, emptyArray(), driver,
      "ContactDatabase.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * syncTimestamp is stored as created_at, and the database assigns the id.
   */
  public fun insertContact(
    userId: String,
    name: String,
    nickName: String?,
    freq: Long,
    sort: Long,
    displayName: String?,
    photoUri: String?,
    lastModified: Long,
    isEncrypted: Long,
    syncTimestamp: Long,
  ) {
    driver.execute(1474870350, """
        |INSERT INTO contact (user_id, name, nick_name, freq, sort, display_name, photo_uri,
        |  last_modified, is_encrypted, created_at)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindString(0, userId)
          bindString(1, name)
          bindString(2, nickName)
          bindLong(3, freq)
          bindLong(4, sort)
          bindString(5, displayName)
          bindString(6, photoUri)
          bindLong(7, lastModified)
          bindLong(8, isEncrypted)
          bindLong(9, syncTimestamp)
        }
    // Emitting contact re-runs every query listening on that table, including the two join
    // lookups.
    notifyQueries(1474870350) { emit ->
      emit("contact")
    }
  }

  /**
   * Overwrites every column except created_at on the row with this id. An unknown id changes no
   * row but still notifies listeners.
   */
  public fun updateContact(
    userId: String,
    name: String,
    nickName: String?,
    freq: Long,
    sort: Long,
    displayName: String?,
    photoUri: String?,
    lastModified: Long,
    isEncrypted: Long,
    id: Long,
  ) {
    driver.execute(-1590530334, """
        |UPDATE contact SET user_id = ?, name = ?, nick_name = ?, freq = ?, sort = ?,
        |  display_name = ?, photo_uri = ?, last_modified = ?, is_encrypted = ?
        |WHERE id = ?
        """.trimMargin(), 10) {
          bindString(0, userId)
          bindString(1, name)
          bindString(2, nickName)
          bindLong(3, freq)
          bindLong(4, sort)
          bindString(5, displayName)
          bindString(6, photoUri)
          bindLong(7, lastModified)
          bindLong(8, isEncrypted)
          bindLong(9, id)
        }
    notifyQueries(-1590530334) { emit ->
      emit("contact")
    }
  }

  /**
   * tail is stored separately from phoneNumber and matched exactly by
   * SelectContactByNameAndSuffix. number_seq sets the order of a contact's numbers.
   */
  public fun insertPhoneNumber(
    contactId: Long,
    type: Long,
    tail: String,
    numberSeq: Long,
    phoneNumber: String,
    syncTimestamp: Long,
  ) {
    driver.execute(-1248005626, """
        |INSERT INTO phone_number (contact_id, type, tail, number_seq, phoneNumber, created_at)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindLong(0, contactId)
          bindLong(1, type)
          bindString(2, tail)
          bindLong(3, numberSeq)
          bindString(4, phoneNumber)
          bindLong(5, syncTimestamp)
        }
    notifyQueries(-1248005626) { emit ->
      emit("phone_number")
    }
  }

  /**
   * Removes every phone row of the contact and leaves the contact row in place.
   */
  public fun deletePhoneNumbersByContactId(contactId: Long) {
    driver.execute(1020361772, "DELETE FROM phone_number WHERE contact_id = ?", 1) {
          bindLong(0, contactId)
        }
    notifyQueries(1020361772) { emit ->
      emit("phone_number")
    }
  }

  public fun deleteContact(id: Long) {
    // Deletes phone rows before the contact inside one transaction, so a failure rolls back both
    // and no phone row keeps an id whose contact is gone.
    transaction {
      driver.execute(-1931566211, "DELETE FROM phone_number WHERE contact_id = ?", 1) {
            bindLong(0, id)
          }
      driver.execute(-1931566210, "DELETE FROM contact WHERE id = ?", 1) {
            bindLong(0, id)
          }
    }
    // Runs after the transaction. Both tables are emitted, so contact lists, joins and phone lists
    // all refresh.
    notifyQueries(-1931566211) { emit ->
      emit("contact")
      emit("phone_number")
    }
  }

  public fun deleteAllContacts() {
    transaction {
      // Uses the same child-then-parent order as deleteContact, with no WHERE clause, so both
      // tables end up empty.
      driver.execute(-1495553437, "DELETE FROM phone_number", 0)
      driver.execute(-1495553436, "DELETE FROM contact", 0)
    }
    notifyQueries(-1495553437) { emit ->
      emit("contact")
      emit("phone_number")
    }
  }

  private inner class SelectContactByNameAndSuffixQuery<out T : Any>(
    public val name: String,
    public val phoneSuffix: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // Listens on both tables because the result depends on the join. A change to phone rows
      // alone still re-runs it.
      driver.addListener("contact", "phone_number", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("contact", "phone_number", listener = listener)
    }

    /**
     * The inner JOIN means a contact with no phone rows never matches. LIMIT 1 applies after the
     * sort and id ordering.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(263110829, """
    |SELECT $CONTACT_COLUMNS
    |FROM contact c JOIN phone_number p ON p.contact_id = c.id
    |WHERE c.name = ? AND p.tail = ?
    |ORDER BY c.sort, c.id
    |LIMIT 1
    """.trimMargin(), mapper, 2) {
      bindString(0, name)
      bindString(1, phoneSuffix)
    }

    override fun toString(): String = "ContactDatabase.sq:SelectContactByNameAndSuffix"
  }

  private inner class SelectContactByPhoneNumberQuery<out T : Any>(
    public val phoneNumber: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("contact", "phone_number", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("contact", "phone_number", listener = listener)
    }

    /**
     * The join on phone rows keeps the first matching contact for the number.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1366404915, """
    |SELECT $CONTACT_COLUMNS
    |FROM contact c JOIN phone_number p ON p.contact_id = c.id
    |WHERE p.phoneNumber = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, phoneNumber)
    }

    override fun toString(): String = "ContactDatabase.sq:SelectContactByPhoneNumber"
  }

  private inner class SelectAllContactsByNameQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("contact", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("contact", listener = listener)
    }

    /**
     * May return several contacts, since names are compared exactly and not limited.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1622411716, """
    |SELECT $CONTACT_COLUMNS
    |FROM contact c
    |WHERE c.name = ?
    |ORDER BY c.sort, c.id
    """.trimMargin(), mapper, 1) {
      bindString(0, name)
    }

    override fun toString(): String = "ContactDatabase.sq:SelectAllContactsByName"
  }

  private inner class SelectContactByUserIdQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("contact", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("contact", listener = listener)
    }

    /**
     * SELECT * returns every column in table order, which the Contact mapping above relies on.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1080036551, "SELECT * FROM contact WHERE user_id = ?", mapper, 1) {
      bindString(0, userId)
    }

    override fun toString(): String = "ContactDatabase.sq:SelectContactByUserId"
  }

  private inner class SelectPhoneNumbersByContactIdQuery<out T : Any>(
    public val contactId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("phone_number", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("phone_number", listener = listener)
    }

    /**
     * Orders a contact's numbers by number_seq ascending. An id with no numbers yields an empty
     * list.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2012733349, """
    |SELECT * FROM phone_number WHERE contact_id = ? ORDER BY number_seq
    """.trimMargin(), mapper, 1) {
      bindLong(0, contactId)
    }

    override fun toString(): String = "ContactDatabase.sq:SelectPhoneNumbersByContactId"
  }

  private companion object {
    /**
     * Column list shared by the nine-field row types. COALESCE turns a NULL nick or display name
     * into empty text. The order must stay in step with contactRow's indexes.
     */
    const val CONTACT_COLUMNS: String = "c.id, c.user_id, c.name, COALESCE(c.nick_name, '') AS " +
        "nick_name, c.freq, c.sort, COALESCE(c.display_name, '') AS display_name, " +
        "c.last_modified, c.is_encrypted"
  }
}
