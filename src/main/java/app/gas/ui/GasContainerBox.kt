/*
 * Forwards every argument unchanged to Material 3's TextFieldDefaults.ContainerBox, opting into
 * its experimental API so callers need no opt-in of their own.
 */
package app.gas.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * Draws the field's container in `shape`. Its colours come from `colors`, chosen by enabled, error
 * and interaction state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GasContainerBox(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    shape: Shape,
) {
    // The order must match ContainerBox's parameters, because swapping the two booleans would
    // still compile.
    TextFieldDefaults.ContainerBox(enabled, isError, interactionSource, colors, shape)
}
