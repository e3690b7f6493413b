package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType
import garnetia.viewmodel.GarneTiaViewModel

class ParsedPlanSubmitAction(
    private val stage: String,
    private val shift: String,
    private val planStage: GarneTiaViewModel,
    private val prepLabel: WorkloadType
) : () -> Unit {
    override fun invoke() {
        // Blank or unparseable text becomes 0.0, and the check below rejects it.
        val stageVal = stage.toDoubleOrNull() ?: 0.0
        val shiftVal = shift.toDoubleOrNull() ?: 0.0
        // A waypoint is added only when both values are positive. Otherwise nothing happens.
        if (stageVal > 0 && shiftVal > 0) {
            planStage.addWaypoint(stageVal, shiftVal, prepLabel)
        }
    }
}
