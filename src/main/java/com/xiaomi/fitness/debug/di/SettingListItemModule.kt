package com.xiaomi.fitness.debug.di

import f8.h_2
import h8.e_2
import j8.f_2
import v8.a_2

/**
 * The annotations are used as they stand; this object has no members of its own.
 */
@h_2
@e_2(a_2::class, f_2::class)
object SettingListItemModule
