package app.garnetia.ui

import androidx.compose.runtime.Composable

/**
 * Forwards unchanged to GasStageRow, in the same argument order.
 */
@Composable
fun DiveStatsContentLambda(
    state: MergedStage,
    value: Double,
    position: Int
) = GarneTiaUi.GasStageRow(state, value, position)
