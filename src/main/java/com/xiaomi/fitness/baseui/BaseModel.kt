/*
 * Model that runs a caller's block on a chosen dispatcher, handing it a service of the requested
 * type taken from the injected repository.
 */
package com.xiaomi.fitness.baseui

import com.xiaomi.fitness.common.repository.Repository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.marker.RepositoryQualifier

open class BaseModel : Model {

    @Inject
    @RepositoryQualifier
    lateinit var repository: Repository

    /**
     * The repository must be injected before this runs, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    override suspend fun <T> request(
        t: Class<T>,
        dispatcher: CoroutineDispatcher,
        block: suspend CoroutineScope.(T) -> Unit,
    ) {
        withContext(dispatcher) {
            block(repository.getService(t))
        }
    }
}
