/*
 * Draws a tappable bordered card showing a label over a value with its unit. LabeledValueCard only
 * forwards its arguments to ValueCard, which does all the drawing.
 */
package app.garnetia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Thin wrapper so callers can pass compact. Everything is forwarded to ValueCard unchanged.
 */
@Composable
fun LabeledValueCard(
    label: String,
    value: Double,
    unit: String,
    compact: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // All arguments are passed through unchanged, except compact, which becomes isCompact.
    ValueCard(
        label        = label,
        value        = value,
        unit         = unit,
        isCompact    = compact,
        onClick      = onClick,
        modifier     = modifier,
    )
}

/**
 * Tappable card with the label above the value and its unit. Compact mode uses the smaller
 * corners, padding and text.
 */
@Composable
fun ValueCard(
    label: String,
    value: Double,
    unit: String,
    isCompact: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The label uses this size and the value uses 2 sp more, so 12/14 sp normally and 10/12 sp
    // when compact.
    val fontSize = if (isCompact) 10 else 12
    // Clip and border share the same corner radius, so the border follows the rounded edge.
    // Clickable comes after clip, so the touch area and ripple stay inside the corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(if (isCompact) 6.dp else 8.dp))
            .border(1.dp, BorderColor, RoundedCornerShape(if (isCompact) 6.dp else 8.dp))
            .clickable(onClick = onClick),
        color = CardBackground,
    ) {
        Column(modifier = Modifier.padding(if (isCompact) 6.dp else 8.dp)) {
            Text(text = label, color = SecondaryText, fontSize = fontSize.sp)
            Text(
                text = "$value $unit",
                color = PrimaryText,
                fontSize = (fontSize + 2).sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
