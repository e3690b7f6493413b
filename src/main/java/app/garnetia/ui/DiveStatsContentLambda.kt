/*
 * Renders one merged stage row through GarneTiaUi, passing runtime and index.
 */
package app.garnetia.ui

import androidx.compose.runtime.Composable

@Composable
fun DiveStatsContentLambda(
    stage: MergedStage,
    runtime: Double,
    index: Int
) = GarneTiaUi.GasStageRow(stage, runtime, index)
