/*
 * Waits three seconds, then sets visibleState to false, unless cancelled during the delay.
 */
package app.garnetia.ui

import androidx.compose.runtime.MutableState

class DelayedResetLambda(val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(3000L)
        visibleState.value = false
    }
}
