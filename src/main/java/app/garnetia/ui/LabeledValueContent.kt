/*
 * Draws one numbered entry: a small tinted circle holding the number, with the title above the
 * value text to its right. The three properties are fixed at construction, and Content reads them
 * each time it composes.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Row with a numbered circle, a title and a description.
 */
class LabeledValueContent(
    val number: Int,
    val title: String,
    val value: String,
) {
    /**
     * number is shown inside the circle, with title and value stacked beside it.
     */
    @Composable
    fun Content() {
        // Vertical centering keeps the circle level with the middle of the text column when the
        // value wraps to several lines.
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 14dp corner radius on a 28dp square makes a full circle; the accent at 20% alpha
            // gives a light fill behind the full-strength number.
            Surface(
                modifier = Modifier.size(28.dp),
                shape = RoundedCornerShape(14.dp),
                color = stepAccentColor.copy(alpha = 0.2f)
            ) {
                // Surface passes its size down as a minimum to this Box, so centering places the
                // number in the middle of the circle.
                Box(contentAlignment = Alignment.Center) {
                    Text(number.toString(), color = stepAccentColor)
                }
            }
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    text = title,
                    color = stepTitleColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = value,
                    color = stepTextColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
