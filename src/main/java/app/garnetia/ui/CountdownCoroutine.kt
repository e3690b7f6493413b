package app.garnetia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class CountdownCoroutine(
    private val countdown: MutableIntState,
    private val finishedState: MutableState<Boolean>,
) {
    // Counts down once per second, then marks the countdown as finished
    suspend fun run() {
        // A countdown already at 0 or below sets finishedState at once. A start of 3 finishes
        // after about 3 s.
        while (countdown.intValue > 0) {
            delay(1000L)
            countdown.intValue = countdown.intValue - 1
        }
        finishedState.value = true
    }
}
