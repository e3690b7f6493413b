package app.garnetia.ui

import androidx.compose.runtime.Composable
import com.renrafen.pro.model.GarneTiaResult

/**
 * Passes the result and both layout flags straight to SummaryCard.
 */
@Composable
fun GarneTiaResultLambda(
    uiState: GarneTiaResult,
    isCompact: Boolean,
    isExpanded: Boolean
) = SummaryCard(uiState, isCompact, isExpanded)
