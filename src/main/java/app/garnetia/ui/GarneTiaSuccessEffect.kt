package app.garnetia.ui

import com.renrafen.pro.model.GarneTiaResult
import garnetia.viewmodel.GarneTiaViewModel

/**
 * Calls onSuccess when the view model's current result is a success.
 */
class GarneTiaSuccessEffect(
    private val viewModel: GarneTiaViewModel,
    private val onSuccess: () -> Unit
) {
    /**
     * Reads the current result once, so a later change does not trigger onSuccess until this is
     * invoked again.
     */
    suspend operator fun invoke() {
        val result: GarneTiaResult? = viewModel.planResult.value
        if (result != null && result.success) {
            onSuccess()
        }
    }
}
