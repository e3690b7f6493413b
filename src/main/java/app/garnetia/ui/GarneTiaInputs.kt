/*
 * Renders the depth, time and workload form as a callable object. Invoking it emits a header, two
 * sliders side by side, a row of workload buttons and a calculate button. It holds no state of its
 * own: the caller owns the depth and time text and the chosen workload, and it must apply what the
 * three callbacks report for the form to change. The children are emitted with no enclosing
 * layout, so the caller's container decides how they stack. compact only shrinks spacing and
 * corner radii.
 */
package app.garnetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R
import com.renrafen.pro.model.WorkloadType
import garnetia.viewmodel.GarneTiaViewModel

/**
 * Input form for depth, time and workload.
 */
class GarneTiaInputs(
    private val compact: Boolean,
    private val depthInput: String,
    private val onDepthChange: (String) -> Unit,
    private val timeInput: String,
    private val onTimeChange: (String) -> Unit,
    private val selectedWorkload: WorkloadType,
    private val onWorkloadSelected: (WorkloadType) -> Unit,
    private val viewModel: GarneTiaViewModel
) {
    /**
     * Must be called from a composable context; the weight modifiers below rely on being inside
     * the Row lambdas.
     */
    @Composable
    operator fun invoke() {
        SectionHeader(title = stringResource(R.string.divep_user_params), icon = Icons.Filled.FormatListNumbered, compact = compact)

        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)) {
            // Empty or non-numeric text is shown as 0.0; the slider reports a Double, and its
            // toString puts text such as "12.0" into the caller's depth string.
            val depthVal: Double = depthInput.toDoubleOrNull() ?: 0.0
            LabeledSlider(
                label = stringResource(R.string.divep_depth),
                value = depthVal,
                unit = stringResource(R.string.divep_meter),
                onValueChange = { onDepthChange(it.toString()) },
                step = 1.0,
                valueRange = 0.0..100.0,
                modifier = Modifier.weight(1f),
                compact = compact
            )

            val timeVal: Double = timeInput.toDoubleOrNull() ?: 0.0
            // Time makes the same text round trip, with a 1 to 120 minute range and a step of 1.0.
            LabeledSlider(
                label = stringResource(R.string.divep_time),
                value = timeVal,
                unit = stringResource(R.string.divep_min),
                onValueChange = { onTimeChange(it.toString()) },
                step = 1.0,
                valueRange = 1.0..120.0,
                modifier = Modifier.weight(1f),
                compact = compact
            )
        }

        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))

        // Workload Type Mini-Buttons
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(if (compact) 3.dp else 6.dp)) {
            // One button per enum constant in declaration order; weight 1f gives each one an equal
            // share of the width.
            for (type in WorkloadType.entries) {
                val isSelected = selectedWorkload == type
                // clip comes before clickable, so the press feedback stays inside the rounded
                // corners; the selected entry gets the accent fill and a 1dp border.
                Surface(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(if (compact) 6.dp else 8.dp))
                        .clickable { onWorkloadSelected(type) },
                    shape = RoundedCornerShape(if (compact) 6.dp else 8.dp),
                    color = if (isSelected) planAccentColor else planSurfaceColor,
                    border = if (isSelected) BorderStroke(1.dp, planBorderColor) else null
                ) {
                    // Shows the enum constant's name as it is written, not a string resource.
                    Text(
                        text = type.name,
                        modifier = Modifier.padding(8.dp),
                        color = if (isSelected) Color.White else Color.LightGray
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // Sends the raw input strings, not the slider-parsed doubles, together with the selected
        // workload.
        Button(
            onClick = { viewModel.calculate(depthInput, timeInput, selectedWorkload) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = planAccentColor)
        ) {
            Text(stringResource(R.string.divep_calculate))
        }
    }
}
