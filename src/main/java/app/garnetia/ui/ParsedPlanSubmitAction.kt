/*
 * Parses the depth and time text when invoked and adds a waypoint with the given workload to the
 * view model.
 */
package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType
import garnetia.viewmodel.GarneTiaViewModel

class ParsedPlanSubmitAction(
    private val depthText: String,
    private val timeText: String,
    private val viewModel: GarneTiaViewModel,
    private val workload: WorkloadType
) : () -> Unit {
    override fun invoke() {
        val depth = depthText.toDoubleOrNull() ?: 0.0
        val time = timeText.toDoubleOrNull() ?: 0.0
        // Unparseable text counts as 0.0, so only two positive values add a waypoint.
        if (depth > 0 && time > 0) {
            viewModel.addWaypoint(depth, time, workload)
        }
    }
}
