/*
 * Compose tests of the trial limit and the licence flow. Each calculation made through the UI uses
 * one of five trials, and a counter shows how many are left. Once they are spent, calculate opens
 * a paywall instead of running the engine. The licence screen shows a request code that copies to
 * the clipboard and refuses a made-up key. FreshApp resets the licence state before each test, so
 * both tests start with five trials.
 */
package com.renrafen.pro

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.renrafen.pro.license.LicenseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class LicenceTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp(disclaimerAccepted = true)).around(compose)

    private val screen = PlannerScreen(compose)

    /**
     * Reads the first item of the primary clip, and the non-null assertion fails the test if
     * nothing was copied.
     */
    private fun clipboardText() =
        (compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun afterFiveCalculationsTheSixthOpensThePaywallAndRunsNoEngine() {
        screen.addWaypoint("25", "20")
        // The counter reads 5, 4, 3, 2, 1 before each calculation, and the back button returns to
        // the planner for the next one.
        for (left in 5 downTo 1) {
            compose.onNodeWithText(screen.text(R.string.license_trial, left)).assertIsDisplayed()
            screen.calculateToResult()
            compose.onNode(hasContentDescription(screen.text(R.string.back))).performClick()
        }
        // After the fifth calculation, the expired notice replaces the counter.
        compose.onNodeWithText(screen.text(R.string.license_expired)).assertIsDisplayed()
        screen.button(R.string.calculate).performClick()
        compose.onNodeWithText(screen.text(R.string.license_generate_code)).performClick()
        // The result is still null, so the sixth press ran no calculation.
        assertNull(screen.viewModel.planResult.value)
        // The code is generated again and looked up on screen, so the test relies on the same
        // device giving the same code on every call.
        val code = LicenseManager.generateChallengeCode()
        compose.onNodeWithText(code).performClick()
        assertEquals(code, clipboardText())
        // The key field is found by its hint text, and any key that is not valid must be refused.
        compose.onNode(hasSetTextAction() and hasText("EMDV-XXXX-XXXX-XXXX")).performTextReplacement("ABCD-EFGH-IJKL-MNOP")
        compose.onNodeWithText(screen.text(R.string.license_activate_btn)).performClick()
        compose.onNodeWithText(screen.text(R.string.license_verify_failed)).assertExists()
    }

    @Test
    fun theLicenceScreenMakesACopyableRequestCodeAndRefusesEveryKey() {
        // The five trials are used up.
        repeat(5) { LicenseManager.verify() }
        compose.onNodeWithText(screen.text(R.string.license_expired)).performClick()
        compose.onNodeWithText(screen.text(R.string.expired_title)).assertIsDisplayed()
        compose.onNodeWithText(screen.text(R.string.license_request_code)).performClick()
        val code = LicenseManager.generateChallengeCode()
        compose.onNodeWithText(code).performClick()
        assertEquals(code, clipboardText())
        val activate = compose.onNodeWithText(screen.text(R.string.license_activate))
        // Activate stays disabled while the key field is empty.
        activate.assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("ABCD-EFGH-IJKL-MNOP")
        activate.performScrollTo().performClick()
        compose.onNodeWithText(screen.text(R.string.license_failure)).performScrollTo().assertIsDisplayed()
        // A refused key leaves the licence expired.
        assertEquals(LicenseManager.State.EXPIRED, LicenseManager.state)
    }
}
