/*
 * Draws one adjustable setting row: the label sits on the left, and a cluster on the right holds a
 * step-down button, the tappable value text, the unit label and a step-up button. Each step button
 * runs a SliderStepAction, which gets 0 for the left button and 1 for the right one, together with
 * the current value, the range and onValueChange. A tap on the value text writes into two
 * caller-owned MutableState holders, editText and showEditDialog. Whatever reads those holders
 * reacts to the tap. All sizes arrive as plain Floats and become dp only at the point of use.
 */
package app.garnetia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Label on the left; on the right a step-down button, the tappable value text, the unit and a
 * step-up button.
 */
@Composable
internal fun SliderRowContent(
    horizontalPadding: Float,
    verticalPadding: Float,
    compact: Boolean,
    label: String,
    buttonSize: Float,
    value: Double,
    valueRange: ClosedFloatingPointRange<Double>,
    onValueChange: (Double) -> Unit,
    spacing: Float,
    displayValue: String,
    unitLabel: String,
    iconSize: Float,
    editText: MutableState<String>,
    showEditDialog: MutableState<Boolean>,
) {

    // SpaceBetween pushes the label to the start and the control cluster to the end. Any spare
    // width falls between them, not inside the cluster.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When compact, the label drops to 9 sp and the unit text to 8 sp.
        val labelStyle = if (compact) {
            MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp)
        } else {
            MaterialTheme.typography.labelSmall
        }
        // The label is drawn in PrimaryText at normal weight. Only its font size depends on
        // compact.
        Text(text = label, color = PrimaryText, fontWeight = FontWeight.Normal, style = labelStyle)
        // spacedBy(2.dp) adds 2 dp between every pair of children, on top of the explicit Spacers.
        // For example, the gap from the step-down button to the value box is 2 + spacing + 2 dp,
        // and the gap from the value box to the unit text is 2 + 2 + 2 = 6 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Step buttons lower or raise the value by 1 within the range
            val decrement = remember(value, 1.0, valueRange, onValueChange) {
                // The constant 1.0 key never changes, so the action is rebuilt only when value,
                // valueRange or onValueChange changes. This keeps the captured value current after
                // each step.
                SliderStepAction(0, value, valueRange, onValueChange)
            }
            // Step buttons are squares of buttonSize dp with an iconSize dp icon inside.
            Surface(
                modifier = Modifier
                    .size(buttonSize.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = decrement),
                color = CardBackground,
            ) {
                // With contentDescription set to null, the arrow icon has no accessibility label.
                Icon(
                    Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp),
                )
            }
            // The spacing parameter widens only the gap before the value box. The gap after it is
            // fixed.
            Spacer(modifier = Modifier.width(spacing.dp))
            // A tap writes displayValue into editText and sets showEditDialog to true. The lambda
            // is rebuilt only when displayValue changes.
            val openEditor = remember(displayValue) {
                {
                    // Each tap overwrites editText, so any earlier unsaved text in it is replaced
                    // by the current displayValue.
                    editText.value = displayValue
                    showEditDialog.value = true
                }
            }
            // The value box is tinted AccentColor at 8% alpha, with a 6 dp corner radius.
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = openEditor),
                color = AccentColor.copy(alpha = 0.08f),
            ) {
                // The text shown is displayValue, not value. Value only feeds the step actions.
                Text(text = displayValue, modifier = Modifier.padding(horizontal = 6.dp))
            }
            // This gap, the one after the unit text, and the cluster's own 2 dp spacing together
            // set the distance around the unit label.
            Spacer(modifier = Modifier.width(2.dp))
            val unitStyle = if (compact) {
                MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp)
            } else {
                MaterialTheme.typography.labelSmall
            }
            // The unit text uses SecondaryText, which sets it apart from the label colour.
            Text(text = unitLabel, color = SecondaryText, fontWeight = FontWeight.Normal, style = unitStyle)
            Spacer(modifier = Modifier.width(2.dp))
            val increment = remember(value, 1.0, valueRange, onValueChange) {
                // The keys match the step-down action. Only the direction argument, 1, differs.
                SliderStepAction(1, value, valueRange, onValueChange)
            }
            // This mirrors the step-down button, with the same size, corner radius and
            // CardBackground colour.
            Surface(
                modifier = Modifier
                    .size(buttonSize.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = increment),
                color = CardBackground,
            ) {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp),
                )
            }
        }
    }

}
