package app.garnetia.ui

import androidx.compose.runtime.Composable
import com.renrafen.pro.model.GarneTiaResult

/**
 * Passes the result and the expanded flag to the overview card; isCompact is not used.
 */
@Composable
fun GarneTiaResultLambda(
    result: GarneTiaResult,
    isCompact: Boolean,
    isExpanded: Boolean
) = GarneTiaUi.ResultOverview(result, isExpanded)
