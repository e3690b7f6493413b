/*
 * Defines the screen palette as fixed color constants and two composables: a full-screen notice
 * that keeps its accept button locked until an eight-second countdown has run and a checkbox is
 * ticked, and a bold label stacked over its value text. The notice keeps three pieces of
 * remembered state. The countdown coroutine writes secondsLeft and countdownFinished, the checkbox
 * writes checked, and the button reads all three. Accepting only calls the supplied callback, so
 * the caller has to stop showing the dialog.
 */
package app.garnetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import kotlinx.coroutines.delay

/**
 * Drawn at 95% alpha as the backdrop that covers the screen behind the notice card.
 */
val primaryColor: Color = Color( 0xFF030712)

/**
 * Fill color of the notice card.
 */
val primaryVariantColor: Color = Color( 0xFF1E293B)

val secondaryColor: Color = Color( 0xFF334155)

val secondaryVariantColor: Color = Color( 0xFF475569)

val accentVariantColor: Color = Color( 0xFF64748B)

val valueTextColor: Color = Color( 0xFF94A3B8)

val bodyTextColor: Color = Color( 0xFFCBD5E1)

val titleTextColor: Color = Color( 0xFFE2E8F0)

val onPrimaryColor: Color = Color( 0xFFF1F5F9)

val successVariantColor: Color = Color( 0xFF22D3EE)

val highlightColor: Color = Color( 0xFFF87171)

val dividerColor: Color = Color( 0xFFEF4444)


val initialStep: Int = 0


// --- UI Building Blocks ---

@Composable
fun DisclaimerDialog(onDisclaimerAccepted: () -> Unit) {
    val context = LocalContext.current

    // Starts false and is set only by the countdown coroutine; together with checked it gates the
    // accept button.
    var countdownFinished by remember { mutableStateOf(false) }

    // Seconds still to wait, shown as the button label until the countdown ends; starting at 8
    // gives eight one-second ticks before the button can be enabled.
    var secondsLeft by remember { mutableIntStateOf(8) }

    // Checkbox state; unticking it after the countdown disables the button again.
    var checked by remember { mutableStateOf(false) }

    // Countdown before the notice can be accepted
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the dialog enters composition and is cancelled if
        // it leaves; the remembered state is dropped then too, so showing the dialog again
        // restarts at 8. Trace: after eight delays the count goes 8, 7 … 0, then the loop exits.
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
        }
        countdownFinished = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(primaryColor.copy(alpha = 0.95f), RectangleShape)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 95% of the padded height and scrolls vertically, so a long body text
        // stays reachable on small screens.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .verticalScroll(rememberScrollState()),
            shape = RoundedCornerShape(16.dp),
            color = primaryVariantColor,
            shadowElevation = 8.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(stringResource(R.string.divep_disclaimer_title), color = titleTextColor)

                Text(stringResource(R.string.divep_disclaimer_body), color = bodyTextColor)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = { c: Boolean -> checked = c }
                    )
                    Text(stringResource(R.string.divep_disclaimer_accept), color = titleTextColor)
                }

                // The callback is passed straight through; enabled needs both the ticked box and
                // the finished countdown, so neither one alone unlocks it.
                Button(
                    onClick = onDisclaimerAccepted,
                    enabled = checked && countdownFinished,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Shows the remaining seconds while counting, then the same accept string used
                    // as the checkbox label.
                    Text(
                        if (countdownFinished) stringResource(R.string.divep_disclaimer_accept)
                        else secondsLeft.toString()
                    )
                }
            }
        }
    }
}

/**
 * Stacks a bold label over smaller value text with a 4dp gap; the fixed 18sp line height overrides
 * the one from bodySmall, so values that wrap keep even spacing.
 */
@Composable
fun LabelValueRow(label: String, value: String) {
    Column {
        Text(
            text = label,
            color = titleTextColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = value,
            color = valueTextColor,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
