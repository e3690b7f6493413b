/*
 * A suspend function value over a CoroutineScope that does nothing and returns immediately.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class EmptySuspendLambda() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return
    }
}
