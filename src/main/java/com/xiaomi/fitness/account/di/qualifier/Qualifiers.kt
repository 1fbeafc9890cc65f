package com.xiaomi.fitness.account.di.qualifier

import dagger.MapKey
import javax.inject.Qualifier

/** Marks the map of cookie fetchers, keyed by host, that VerifyToken and CookieProviderImpl read. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CookieRequest

/** The host a cookie fetcher is filed under in the CookieRequest map. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class HostValue(val value: String)

/** Marks a provider whose result goes into a map multibinding. */
@Retention(AnnotationRetention.BINARY)
annotation class ScopedQualifier

/** Marks an HttpBeforeHandler that joins the set of request handlers. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RequestQualifier
