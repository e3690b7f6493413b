package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

class PlanSuccessCallback(
    private val planStage: GarneTiaViewModel,
    private val onSuccess: (() -> Unit)?
) {
    suspend operator fun invoke() {
        val uiState = planStage.planResult.value
        // A null result or a failed plan does nothing. The flow's current value is read once, with
        // no wait.
        if (uiState?.success == true) {
            onSuccess?.invoke()
        }
    }
}
