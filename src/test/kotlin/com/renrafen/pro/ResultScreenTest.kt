/*
 * Compose tests of the result screen. A plan is calculated through the planner, with a second gas
 * where a switch is needed. The view model's plan result is then compared with the texts on
 * screen: each stop, the gas switch time or oxygen percentage, and the total time. The screen is
 * very tall.
 */
package com.renrafen.pro

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ResultScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp(disclaimerAccepted = true)).around(compose)

    private val screen = PlannerScreen(compose)

    /**
     * True when any node's text equals this one, whether or not that node is scrolled into view.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTwoGasPlanShowsItsStopsItsGasSwitchAndItsTotalTime() {
        // Selects the EAN50 chip next to the default air, so the plan holds exactly one switch.
        compose.onNode(hasText("EAN50") and hasClickAction()).performScrollTo().performClick()
        screen.addWaypoint("40", "25")
        screen.calculateToResult()
        val result = screen.viewModel.planResult.value!!
        val switch = result.gasSwitches!!.single()
        assertEquals("EAN50", switch.toGas)
        assertTrue(result.stops.isNotEmpty())
        compose.onNodeWithText(screen.text(R.string.section_deco_title)).assertExists()
        // Depths and times are shown truncated to whole numbers, so a stop at 6.0 m for 2.5 min
        // reads 6 m and 2 min.
        result.stops.forEach { assertTrue(shows("${it.depth.toInt()} m") && shows("${it.time.toInt()} min")) }
        assertTrue(shows(screen.text(R.string.pro_plan_resource_gas_timeline_action, switch.time.toInt())))
        assertTrue(shows(screen.text(R.string.runtime_value, result.totalTime)))
    }

    @Test
    fun aGasSwitchToA29PercentMixShows29Percent() {
        // The custom gas dialog stores a typed 29 as 29 / 100.0.
        screen.viewModel.addGas("EAN29", 29 / 100.0)
        screen.addWaypoint("40", "25")
        screen.calculateToResult()
        assertEquals("EAN29", screen.viewModel.planResult.value!!.gasSwitches!!.single().toGas)
        // The switch must read 29, although 0.29 times 100 in doubles is 28.999999999999996, which
        // truncation would turn into 28.
        assertTrue(shows(screen.text(R.string.pro_plan_frag_slider_general_ppo2, 29)))
    }
}
