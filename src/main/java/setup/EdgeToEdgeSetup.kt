/*
 * Sets the activity's Compose content to the app root inside a fixed dark Material theme.
 */
package setup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import app.ui3.ComposableSwitchLambda
import theme.ThemeMode

object EdgeToEdgeSetup {
    /**
     * Shows the app root. Every screen draws on dark surfaces, so the dark colour scheme keeps
     * their default text readable whatever the system mode.
     */
    fun setUp(activity: ComponentActivity, themeMode: ThemeMode) {
        activity.setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                // ComposableSwitchLambda(0, 0) is built and invoked at once, so the whole root
                // draws inside the dark scheme.
                ComposableSwitchLambda(0, 0)()
            }
        }
    }
}
