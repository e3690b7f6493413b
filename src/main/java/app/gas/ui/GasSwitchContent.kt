/*
 * Draws one gas switch as a single row: its position number, the depth and time of the switch, and
 * the change from one gas to another with each gas's oxygen share. Every value shown comes from
 * the index and the GasSwitch passed in. Nothing is stored or changed here, so the row simply
 * recomposes with its inputs. Empty gas names are shown as AIR.
 */
package app.gas.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.garnetia.ui.GarneTiaUi
import com.renrafen.pro.R
import com.renrafen.pro.model.GasSwitch
import kotlin.math.roundToInt

/**
 * index is printed exactly as given, so a caller that counts from zero shows 0 for the first
 * switch.
 */
@Composable
internal fun GasSwitchContent(
    index: Int,
    gs: GasSwitch,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = index.toString(),
            color = GarneTiaUi.colorText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // toInt() cuts off any fraction instead of rounding, so a depth of 21.9 shows as 21 m;
            // the time below is cut the same way.
            Text(
                text = "${gs.depth.toInt()} m",
                color = GarneTiaUi.colorDefault,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The time goes in as a whole-number argument of a formatted string resource, so the
            // resource alone decides the unit and wording around it.
            Text(
                text =
                    stringResource(
                        R.string.pro_plan_resource_gas_timeline_action,
                        gs.time.toInt(),
                    ),
                color = GarneTiaUi.colorText,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Switch shown as "from gas -> to gas", each with its O2 fraction in percent
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                // ifEmpty replaces only an empty string; a name made of spaces is shown as it is.
                Text(
                    text = gs.fromGas.ifEmpty { "AIR" },
                    color = GarneTiaUi.colorText,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The fraction is scaled to a whole percent and rounded, so 0.5 becomes 50 and 0.29
                // becomes 29.
                Text(
                    text =
                        stringResource(
                            R.string.pro_plan_frag_slider_general_ppo2,
                            (gs.fromFO2 * 100).roundToInt(),
                        ),
                    color = GarneTiaUi.colorSky,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A null content description marks the arrow as decorative, so accessibility services
            // skip it and read only the gas texts.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp),
                tint = GarneTiaUi.colorDecoStop,
            )
            // The target gas uses the arrow's colour and is bold, so the gas being switched to
            // stands out; its percent line uses the same colour at 70 percent opacity.
            Column {
                Text(
                    text = gs.toGas.ifEmpty { "AIR" },
                    color = GarneTiaUi.colorDecoStop,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text =
                        stringResource(
                            R.string.pro_plan_frag_slider_general_ppo2,
                            (gs.toFO2 * 100).roundToInt(),
                        ),
                    color = GarneTiaUi.colorDecoStop.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
