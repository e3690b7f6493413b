/*
 * The body of a navigation destination that renders PlannerScreen. It passes the view model, three
 * BadgeBridge objects over the same NavController tagged 1, 2 and 3, and a ContextStateCallback
 * tagged 3 that carries the context and the language state. The animation scope and the back-stack
 * entry are accepted but not used.
 */
package app.ui3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.garnetia.ui.PlannerScreen
import garnetia.viewmodel.GarneTiaViewModel
import language.AppLanguage
import app.ui2.ContextStateCallback
import dialog.BadgeBridge

class NavDestinationLambda(
	val viewModel: GarneTiaViewModel,
	val navigator: NavController,
	val context: Context,
	val language: MutableState<AppLanguage>
) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		// Nothing is remembered, so every recomposition builds new bridge and callback objects.
		PlannerScreen(
			viewModel, BadgeBridge(
				navigator, 1
			), BadgeBridge(navigator, 2), BadgeBridge(navigator, 3), ContextStateCallback(3, context, language)
		)
	}
}
