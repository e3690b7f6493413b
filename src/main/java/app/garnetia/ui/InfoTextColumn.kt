/*
 * Shows the identity code in one row: bold monospace text filling the free width, followed by a
 * copy icon button. Both use LicenseCodeColor. Pressing the button runs CopyIdentityToClipboard
 * with the same context and code, so the copied text always matches what is displayed.
 */
package app.garnetia.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 身份码一行：文字加右侧操作按钮
class InfoTextColumn(
    private val context: Context,
    private val identityCode: String,
) {

    @Composable
    operator fun invoke() {
        // End padding is 4dp against 16dp at the start, so the button sits closer to the right
        // edge than the text does to the left.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because weight(1f) gives the text all width the button leaves, a long code wraps
            // rather than pushing the button out of the row.
            Text(
                text = identityCode,
                modifier = Modifier.weight(1f),
                color = LicenseCodeColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center,
            )
            // A new handler is built on each composition, so it always copies the identityCode
            // currently held.
            IconButton(
                onClick = CopyIdentityToClipboard(context, identityCode),
                content = { Icon(Icons.Filled.ContentCopy, contentDescription = null, tint = LicenseCodeColor) },
            )
        }
    }
}
