/*
 * Draws a workload details row. The gradient factors and base SAC are stacked on the left, and the
 * workload's localized description sits on the right. Each text uses smaller type when isWatch is
 * set.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.model.WorkloadType

@Composable
fun WorkloadDetailsContent(
    workload: WorkloadType,
    paddingDp: Dp,
    isWatch: Boolean
) {
    val typography = MaterialTheme.typography
    Row(
        modifier = Modifier.padding(paddingDp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // Gradient factors are fractions shown as truncated percentages, e.g. gfLow 0.5 and
            // gfHigh 0.75 give "GF 50 / 75".
            val gfText = "GF ${(workload.gfLow * 100).toInt()} / ${(workload.gfHigh * 100).toInt()}"
            Text(gfText, color = ColorGrey, fontWeight = FontWeight.SemiBold, style = if (isWatch) typography.labelSmall else typography.labelMedium)
            // baseSac is truncated to whole litres per minute, so 14.8 shows as "SAC 14 L/min".
            val sacText = "SAC ${workload.baseSac.toInt()} L/min"
            Text(sacText, color = ColorRed, style = if (isWatch) typography.labelSmall.copy(fontSize = 9.sp) else typography.labelSmall)
        }
        val typeText = stringResource(
            id = when (workload) {
                WorkloadType.RESTING -> R.string.workload_resting_desc
                WorkloadType.LIGHT_WORK -> R.string.workload_light_work_desc
                WorkloadType.MEDIUM_WORK -> R.string.workload_medium_work_desc
                WorkloadType.HEAVY_PUSHING -> R.string.workload_heavy_pushing_desc
            }
        )
        // TextAlign.End keeps a wrapped description flush against the row's right edge, opposite
        // the left column.
        Text(typeText, color = ColorRed, textAlign = TextAlign.End, style = if (isWatch) typography.labelSmall.copy(fontSize = 9.sp) else typography.labelSmall)
    }
}
