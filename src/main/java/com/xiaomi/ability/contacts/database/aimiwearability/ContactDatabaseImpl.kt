/*
 * Supplies the concrete ContactDatabase: the two KClass extensions return the schema object and a
 * private implementation, so the implementation class stays hidden outside this file.
 */
package com.xiaomi.ability.contacts.database.aimiwearability

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.xiaomi.ability.contacts.database.ContactDatabase
import app.cash.sqldelight.TransacterImpl
import databases.ContactDatabaseQueries
import kotlin.Unit
import kotlin.reflect.KClass
import com.xiaomi.ability.contacts.database.aimiwearability.ContactDatabaseImpl

public fun KClass<ContactDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    ContactDatabaseImplSchema

public fun KClass<ContactDatabase>.newInstance(driver: SqlDriver): ContactDatabase =
    ContactDatabaseImpl(driver)

private class ContactDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), ContactDatabase {
  // The queries object is built once per instance on the same driver that TransacterImpl uses, so
  // queries and transactions go through one driver.
  override val contactDatabaseQueries: ContactDatabaseQueries = ContactDatabaseQueries(driver)
}
