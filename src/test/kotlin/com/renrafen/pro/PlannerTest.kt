/*
 * Compose tests of the planner's inputs, driven through the UI. They cover waypoints, gas chips
 * and the custom gas dialog, the value cards and sliders, and what calculating does. Each test
 * acts through PlannerScreen and then reads the view model to check what was stored. FreshApp
 * accepts the disclaimer, so the planner opens at once.
 */
package com.renrafen.pro

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.model.Waypoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PlannerTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp(disclaimerAccepted = true)).around(compose)

    private val screen = PlannerScreen(compose)

    @Test
    @Config(qualifiers = "w560dp-h360dp-land")
    fun waypointsAreAddedRemovedAndClearedAndTextThatIsNoPositiveNumberAddsNothing() {
        // Picks the workload chip, and every waypoint added after it takes this workload.
        compose.onNodeWithText("HEAVY_PUSHING").performScrollTo().performClick()
        screen.addWaypoint("35", "12")
        // Non-numeric, negative and zero entries add nothing, so only the first and last of these
        // five calls add a waypoint.
        screen.addWaypoint("abc", "12")
        screen.addWaypoint("-5", "12")
        screen.addWaypoint("18", "0")
        screen.addWaypoint("18", "9")
        assertEquals(listOf(Waypoint(35.0, 12.0, "HEAVY_PUSHING"), Waypoint(18.0, 9.0, "HEAVY_PUSHING")), screen.viewModel.waypoints.value)
        // The remove control is the clickable node next to the 35.0 m text.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("35.0 m"))).performScrollTo().performClick()
        compose.onNodeWithText("35.0 m").assertDoesNotExist()
        compose.onNodeWithText("18.0 m").assertExists()
        screen.button(R.string.clear).performClick()
        compose.onNodeWithText("18.0 m").assertDoesNotExist()
        assertTrue(screen.viewModel.waypoints.value.isEmpty())
    }

    @Test
    fun presetGasesToggleAndACustomGasIsAddedOnlyWithANameAndANumber() {
        // Chips are matched by name and click action, and scrolled into view.
        fun chip(name: String) = compose.onNode(hasText(name) and hasClickAction()).performScrollTo()
        // EAN32 starts unselected and AIR selected, and one click flips each of them.
        chip("EAN32").performClick()
        chip("EAN32").assertIsSelected()
        chip("AIR").performClick()
        chip("AIR").assertIsNotSelected()
        fun addCustom(name: String, o2: String) {
            screen.button(R.string.custom_gas_add).performClick()
            screen.field(R.string.custom_gas_name).performTextReplacement(name)
            screen.field(R.string.custom_gas_o2).performTextReplacement(o2)
            compose.onNodeWithText(screen.text(R.string.confirm)).performClick()
        }
        // A blank name, a non-numeric oxygen value and a name already in the list are all refused,
        // so after three tries only EAN32 is selected.
        addCustom(" ", "21")
        addCustom("Tx21/35", "abc")
        addCustom("EAN32", "40")
        assertEquals(listOf("EAN32"), screen.viewModel.selectedGases.value)
        // A valid name and number are added and selected, with 21 stored as the fraction 0.21.
        addCustom("Tx21/35", "21")
        assertEquals(listOf("EAN32", "Tx21/35"), screen.viewModel.selectedGases.value)
        assertEquals(0.21, screen.viewModel.gasMixes.value.last().fO2, 1e-9)
    }

    @Test
    fun theValueCardsAndSlidersSetThePlanFiguresWithinTheirRanges() {
        // The cylinder card shows 12 L, and typing 50 in its dialog is held to the top of its
        // range, 30 L.
        compose.onNodeWithText("12 L").performClick()
        compose.onNode(hasSetTextAction() and hasText("12")).performTextReplacement("50")
        compose.onNodeWithText(screen.text(R.string.confirm)).performClick()
        compose.onNodeWithText("30 L").assertIsDisplayed()
        // The second clickable node beside the 50 bar reserve raises it by one, to 51 bar.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("50 bar")))[1].performClick()
        compose.onNodeWithText("51 bar").assertIsDisplayed()
        // Sliders are found by their set-progress action. Going by the assertions below, index 0
        // is temperature, index 1 altitude and index 3 ascent rate.
        val sliders = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        sliders[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        sliders[1].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(1200f) }
        sliders[3].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(9f) }
        val vm = screen.viewModel
        assertEquals(30.0, vm.cylinderVolume.value, 0.0)
        assertEquals(51.0, vm.reservePressure.value, 0.0)
        assertEquals(35.0, vm.temperature.value, 0.0)
        assertEquals(1200.0, vm.altitude.value, 0.0)
        assertEquals(9.0, vm.ascentRate.value, 0.0)
    }

    @Test
    fun calculatingAPlanOpensTheResultScreenAndUsesOneTrial() {
        screen.addWaypoint("30", "20")
        // A successful calculation opens the result screen and takes the trials from 5 to 4.
        screen.calculateToResult()
        assertNotNull(screen.viewModel.planResult.value)
        assertEquals(4, LicenseManager.getTrialCount())
    }

    @Test
    fun aDepthOutOfRangeShowsItsMessageAndUsesNoTrial() {
        // With no waypoints, the calculate button is disabled.
        screen.button(R.string.calculate).assertIsNotEnabled()
        screen.addWaypoint("120", "20")
        screen.button(R.string.calculate).performClick()
        // The view model words its messages with the application's resources.
        val message = compose.activity.application.getString(R.string.error_invalid_depth, 1)
        compose.onNodeWithText(message).performScrollTo().assertIsDisplayed()
        // The refused depth used no trial.
        assertEquals(5, LicenseManager.getTrialCount())
    }

    @Test
    fun theBackBarScreenOpensFromTheHeaderAndReturns() {
        // The header's list button comes first on the planner; the back button first on its screen.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText(screen.text(R.string.section_cylinder)).assertDoesNotExist()
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText(screen.text(R.string.section_cylinder)).assertIsDisplayed()
    }
}
