/*
 * Renders one fixed piece of UI chosen by an integer kind, with the number and kind both fixed at
 * construction and no state kept between calls. Invoking the object inside a composition emits
 * exactly one branch. Kinds 0 and 1 share the app root and kind 2 matches the fallback divider, so
 * several kinds produce identical output.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.garnetia.ui.Separator
import app.garnetia.ui.SummaryColumn
import app.garnetia.ui.colorBorder
import app.garnetia.ui.colorBright
import app.garnetia.ui.ColorLightGreen
import app.garnetia.ui.colorWorkLight
import app.ui2.ArrangementSpec

// Kinds 3, 6, 7 and 8 display [number]; the other kinds render a fixed composable.
class ComposableSwitchLambda(private val number: Int, private val kind: Int) {
	/**
	 * Must be called from a composable context, and its output depends only on the two constructor
	 * values.
	 */
	@Composable
	operator fun invoke() {
		// Any kind outside 0 to 8, negative values included, falls through to a divider.
		when (kind) {
			0, 1 -> ArrangementSpec.showAppRoot()
			2 -> HorizontalDivider(color = colorBorder)
			// Kind 3 shows the raw number centred, for example 4 renders as "4".
			3 -> Box(
				contentAlignment = Alignment.Center,
				modifier = Modifier
			) {
				Text(
					text = number.toString(),
					color = colorBorder,
					fontWeight = FontWeight.Bold,
					style = MaterialTheme.typography.labelMedium
				)
			}
			4 -> SummaryColumn()
			5 -> Separator()
			// Shows a one-based label: number 0 renders "#1" and number 4 renders "#5".
			6 -> Box(
				contentAlignment = Alignment.Center,
				modifier = Modifier
			) {
				Text(
					text = "#${number + 1}",
					color = ColorLightGreen,
					fontWeight = FontWeight.ExtraBold,
					style = MaterialTheme.typography.labelMedium
				)
			}
			// Kinds 7 and 8 differ only in padding and colour, and only kind 8 sets the
			// labelMedium style, so kind 7 uses the default text style.
			7 -> Text(
				text = number.toString(),
				modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
				color = colorBright,
				fontWeight = FontWeight.Bold
			)
			8 -> Text(
				text = number.toString(),
				modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
				color = colorWorkLight,
				fontWeight = FontWeight.Bold,
				style = MaterialTheme.typography.labelMedium
			)
			else -> HorizontalDivider(color = colorBorder)
		}
	}
}
