/*
 * Shows a bold label with a whole-number percentage and a secondary detail line under it, centered
 * in a column.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

// ── Progress label ────────────────────────────────────────────────────────────

@Composable
fun ProgressLabel(label: String, value: Double, detail: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The value is a fraction. Multiplying by 100 and calling toInt truncates, so 0.456 shows
        // as "45%", and 1.0 shows as "100%".
        Text("$label (${(value * 100).toInt()}%)", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        Text(detail, color = SecondaryTextColor, style = MaterialTheme.typography.labelSmall)
    }
}
