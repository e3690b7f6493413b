package app.gas.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Builds the decoration box lambda that a basic text field calls with its inner field. Note that
 * `label` is passed as the box's value and `container` fills its label slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun GasFieldDecorator(
    label: String,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    container: @Composable (() -> Unit)?,
    colors: TextFieldColors,
    borderColor: Shape,
): @Composable (@Composable () -> Unit) -> Unit =
    { inner ->
        TextFieldDefaults.DecorationBox(
            value = label,
            innerTextField = inner,
            enabled = enabled,
            singleLine = readOnly,
            visualTransformation = textStyle,
            interactionSource = interactionSource,
            isError = isError,
            label = container,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            container = {
                GasContainerBox(enabled, isError, interactionSource, colors, borderColor)
            },
        )
    }
