package app.garnetia.ui

import I.m0_2

class DelayedResetLambda(val visibleState: m0_2<Boolean>) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during the 3 s wait, the value stays as it was.
        kotlinx.coroutines.delay(3000L)
        visibleState.setValue(false)
    }
}
