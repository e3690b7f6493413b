/*
 * Suspending callback that runs onSuccess only when the view model's current plan result reports
 * success.
 */
package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

class PlanSuccessCallback(
    private val viewModel: GarneTiaViewModel,
    private val onSuccess: (() -> Unit)?
) {
    suspend operator fun invoke() {
        val result = viewModel.planResult.value
        // A null result counts as not successful.
        if (result?.success == true) {
            onSuccess?.invoke()
        }
    }
}
