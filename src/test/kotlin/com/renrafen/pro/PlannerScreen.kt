/*
 * Page-object helper shared by the Compose tests. It finds planner fields and buttons by their
 * labels, which are resolved from string resources in the activity's language or in a given
 * locale. It also wraps the user's steps for adding a waypoint and for calculating. It reaches the
 * activity's view model through ViewModelProvider, so tests read the same state the screen shows.
 */
package com.renrafen.pro

import android.content.res.Configuration
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import garnetia.viewmodel.GarneTiaViewModel
import garnetia.viewmodel.GarneTiaViewModelFactory
import java.util.Locale

/**
 * The rule type that createAndroidComposeRule<MainActivity>() returns.
 */
typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** What the tests do on the planner, as a user does it; its texts in the given language, else the activity's. */
class PlannerScreen(private val compose: AppRule, private val locale: Locale? = null) {
    // With a locale, a context built from a copy of the activity's configuration with that locale
    // set resolves the string. The format arguments are passed only when there are any.
    fun text(id: Int, vararg args: Any): String {
        val context = locale?.let { locale ->
            compose.activity.createConfigurationContext(Configuration(compose.activity.resources.configuration).apply { setLocale(locale) })
        } ?: compose.activity
        return if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
    }

    /** The view model the app's root made for this activity. */
    val viewModel: GarneTiaViewModel
        get() = ViewModelProvider(compose.activity, GarneTiaViewModelFactory(compose.activity.application as RenraFenApplication))[GarneTiaViewModel::class.java]

    // Matches the label together with the set-text action, so an input field is taken rather than
    // a plain text with the same words.
    fun field(label: Int): SemanticsNodeInteraction = compose.onNode(hasSetTextAction() and hasText(text(label)))

    // Scrolls the button into view first, so it can be clicked when it lies below the visible part
    // of the planner.
    fun button(label: Int): SemanticsNodeInteraction = compose.onNodeWithText(text(label)).performScrollTo()

    fun addWaypoint(depth: String, time: String) {
        field(R.string.waypoint_depth).performTextReplacement(depth)
        field(R.string.waypoint_time).performTextReplacement(time)
        button(R.string.add_waypoint).performClick()
    }

    /** Calculates and waits for the result screen. */
    fun calculateToResult() {
        button(R.string.calculate).performClick()
        // Waits up to twenty seconds for a node described as back, which marks the result screen.
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasContentDescription(text(R.string.back))).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
