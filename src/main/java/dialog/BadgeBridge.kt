/*
 * Runs one navigation step, chosen by the fixed kind, each time it is invoked.
 */
package dialog

import androidx.navigation.NavController
import app.ui3.NavOptionsLambda

/**
 * A navigation action of the screens: 1 opens the result, 2 the back-bar screen, 3 the licence
 * screen, 4 and 5 go back, 6 returns to the planner after an activation.
 */
class BadgeBridge(
    private val navigator: NavController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 4, 5 and any unlisted value fall to popBackStack, and only kind 6 uses
        // INPUT_NAVIGATION instead of single-top options.
        when (kind) {
            1 -> navigator.navigate("result", NavOptionsLambda.SINGLE_TOP_NAVIGATION)
            2 -> navigator.navigate("my_dives", NavOptionsLambda.SINGLE_TOP_NAVIGATION)
            3 -> navigator.navigate("license", NavOptionsLambda.SINGLE_TOP_NAVIGATION)
            6 -> navigator.navigate("input", NavOptionsLambda.INPUT_NAVIGATION)
            else -> navigator.popBackStack()
        }
    }
}
