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
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Label on the left; on the right a step-down button, a tappable title, the unit and a step-up
 * button.
 */
@Composable
internal fun SliderRowContent(
    horizontalPadding: Float,
    verticalPadding: Float,
    selected: Boolean,
    label: String,
    height: Float,
    value: Double,
    valueRange: ClosedFloatingPointRange<Double>,
    onValueChange: (Double) -> Unit,
    spacing: Float,
    title: String,
    unitLabel: String,
    thumbSize: Float,
    activeColor: MutableState<String>,
    inactiveColor: MutableState<Boolean>,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When selected, the label drops to 9 sp and the unit text to 8 sp.
        val labelStyle = if (selected) {
            MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp)
        } else {
            MaterialTheme.typography.labelSmall
        }
        Text(text = label, color = PrimaryText, fontWeight = FontWeight.Normal, style = labelStyle)
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Step buttons lower or raise the value by 1 within the range
            val decrement = remember(value, 1.0, valueRange, onValueChange) {
                // The action captures value when it is built, so value is a remember key. Without
                // it, a second tap would step from the old value again.
                SliderStepAction(0, value, valueRange, onValueChange)
            }
            // Step buttons are squares of height dp with a thumbSize dp icon inside.
            Surface(
                modifier = Modifier
                    .size(height.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = decrement),
                color = CardBackground,
            ) {
                Icon(
                    Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(thumbSize.dp),
                )
            }
            Spacer(modifier = Modifier.width(spacing.dp))
            // A tap writes title into activeColor and sets inactiveColor to true. The lambda is
            // rebuilt only when title changes.
            val openEditor = remember(title) {
                {
                    activeColor.value = title
                    inactiveColor.value = true
                }
            }
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = openEditor),
                color = AccentColor.copy(alpha = 0.08f),
            ) {
                // The text shown is title, not value. Value only feeds the step actions.
                Text(text = title, modifier = Modifier.padding(horizontal = 6.dp))
            }
            Spacer(modifier = Modifier.width(2.dp))
            val unitStyle = if (selected) {
                MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp)
            } else {
                MaterialTheme.typography.labelSmall
            }
            Text(text = unitLabel, color = SecondaryText, fontWeight = FontWeight.Normal, style = unitStyle)
            Spacer(modifier = Modifier.width(2.dp))
            // Same as the decrement, but mode 1 clamps at valueRange.endInclusive instead of
            // start.
            val increment = remember(value, 1.0, valueRange, onValueChange) {
                SliderStepAction(1, value, valueRange, onValueChange)
            }
            Surface(
                modifier = Modifier
                    .size(height.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = increment),
                color = CardBackground,
            ) {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(thumbSize.dp),
                )
            }
        }
    }

}
