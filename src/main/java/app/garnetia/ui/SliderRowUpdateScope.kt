/*
 * Renders an EditableValueCard under this name, adding no state or logic of its own; valueRange,
 * modifier and compact have no defaults here, so each caller must pass them explicitly.
 */
package app.garnetia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes every argument unchanged to EditableValueCard, under the same names.
 */
@Composable
internal fun SliderRowUpdateScope(
    label: String,
    value: Double,
    unit: String,
    onValueChange: (Double) -> Unit,
    valueRange: ClosedFloatingPointRange<Double>,
    modifier: Modifier,
    compact: Boolean,
) {
    EditableValueCard(
        label = label,
        value = value,
        unit = unit,
        onValueChange = onValueChange,
        valueRange = valueRange,
        modifier = modifier,
        compact = compact,
    )
}
