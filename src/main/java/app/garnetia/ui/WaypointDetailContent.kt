/*
 * Draws one waypoint as a single row: a numbered badge, then a middle column, then an edit button.
 * The middle column shows depth and time readings beside a workload chip, with a second line
 * giving that workload's GF and SAC figures. Everything shown comes straight from the parameters,
 * and the composable holds no state. The edit button is the only interactive element and calls
 * onClick.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R
import com.renrafen.pro.model.Waypoint
import com.renrafen.pro.model.WorkloadType

/**
 * index is printed verbatim, so the caller decides whether numbering starts at 0 or 1. color tints
 * the workload chip, while textColor is used only for the depth arrow and depth figure.
 */
@Composable
internal fun WaypointDetailContent(
    onClick: () -> Unit,
    index: Int,
    color: Color,
    textColor: Color,
    waypoint: Waypoint,
    workload: WorkloadType,
) {

    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Fixed 32 dp square filled with CardBackground; the Box inside centres the index text.
        Surface(
            modifier = Modifier.size(32.dp),
            shape = RoundedCornerShape(6.dp),
            color = CardBackground,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(text = index.toString())
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column whatever width is left after the fixed badge, spacer and 32
        // dp button, so long content is squeezed here instead of pushing the button out of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = textColor,
                    )
                    // toInt drops the fraction rather than rounding, so a depth of 29.9 shows as
                    // 29.
                    Text(
                        text = waypoint.depth.toInt().toString(),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.unit_m),
                        color = SecondaryText,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Time always uses PrimaryText instead of textColor and is truncated the same
                    // way, so 12.7 shows as 12.
                    Text(
                        text = waypoint.time.toInt().toString(),
                        color = PrimaryText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.unit_min),
                        color = SecondaryText,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Workload chip tinted with the workload colour
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = color.copy(alpha = 0.2f),
                ) {
                    // The chip text is workload.toString(), not a string resource, and its colour
                    // is the same color whose 20% alpha version fills the chip.
                    Text(text = workload.toString(), color = color)
                }
            }
            // Second line, 4 dp below the first, shows the workload's figures in MutedText at
            // label size.
            Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.FormatListNumbered,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MutedText,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // gfLow and gfHigh are multiplied by 100 and truncated, so 0.5 and 0.75 render as
                // GF 50/75. baseSac is truncated as well, so 18.6 shows as SAC 18.
                Text(
                    text = "GF ${(workload.gfLow * 100).toInt()}/${(workload.gfHigh * 100).toInt()} · SAC ${workload.baseSac.toInt()}",
                    color = MutedText,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Only this button forwards onClick; the rest of the row has no click handling of its own.
        IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
            Icon(Icons.Filled.Edit, contentDescription = null)
        }
    }

}
