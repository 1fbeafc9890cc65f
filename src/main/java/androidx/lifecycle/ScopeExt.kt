/*
 * Extension functions that build a coroutine scope on the given dispatcher (Main by default),
 * launch the block in it right away, and register the scope with the ViewModel through
 * addCloseable, so clearing the ViewModel closes the scope.
 */
package androidx.lifecycle

import com.xiaomi.fitness.net.scope.AndroidScope
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 创建一个作用域并保存到ViewModel的tag中
 *
 * */
fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope {
    val scope = AndroidScope(dispatcher = dispatcher).launch(block)
    // The key is the scope's own toString(), so each scope object gets its own entry, and the same
    // scope is returned to the caller.
    return scope.also { addCloseable(it.toString(), it) }
}

/**
 * 创建一个网络请求作用域并保存到ViewModel的tag中
 * */
fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher = dispatcher).launch(block)
    return scope.also { addCloseable(it.toString(), it) }
}
