package app.garnetia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LabeledSlider(
    label: String,
    value: Double,
    unit: String,
    inPadi: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // All arguments are passed through unchanged, except inPadi, which becomes isCompact.
    ValueCard(
        label        = label,
        value        = value,
        unit         = unit,
        isCompact    = inPadi,
        onClick      = onClick,
        modifier     = modifier,
    )
}
