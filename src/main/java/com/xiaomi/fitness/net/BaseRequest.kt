/*
 * Base class for network requests: a subclass names its service interface as the type argument,
 * and the Hilt-provided repository builds that service lazily. Calls run as lambdas on the service
 * inside an HttpFlow, and execute() passes raw responses to the configured result handler.
 */
package com.xiaomi.fitness.net

import com.google.gson.Gson
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.repository.Repository
import com.xiaomi.fitness.net.extensions.HttpPoint
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.marker.RepositoryQualifier
import java.io.IOException
import java.lang.reflect.ParameterizedType

abstract class BaseRequest<T> {

    /**
     * The Hilt entry point is looked up only once, on first use of gson or repository.
     */
    private val mRequestPoint by lazy {
        EntryPointAccessors.fromApplication(getApplication(), RequestPoint::class.java)
    }
    val mGson by lazy { mRequestPoint.gson }

    @RepositoryQualifier
    val repository by lazy { mRequestPoint.repository }

    val mService by lazy { getService() }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RequestPoint {
        val gson: Gson

        @RepositoryQualifier
        val repository: Repository
    }

    fun <R> request(
        scope: CoroutineScope = NetCoroutineScope(),
        request: suspend T.() -> R
    ): HttpFlow<T, R> {
        // The lambda runs with the service as its receiver, so its body can call service methods
        // directly.
        return HttpFlow(scope, mService, request)
    }

    fun <R, Z> request(
        scope: CoroutineScope = NetCoroutineScope(),
        request: suspend T.() -> R,
        success: (Z) -> Unit,
        error: (ApiException) -> Unit = {}
    ) {
        // This is the callback form: it attaches the error handler, then the success handler, and
        // returns nothing.
        HttpFlow(scope, mService, request).error(error).success(success)
    }

    // Resolves the service interface from the subclass's type argument.
    open fun getService(): T {
        // The cast works only when the subclass itself extends BaseRequest with a concrete class
        // argument, as in FooRequest : BaseRequest<FooApi>(). Any other case throws
        // ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return repository.getService(type as Class<T>)
    }

    @Throws(ApiException::class, IOException::class)
    fun <R> Any.execute(): R {
        // The handler is fetched through the entry point on every call, so its result type R is
        // not checked at compile time.
        return EntryPointAccessors.fromApplication(getApplication(), HttpPoint::class.java)
            .httpConfig.httpResultHandler.handleResponse(this)
    }

    /**
     * This T is the method's own type parameter and hides the class's T.
     */
    suspend fun <T> withIO(block: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }
}
