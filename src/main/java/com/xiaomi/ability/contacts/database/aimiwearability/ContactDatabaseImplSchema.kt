/*
 * Creates the version 1 contact store: a contact table keyed by a unique user_id, and a
 * phone_number table whose rows point to a contact by id. create must run on an empty database,
 * because plain CREATE TABLE and CREATE INDEX fail if those objects already exist.
 */
package com.xiaomi.ability.contacts.database.aimiwearability

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit

public object ContactDatabaseImplSchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
        get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(
            identifier = null,
            sql = """
        |CREATE TABLE contact (
        |    id INTEGER PRIMARY KEY AUTOINCREMENT,
        |    user_id TEXT NOT NULL UNIQUE,
        |    name TEXT NOT NULL,
        |    nick_name TEXT,
        |    freq INTEGER NOT NULL DEFAULT 0,
        |    sort INTEGER NOT NULL DEFAULT 0,
        |    display_name TEXT,
        |    photo_uri TEXT,
        |    last_modified INTEGER NOT NULL DEFAULT 0,
        |    is_encrypted INTEGER NOT NULL DEFAULT 0,
        |    created_at INTEGER NOT NULL DEFAULT 0
        |)
        """.trimMargin(),
            parameters = 0,
            binders = null
        )
        // Each phone row stores both the full phoneNumber and its tail, and ON DELETE CASCADE
        // declares that the row is deleted along with its contact.
        driver.execute(
            identifier = null,
            sql = """
        |CREATE TABLE phone_number (
        |    id INTEGER PRIMARY KEY AUTOINCREMENT,
        |    contact_id INTEGER NOT NULL,
        |    type INTEGER NOT NULL,
        |    tail TEXT NOT NULL,
        |    number_seq INTEGER NOT NULL,
        |    phoneNumber TEXT NOT NULL,
        |    created_at INTEGER NOT NULL DEFAULT 0,
        |    FOREIGN KEY (contact_id) REFERENCES contact(id) ON DELETE CASCADE
        |)
        """.trimMargin(),
            parameters = 0,
            binders = null
        )
        driver.execute(null, "CREATE INDEX idx_contact_name ON contact(name)", 0, null)
        driver.execute(null, "CREATE INDEX idx_contact_user_id ON contact(user_id)", 0, null)
        // Indexing the tail and the full number lets rows be found by either field without
        // scanning the whole table.
        driver.execute(null, "CREATE INDEX idx_phone_tail ON phone_number(tail)", 0, null)
        driver.execute(null, "CREATE INDEX idx_phone_number ON phone_number(phoneNumber)", 0, null)
        driver.execute(null, "CREATE INDEX idx_contact_phone ON phone_number(contact_id)", 0, null)

        return QueryResult.Unit
    }

    /**
     * With only version 1 there is nothing to upgrade, so migrate runs no SQL and invokes none of
     * the callbacks.
     */
    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
}
