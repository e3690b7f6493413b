/*
 * Returns a lambda that, when composed, sets LocalContentColor to the given colour for everything
 * drawn inside content.
 */
package app.gas.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

internal fun ProvideContentColor(
    contentColor: Color,
    content: @Composable () -> Unit,
): @Composable () -> Unit =
    {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
