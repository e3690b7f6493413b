/*
 * The body of a navigation destination chosen by kind, where both branches wrap the same
 * NavController in BadgeBridge objects with different tags. The animation scope and the back-stack
 * entry are ignored.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.garnetia.ui.AppBarWithBack
import app.garnetia.ui.licenseDialog
import dialog.BadgeBridge

class NavDestinationSwitchLambda(
	private val navigator: NavController,
	private val kind: Int
) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		// Only kind 0 shows the back app bar, tagged 4. Any other kind, negative ones included,
		// opens licenseDialog with bridges tagged 5 and 6.
		when (kind) {
			0 -> AppBarWithBack(
				BadgeBridge(
					navigator, 4
				)
			)
			else -> licenseDialog(
				BadgeBridge(
					navigator, 5
				), BadgeBridge(navigator, 6)
			)
		}
	}
}
