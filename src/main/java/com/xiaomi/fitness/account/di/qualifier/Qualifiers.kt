package com.xiaomi.fitness.account.di.qualifier

import javax.inject.Qualifier

/** Marks the map of cookie fetchers, keyed by host, that VerifyToken and CookieProviderImpl read. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CookieQualifier
