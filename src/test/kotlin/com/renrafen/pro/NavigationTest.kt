/*
 * Compose test of the first-run disclaimer. FreshApp leaves the disclaimer unaccepted, so the
 * activity opens on it. The test ticks its checkbox, waits out the countdown on the accept button
 * and accepts. It then checks that the planner opens and the acceptance is stored. Recreating the
 * activity must then open the planner directly.
 */
package com.renrafen.pro

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp()).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun theDisclaimerShowsUntilAcceptedThenThePlannerOpensAtEachStart() {
        // Matches the accept button only once it shows its plain label and can be clicked.
        val accept = hasText(text(R.string.divep_disclaimer_accept)) and hasClickAction()
        compose.onNodeWithText(text(R.string.divep_disclaimer_title)).assertIsDisplayed()
        compose.onNode(isToggleable()).performClick()
        // The button shows the countdown until it ends.
        compose.onNode(accept).assertDoesNotExist()
        // Moves the test clock eight seconds ahead, which the test expects to end the countdown.
        compose.mainClock.advanceTimeBy(8_000)
        compose.onNode(accept).assertIsEnabled().performClick()
        compose.onNodeWithText(text(R.string.section_cylinder)).assertIsDisplayed()
        assertTrue(compose.activity.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE).getBoolean("disclaimer_accepted", false))

        // The recreated activity reads the stored flag again, so the disclaimer must stay hidden.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText(text(R.string.section_cylinder)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.divep_disclaimer_title)).assertDoesNotExist()
    }
}
