/*
 * Gives MiWearDatabase::class two entry points: schema returns the shared Schema object, and
 * newInstance wraps a caller's SqlDriver in a new MiWearDatabaseImpl.
 */
@file:JvmName("MiWearDatabaseImplKt")

package com.xiaomi.ai.internal.database.aimiwearinternal

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.xiaomi.ai.internal.database.MiWearDatabase

import kotlin.Unit
import kotlin.reflect.KClass

public val KClass<MiWearDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MiWearDatabaseImpl.Schema

public fun KClass<MiWearDatabase>.newInstance(driver: SqlDriver): MiWearDatabase =
    MiWearDatabaseImpl(driver)
