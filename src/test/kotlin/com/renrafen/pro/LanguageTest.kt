/*
 * Robolectric Compose test that the language picker switches the planner's texts and stores the
 * chosen language's code in the app preferences. FreshApp runs first with the disclaimer accepted,
 * so the activity opens straight on the planner. Expected texts are resolved through PlannerScreen
 * in a given locale and matched against what the screen shows.
 */
package com.renrafen.pro

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.util.Locale
import language.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp(disclaimerAccepted = true)).around(compose)

    /**
     * The cylinder section's heading in the given locale serves as a marker that the screen has
     * redrawn in that language.
     */
    private fun label(locale: Locale): String = PlannerScreen(compose, locale).text(R.string.section_cylinder)

    private fun storedCode() =
        compose.activity.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE).getString("app_language", null)

    @Test
    fun choosingALanguageChangesTheLabelsAndStoresItsCode() {
        // Clicking the label of the language in use opens the choices, and this click expects
        // Simplified Chinese to be in use at start.
        compose.onNodeWithText(AppLanguage.ZH_CN.label).performClick()
        compose.onNodeWithText(AppLanguage.EN.label).performClick()
        compose.onNodeWithText(label(Locale.ENGLISH)).assertIsDisplayed()
        assertEquals("en", storedCode())
        compose.onNodeWithText(AppLanguage.EN.label).performClick()
        compose.onNodeWithText(AppLanguage.ZH_TW.label).performClick()
        compose.onNodeWithText(label(Locale("zh", "TW"))).assertIsDisplayed()
        // The stored code for Traditional Chinese carries its region, zh-TW, while English is
        // stored as the bare language, en.
        assertEquals("zh-TW", storedCode())
        // The view model's messages follow the choice too.
        val traditional = PlannerScreen(compose, Locale("zh", "TW"))
        // A depth of 150 is outside the accepted range, so calculating gives the invalid-depth
        // message for waypoint 1, worded in the chosen language.
        traditional.addWaypoint("150", "20")
        traditional.button(R.string.calculate).performClick()
        compose.onNodeWithText(traditional.text(R.string.error_invalid_depth, 1)).performScrollTo().assertIsDisplayed()
    }
}
