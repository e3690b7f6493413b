/*
 * Navigation option blocks chosen by kind and exposed as five shared companion instances. The
 * route blocks pop up to "disclaimer" or "input" and pass the inclusive or exclusive
 * PopUpToBuilder block as the nested configuration, so one navigation call runs two instances.
 */
package app.ui3

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Kinds 0 and 2 configure a PopUpToBuilder; the other kinds configure a NavOptionsBuilder.
class NavOptionsLambda(
	private val kind: Int
) : (Any?) -> Unit {
	/**
	 * The builder is cast without a check, so a block given the wrong builder type, or null,
	 * throws.
	 */
	override fun invoke(builder: Any?) {
		when (kind) {
			0 -> (builder as PopUpToBuilder).inclusive = true
			1 -> (builder as NavOptionsBuilder).popUpTo("disclaimer", POP_UP_TO_INCLUSIVE)
			2 -> (builder as PopUpToBuilder).inclusive = false
			3 -> (builder as NavOptionsBuilder).popUpTo("input", POP_UP_TO_EXCLUSIVE)
			else -> (builder as NavOptionsBuilder).launchSingleTop = true
		}
	}
	
	/**
	 * Each instance holds only its kind, so one instance can serve every navigation call.
	 */
	companion object {
		val POP_UP_TO_INCLUSIVE = NavOptionsLambda(0)
		val DISCLAIMER_NAVIGATION = NavOptionsLambda(1)
		val POP_UP_TO_EXCLUSIVE = NavOptionsLambda(2)
		val INPUT_NAVIGATION = NavOptionsLambda(3)
		val SINGLE_TOP_NAVIGATION = NavOptionsLambda(4)
	}
}
