/*
 * Defines a shared color palette and a set of stateless composables for settings-style screens:
 * rounded cards holding label/value rows, an icon card with optional lines, bullet and emphasized
 * text, a footer with a divider and two string resources, and empty padded panels. None keeps
 * state or calls the others. Each reads the top-level colors directly, so changing one color
 * restyles every composable that references it.
 */
package app.garnetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R

/**
 * Top-level palette read by the composables below; colorSurface fills all five Surface cards, and
 * colorBackground is the Scaffold container color.
 */
val colorBackground = Color(0xFF030712)
val colorSurface = Color(0xFF1E293B)
val colorCardBackground = Color(0xFF334155)
val colorPrimaryText = Color(0xFF475569)
val colorSecondaryText = Color(0xFF64748B)
val colorHighlight = Color(0xFF94A3B8)
val colorAccent = Color(0xFFCBD5E1)
val colorTitleText = Color(0xFFE2E8F0)
val colorDivider = Color(0xFFF1F5F9)
val colorBorder = Color(0xFF22D3EE)
private val colorCyan = Color(0xFF06B6D4)
val colorError = Color(0xFF34D399)
val colorHint = Color(0xFFFB923C)
private val colorBlue = Color(0xFF60A5FA)

@Composable
fun AppBarWithBack(onNavigateBack: () -> Unit) {
    // The top bar slot holds only the back IconButton, with no title, and the body is an empty Box
    // padded by the Scaffold's inner padding, so the screen shows just the button over the
    // background color.
    Scaffold(
        topBar = {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        containerColor = colorBackground,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding))
    }
}

@Composable
fun InfoRow(title: String, value: String) {
    // fillMaxWidth plus 4dp vertical padding on each card means consecutive rows stack with an 8dp
    // gap between their cards.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorSurface
    ) {
        // SpaceBetween sends the title to the start and the value to the end, leaving any spare
        // width between them.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = colorSecondaryText
            )
            Text(
                text = value,
                color = colorPrimaryText
            )
        }
    }
}

@Composable
fun ItemCard(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    caption: String? = null
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorSurface
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = colorSecondaryText
            )
            // The 12dp start padding is the only gap between the icon and the text column.
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = title,
                    color = colorTitleText
                )
                // Subtitle and caption are each drawn only when non-null; an empty string still
                // adds a Text line, so pass null to leave a line out.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colorSecondaryText
                    )
                }
                if (caption != null) {
                    Text(
                        text = caption,
                        color = colorHint
                    )
                }
            }
        }
    }
}

@Composable
fun BorderedCard() {
    // Draws a bordered panel with 12dp rounded corners and no content; the border is colorHint at
    // 30% alpha.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = colorSurface,
        border = BorderStroke(1.dp, colorHint.copy(alpha = 0.3f))
    ) {
        // The empty Box padded by 16dp is what gives the panel its height, twice the padding.
        Box(modifier = Modifier.padding(16.dp))
    }
}

@Composable
fun BulletItem(text: String) {
    // Top alignment keeps the bullet beside the first line when the text wraps.
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "\u2022",
            modifier = Modifier.padding(end = 8.dp),
            color = colorSecondaryText
        )
        // The explicit lineHeight and color take precedence over the matching values in the
        // bodySmall style.
        Text(
            text = text,
            color = colorAccent,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ColoredText(text: String, color: Color) {
    // FontWeight.SemiBold overrides the weight that titleMedium carries, so every use renders
    // semibold in the caller's color.
    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun NumberedInfoRow(number: Int, title: String, value: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorSurface
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            // The number is shown through toString with no range check, so 0 or -3 appear exactly
            // as passed.
            Text(
                text = number.toString(),
                modifier = Modifier.padding(end = 8.dp),
                color = colorSecondaryText
            )
            Column {
                Text(
                    text = title,
                    color = colorPrimaryText
                )
                Text(
                    text = value,
                    color = colorSecondaryText
                )
            }
        }
    }
}

@Composable
fun SummaryColumn() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = colorCardBackground
        )
        Text(
            text = stringResource(R.string.footer_note),
            color = colorSecondaryText,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.footer_copyright),
            color = colorPrimaryText,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun Separator() {
    // Uses the same rounded surface as the cards above but has no border or content; its empty Box
    // padded by 12dp gives it a height of 24dp.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = colorSurface
    ) {
        Box(modifier = Modifier.padding(12.dp))
    }
}
