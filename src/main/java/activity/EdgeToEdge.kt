package activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Scrim colours of one system bar for light and dark mode.
 */
class SystemBarStyle(
    val lightScrim: Int,
    val darkScrim: Int,
    val detectDarkMode: (Resources) -> Boolean
) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

object DarkModeDetector {
    val detectDarkMode: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

object SystemBarColors {
    val DEFAULT_LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    val DEFAULT_DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/**
 * Draws the window behind transparent system bars and sets the bars' icon colours.
 */
interface EdgeToEdgeImpl {
    fun applyStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarColor(navigationBarStyle, navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    fun navigationBarColor(style: SystemBarStyle, isDark: Boolean): Int = style.scrim(isDark)
}

/**
 * From API 29 the system keeps the navigation bar readable itself, so it stays transparent.
 */
class Api29EdgeToEdgeImpl : EdgeToEdgeImpl {
    override fun navigationBarColor(style: SystemBarStyle, isDark: Boolean): Int = Color.TRANSPARENT
}

class LegacyEdgeToEdgeImpl : EdgeToEdgeImpl
