/*
 * Renders a compact workload cell in one of two layouts chosen by variant. Padding and fonts
 * shrink when isWatch is set, and colours switch to white or a lighter work colour when isReport
 * is set.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.model.WorkloadType

// variant 0 shows a workload title with its gradient factors, any other variant a single-line label
@Composable
fun WorkloadSummaryContent(
    variant: Int,
    isWatch: Boolean,
    isReport: Boolean,
    item: Any
) {
    val typography = MaterialTheme.typography
    if (variant == 0) {
        // Variant 0 requires item to be a WorkloadType; any other type makes this cast throw
        // ClassCastException.
        val workload = item as WorkloadType
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = if (isWatch) 4.dp else 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val titleText = stringResource(
                id = when (workload) {
                    WorkloadType.RESTING -> R.string.workload_resting
                    WorkloadType.LIGHT_WORK -> R.string.workload_light_work
                    WorkloadType.MEDIUM_WORK -> R.string.workload_medium_work
                    WorkloadType.HEAVY_PUSHING -> R.string.workload_heavy_pushing
                }
            )
            Text(titleText, color = if (isReport) Color.White else ColorRed, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = if (isWatch) typography.labelSmall.copy(fontSize = 9.sp) else typography.labelSmall)
            // Gradient factors are shown as truncated percentages without spaces, e.g. gfLow 0.5
            // and gfHigh 0.75 give "GF 50/75".
            val gfText = "GF ${(workload.gfLow * 100).toInt()}/${(workload.gfHigh * 100).toInt()}"
            // In a report the factors are white at 80% alpha, so they stay a step below the
            // title's full white.
            Text(gfText, color = if (isReport) Color.White.copy(alpha = 0.8f) else ColorOrange, textAlign = TextAlign.Center, style = if (isWatch) typography.labelSmall.copy(fontSize = 7.sp) else typography.labelSmall.copy(fontSize = 8.sp))
        }
    } else {
        val style = if (isWatch) typography.labelSmall else typography.labelMedium
        // Any non-zero variant needs item to be a String or the cast throws; maxLines 1 keeps the
        // label on a single line.
        Text(item as String, modifier = Modifier.padding(vertical = if (isWatch) 8.dp else 12.dp), color = if (isReport) ColorWorkLight else ColorWork, fontWeight = if (isReport) FontWeight.SemiBold else FontWeight.Normal, textAlign = TextAlign.Center, maxLines = 1, style = style)
    }
}
