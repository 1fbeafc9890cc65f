/*
 * Declares the SQLDelight database entry point: Schema and invoke both delegate to extension
 * functions on the KClass, which return the schema object and an implementation bound to the given
 * driver.
 */
package com.xiaomi.ability.contacts.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.xiaomi.ability.contacts.database.aimiwearability.getSchema
import com.xiaomi.ability.contacts.database.aimiwearability.newInstance
import databases.ContactDatabaseQueries
import kotlin.Unit

interface ContactDatabase : Transacter {

    val contactDatabaseQueries: ContactDatabaseQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = ContactDatabase::class.getSchema()

        operator fun invoke(driver: SqlDriver): ContactDatabase {
            return ContactDatabase::class.newInstance(driver)
        }
    }
}
